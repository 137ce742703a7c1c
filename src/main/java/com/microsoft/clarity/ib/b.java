package com.microsoft.clarity.ib;

import com.global.seller.center.business.wallet.WalletRequest;
import com.global.seller.center.middleware.ui.mvp.IView;

import java.util.HashMap;

/**
 * f(params) turns the automatic withdrawal on or off (autoWithdrawOn) with the SMS code. A reply whose "model" is true hands true to the attached view; an error reply
 * (MtopResponseErrorException with its code) goes to showErrorPage.
 */
public class b extends com.microsoft.clarity.ol.b<IView<Boolean>> {

    public static final String API_AUTO_WITHDRAW_SWITCH = "mtop.lazada.lsms.wallet.autowithdraw.switch";

    public void f(HashMap<String, String> params) {
        WalletRequest.send(new com.microsoft.clarity.dk.a<Boolean>().i(API_AUTO_WITHDRAW_SWITCH).h(params)
                        .d(new com.microsoft.clarity.ek.a()).g(true).a(), this);
    }
}
