package com.global.seller.center.onboarding.views;

import com.global.seller.center.onboarding.api.bean.UIEntity;

/** A row of a server-built form: it edits one entry, can be locked, and tells whether its value is valid. */
public interface UIInterface {

    void setEditable(boolean editable);

    UIEntity getUIEntity();

    boolean isValid();
}
