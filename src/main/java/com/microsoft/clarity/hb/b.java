package com.microsoft.clarity.hb;

import com.global.seller.center.business.wallet.WalletRequest;
import com.global.seller.center.middleware.ui.mvp.IView;

import java.util.HashMap;

/**
 * A wallet activation step's presenter: f(params) fetches the seller's basic information (step 1), the reply data's "model", and hands
 * it, or the error, to the attached view.
 */
public class b extends com.microsoft.clarity.ol.b<IView<com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean>> {

    public static final String API_STEP_INFO = "mtop.lazada.lsms.wallet.activate.info";

    public void f(HashMap<String, String> params) {
        WalletRequest.send(new com.microsoft.clarity.dk.a<com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean>().i(API_STEP_INFO).h(params)
                        .d(WalletRequest.model(com.global.seller.center.business.wallet.entry.bean.SellerBaseInfoBean.class)).a(), this);
    }
}
