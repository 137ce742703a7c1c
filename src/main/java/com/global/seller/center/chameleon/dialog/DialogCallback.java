package com.global.seller.center.chameleon.dialog;

import android.app.Dialog;

/**
 * Hears a Chameleon dialog show and hide.
 */
public interface DialogCallback {

    void onShow(Dialog dialog);

    void onHide(Dialog dialog);
}
