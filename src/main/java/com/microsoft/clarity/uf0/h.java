package com.microsoft.clarity.uf0;

import com.taobao.orange.OrangeConfig;

/**
 * The live player's switches, read from the orange config "lazlive": d whether the player is
 * released when the floating window closes, e whether the floating window is used.
 */
public class h {

    public static boolean d() {
        return "true".equals(OrangeConfig.getInstance().getConfig("lazlive", "releasePlayerOnFloatingClose", "true"));
    }

    public static boolean e() {
        return "true".equals(OrangeConfig.getInstance().getConfig("lazlive", "enableFloatingWindow", "true"));
    }
}
