package com.microsoft.clarity.zi;

import com.global.seller.center.foundation.login.MtopLoginImpl;

/** The signed-in account changed: requests start over with the new session. */
public class t {
    public static void a() {
        MtopLoginImpl.getInstance().resetLoginState();
    }
}
