package com.microsoft.clarity.wx;

import com.taobao.orange.OrangeConfig;

/** Switches of the chat, from the messages area's remote settings: c tells whether the emoji rain is on, b whether DinamicX draws the message cards (by default both are). */
public class k {
    public static boolean b() {
        return !"false".equals(OrangeConfig.getInstance().getConfig("lazada_im_config", "dx_msg_card_enable", "true"));
    }

    public static boolean c() {
        return !"false".equals(OrangeConfig.getInstance().getConfig("lazada_im_config", "belrilin_enable", "true"));
    }
}
