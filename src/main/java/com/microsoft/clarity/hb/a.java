package com.microsoft.clarity.hb;

import com.global.seller.center.business.wallet.WalletRequest;
import com.global.seller.center.middleware.ui.mvp.IView;

import java.util.HashMap;

/**
 * A wallet activation step's presenter: f(params) fetches the company documents (step 2), the reply data's "model", and hands
 * it, or the error, to the attached view.
 */
public class a extends com.microsoft.clarity.ol.b<IView<com.microsoft.clarity.jb.a>> {

    public static final String API_STEP_INFO = "mtop.lazada.lsms.wallet.activate.info";

    public void f(HashMap<String, String> params) {
        WalletRequest.send(new com.microsoft.clarity.dk.a<com.microsoft.clarity.jb.a>().i(API_STEP_INFO).h(params)
                        .d(WalletRequest.model(com.microsoft.clarity.jb.a.class)).a(), this);
    }
}
