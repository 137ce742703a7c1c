package com.microsoft.clarity.hb;

import com.global.seller.center.business.wallet.WalletRequest;
import com.global.seller.center.middleware.ui.mvp.IView;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The wallet activation's last step: f(params) sends the seller's details with the SMS code. A
 * reply whose "model" is true activates the wallet; false, or an error, goes to showErrorPage.
 */
public class d extends com.microsoft.clarity.ol.b<IView<Boolean>> {

    public static final String API_ACTIVATE = "mtop.lazada.lsms.wallet.activate";

    public void f(HashMap<String, String> params) {
        WalletRequest.send(new com.microsoft.clarity.dk.a<Boolean>().i(API_ACTIVATE).h(params)
                        .d(new com.microsoft.clarity.dk.a.Parser<Boolean>() {
                            @Override
                            public Boolean parse(JSONObject data) {
                                if (data == null || !data.optBoolean("model")) {
                                    throw new IllegalStateException(data == null ? null : data.optString("msgInfo", null));
                                }
                                return Boolean.TRUE;
                            }
                        }).g(true).a(), this);
    }
}
