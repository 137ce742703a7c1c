package com.taobao.android.abilitykit;

import abilitybase.PlaceholderUtils;

/**
 * Stand-in for the ability kit's callback: an ability hands a named result (such as "success" or
 * "failure") on to the event chain.
 */
public interface AKIAbilityCallback {

    void callback(String type, PlaceholderUtils result);
}
