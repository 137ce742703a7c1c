package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The app's spinner: an AppCompatSpinner whose mode (dropdown or dialog) may be given.
 */
public class BottomSheetSpinner extends AppCompatSpinner {

    public BottomSheetSpinner(@NonNull Context context) {
        super(context);
    }

    public BottomSheetSpinner(@NonNull Context context, int mode) {
        super(context, mode);
    }

    public BottomSheetSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomSheetSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public BottomSheetSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }

    /** Whether the view and all its ancestors are visible, as last reported. */
    public boolean isAggregatedVisible() {
        return isShown();
    }
}
