package com.microsoft.clarity.r30;

import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;

/** The order module's switches: a() whether an order's documents print through the lsms print API. */
public class a {

    public static boolean a() {
        return "true".equals(OrangeConfigCountryHelper.getConfigByCountry("order", "printViaMtop", "false"));
    }
}
