/*
 * Menu entry for MenuBottomDialog that pairs a display name with an operation id, so the handler
 * can act on optId rather than the label. The name can come directly or from a string resource.
 */
package com.global.seller.center.products.data.beans;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.StringRes;

import com.global.seller.center.globalui.dialog.MenuBottomDialog;
import com.microsoft.clarity.le.f;

/**
 * A menu item with an operation id
 */
public class OptMenu implements MenuBottomDialog.Menu {
    public final String name;
    public final String optId;

    public OptMenu(Context context, @StringRes int nameStringId, String optId) {
        this(context.getString(nameStringId), optId);
    }

    public OptMenu(String name, String optId) {
        this.name = name;
        this.optId = optId;
    }

    @Override
    public ColorStateList getColor() {
        return f.a(this);
    }

    @Override
    public CharSequence getName() {
        return name;
    }
}
