package com.microsoft.clarity.nb;

import com.global.seller.center.business.wallet.WalletRequest;
import com.global.seller.center.business.wallet.transaction.TransactionDetailBean;
import com.global.seller.center.middleware.ui.mvp.IView;

import java.util.HashMap;

/**
 * The transaction detail presenter: f(params) fetches one wallet transaction (the reply data's
 * "model") and hands it, or the error, to the attached view.
 */
public class a extends com.microsoft.clarity.ol.b<IView<TransactionDetailBean>> {

    public static final String API_TRANSACTION_DETAIL = "mtop.lazada.lsms.wallet.transaction.detail";

    public void f(HashMap<String, String> params) {
        WalletRequest.send(new com.microsoft.clarity.dk.a<TransactionDetailBean>().i(API_TRANSACTION_DETAIL).h(params)
                        .d(WalletRequest.model(TransactionDetailBean.class)).g(true).a(), this);
    }
}
