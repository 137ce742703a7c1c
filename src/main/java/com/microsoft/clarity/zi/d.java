package com.microsoft.clarity.zi;

import com.taobao.orange.OrangeConfig;

/**
 * Help links from the Orange config (namespace lsms_ads): a() the help center, b() the sponsored
 * ads policy.
 */
public class d {
    public static String a() {
        return OrangeConfig.getInstance().getConfig("lsms_ads", "helpCenterUrl", "https://university.oblaren.com/help");
    }

    public static String b() {
        return OrangeConfig.getInstance().getConfig("lsms_ads", "policyUrl", "https://university.oblaren.com/sponsored-ads-policy");
    }
}
