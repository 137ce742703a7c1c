package com.microsoft.clarity.e9;

import com.taobao.orange.OrangeConfig;

/**
 * Links of the sponsored ads screens, from the Orange config (namespace lsms_ads): a() the help
 * page on creating ads, b() the ads support email.
 */
public class a {
    public static String a() {
        return OrangeConfig.getInstance().getConfig(com.microsoft.clarity.h9.a.NAMESPACE, "createAdHelpUrl",
                "https://university.oblaren.com/sponsored-ads");
    }

    public static String b() {
        return OrangeConfig.getInstance().getConfig(com.microsoft.clarity.h9.a.NAMESPACE, "supportEmail",
                "ads-support@oblaren.com");
    }
}
