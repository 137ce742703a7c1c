package com.global.seller.center.onboarding.views;

import com.global.seller.center.onboarding.api.bean.UIEntity;

/**
 * A row of a server-built onboarding form: its entity, whether its value is valid, and whether the
 * seller may still change it.
 */
public interface UIInterface {
    void setEditable(boolean editable);

    UIEntity getUIEntity();

    boolean isValid();
}
