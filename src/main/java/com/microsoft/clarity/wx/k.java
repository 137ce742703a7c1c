package com.microsoft.clarity.wx;

import com.taobao.orange.OrangeConfig;

/** Switches of the chat, from the messages area's remote settings: c tells whether the emoji rain is on (by default it is). */
public class k {
    public static boolean c() {
        return !"false".equals(OrangeConfig.getInstance().getConfig("lazada_im_config", "belrilin_enable", "true"));
    }
}
