package com.global.seller.center.chameleon.orange;

import com.taobao.orange.OrangeConfig;

/**
 * The Chameleon runtime's switches, from the Orange namespace "chameleon_switch".
 */
public enum CMLSwitchOrangeManager {
    INSTANCE;

    public boolean isEnableForcePortraitInit() {
        return Boolean.parseBoolean(OrangeConfig.getInstance().getConfig("chameleon_switch", "enableForcePortraitInit", "false"));
    }
}
