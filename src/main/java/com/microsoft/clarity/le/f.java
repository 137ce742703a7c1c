package com.microsoft.clarity.le;

import android.content.res.ColorStateList;

import com.global.seller.center.globalui.dialog.MenuBottomDialog;

/**
 * Default members of MenuBottomDialog.Menu.
 */
public class f {
    /**
     * No colour of its own: the dialog uses its default text colour.
     */
    public static ColorStateList a(MenuBottomDialog.Menu menu) {
        return null;
    }
}
