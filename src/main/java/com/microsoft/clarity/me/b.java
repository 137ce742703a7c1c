package com.microsoft.clarity.me;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Raises the sheet's action bar while the sheet is fully expanded, so content scrolling under it
 * stays apart from it.
 */
public class b extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior<?> behavior;
    public final View actionBar;

    public b(BottomSheetBehavior<?> behavior, View actionBar) {
        this.behavior = behavior;
        this.actionBar = actionBar;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        float elevation = newState == BottomSheetBehavior.STATE_EXPANDED ? 4 * actionBar.getResources().getDisplayMetrics().density : 0;
        actionBar.setElevation(elevation);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
