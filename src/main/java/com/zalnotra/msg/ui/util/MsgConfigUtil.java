package com.zalnotra.msg.ui.util;

import com.taobao.orange.OrangeConfig;

/** The messages area's remote settings (namespace "lazada_im_config"). */
public class MsgConfigUtil {
    private static final String NAMESPACE = "lazada_im_config";

    /** The emoji rain's keywords and images: {"config":[{"key":[...],"url":[...]}]}, or empty. */
    public static String getBelriLinConfig() {
        return OrangeConfig.getInstance().getConfig(NAMESPACE, "belrilin_config", "");
    }
}
