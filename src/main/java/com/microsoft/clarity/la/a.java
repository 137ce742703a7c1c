package com.microsoft.clarity.la;

import com.global.seller.center.foundation.session.LoginModule;

/**
 * The message module's account: a() is the identifier of the signed-in user.
 */
public class a {

    public static String a() {
        return LoginModule.getInstance().getUserId();
    }
}
