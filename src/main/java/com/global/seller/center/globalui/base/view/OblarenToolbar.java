/*
 * Three constructors chain into MaterialToolbar. Only the three-argument one passes its
 * defStyleAttr through unchanged, so a caller that passes 0 gets no theme default style.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.sc.lazada.R;

/**
 * MaterialToolbar whose one- and two-argument constructors default to the oblarenToolbarStyle theme
 * attribute.
 */
public class OblarenToolbar extends MaterialToolbar {
    public OblarenToolbar(@NonNull Context context) {
        this(context, null);
    }

    public OblarenToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.oblarenToolbarStyle);
    }

    public OblarenToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
