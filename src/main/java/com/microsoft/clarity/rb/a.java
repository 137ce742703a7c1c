package com.microsoft.clarity.rb;

import com.global.seller.center.business.wallet.WalletRequest;
import com.global.seller.center.middleware.ui.mvp.IView;

import java.util.Map;

/**
 * f(params) asks to withdraw an amount with the SMS code. A reply whose "model" is true hands true to the attached view; an error reply
 * (MtopResponseErrorException with its code) goes to showErrorPage.
 */
public class a extends com.microsoft.clarity.ol.b<IView<Boolean>> {

    public static final String API_WITHDRAW = "mtop.lazada.lsms.wallet.withdraw";

    public void f(Map<String, String> params) {
        WalletRequest.send(new com.microsoft.clarity.dk.a<Boolean>().i(API_WITHDRAW).h(params)
                        .d(new com.microsoft.clarity.ek.a()).g(true).a(), this);
    }
}
