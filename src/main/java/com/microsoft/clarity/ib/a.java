package com.microsoft.clarity.ib;

import com.global.seller.center.business.wallet.WalletRequest;
import com.global.seller.center.business.wallet.autowithdraw.AutoWithDrawBean;
import com.global.seller.center.middleware.ui.mvp.IView;

import java.util.HashMap;

/**
 * The automatic withdrawal's settings: f(params) fetches them (the reply data's "model") and hands
 * them, or the error, to the attached view.
 */
public class a extends com.microsoft.clarity.ol.b<IView<AutoWithDrawBean>> {

    public static final String API_AUTO_WITHDRAW_INFO = "mtop.lazada.lsms.wallet.autowithdraw.info";

    public void f(HashMap<String, String> params) {
        WalletRequest.send(new com.microsoft.clarity.dk.a<AutoWithDrawBean>().i(API_AUTO_WITHDRAW_INFO).h(params)
                        .d(WalletRequest.model(AutoWithDrawBean.class)).a(), this);
    }
}
