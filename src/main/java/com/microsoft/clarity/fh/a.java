package com.microsoft.clarity.fh;

import com.taobao.orange.OrangeConfig;

/**
 * The help page on packaging material that the material card's questions link to.
 */
public class a {
    public static String a() {
        return OrangeConfig.getInstance().getConfig("lsms_home", "packageMaterialUrl",
                "https://university.oblaren.com/packaging-material");
    }
}
