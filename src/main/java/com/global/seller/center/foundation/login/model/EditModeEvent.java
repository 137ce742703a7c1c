/*
 * Immutable event object that carries whether edit mode is being switched on or off.
 */
package com.global.seller.center.foundation.login.model;

public class EditModeEvent {

    public final boolean editMode;

    public EditModeEvent(boolean editMode) {
        this.editMode = editMode;
    }
}
