package com.taobao.android.abilitykit;

import abilitybase.AbstractAbility;

/**
 * Stand-in for the ability kit's builder: makes the ability a template's event chain runs.
 */
public interface AKIBuilderAbility {

    AbstractAbility build(Object data);
}
