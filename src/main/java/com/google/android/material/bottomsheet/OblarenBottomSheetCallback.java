/*
 * Turns bottom sheet movement into a deduplicated slide offset for subclasses. Both onSlide and
 * onLayout go through dispatchOnSlideOffsetChanged, which drops a value equal to the last one
 * before calling onSlideOffsetChanged. Being in the Material package gives it access to the
 * behavior's package-private collapsedOffset and parentHeight.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class OblarenBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Starts at 1, so a first offset of exactly 1 is dropped as a repeat.
     */
    private float mSlideOffset = 1f;
    private final BottomSheetBehavior<?> mBehavior;

    public OblarenBottomSheetCallback(BottomSheetBehavior<?> behavior) {
        mBehavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {

    }

    public abstract void onSlideOffsetChanged(View slider,BottomSheetBehavior<?> behavior, float slideOffset,int collapsedOffsetY);

    public void dispatchOnSlideOffsetChanged(@NonNull View bottomSheet, float slideOffset,int collapsedOffsetY) {
        if (slideOffset == mSlideOffset) {
            return;
        }
        mSlideOffset = slideOffset;
        onSlideOffsetChanged(bottomSheet,mBehavior, slideOffset,collapsedOffsetY);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        dispatchOnSlideOffsetChanged(bottomSheet, slideOffset,mBehavior.collapsedOffset);
    }

    public void onLayout(@NonNull View bottomSheet) {
        final int top = bottomSheet.getTop();
        final float sheetOffset;
        final int cutoff = mBehavior.getExpandedOffset();
        final int collapsedOffset = mBehavior.collapsedOffset;
        // Between expanded and collapsed the offset runs from 0 to 1: collapsed 800, expanded 200
        // and top 500 give 300/600 = 0.5. Below collapsed it turns negative over the space
        // underneath: parent 1000 and top 900 give -100/200 = -0.5.
        if (top <= collapsedOffset && collapsedOffset != cutoff) {
            sheetOffset = (float) (collapsedOffset - top)/(collapsedOffset-cutoff);
        } else {
            sheetOffset = (float) (collapsedOffset-top)/(mBehavior.parentHeight - collapsedOffset);
        }
        dispatchOnSlideOffsetChanged(bottomSheet, sheetOffset,collapsedOffset);
    }
}
