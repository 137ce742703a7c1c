package com.microsoft.clarity.oc;

import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;

/** The country picked on the login home, kept until a flow has stored it or the login is done. */
public class b {
    public static LoginCountryItem a;
}
