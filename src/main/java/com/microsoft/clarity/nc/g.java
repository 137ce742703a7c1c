package com.microsoft.clarity.nc;

import com.global.seller.center.foundation.session.LoginModule;

/** After the server environment is switched, d() drops the old environment's session. */
public class g {
    public static void d() {
        LoginModule.getInstance().logout();
    }
}
