/*
 * ViewBinding-based bottom sheet dialog that gives an AutoHideSoftInputHelper each touch after the
 * normal dispatch, unless the touch falls inside any registered excluded view. Binding handling
 * comes from ViewBindingBottomSheetDialog for the binding type T, and the helper's touch slop is
 * set up in onCreate.
 */
package com.global.seller.center.globalui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.globalui.utils.AutoHideSoftInputHelper;

import java.util.ArrayList;
import java.util.List;

public class AutoHideSoftInputVBBottomDialog<T extends ViewBinding> extends ViewBindingBottomSheetDialog<T> implements AutoHideSoftInputHelper.AutoHideSoftInputHost {

    public AutoHideSoftInputVBBottomDialog(@NonNull Context context) {
        super(context);
    }

    public AutoHideSoftInputVBBottomDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /**
     * Initialised after the super constructor, so getContext() is already valid when the helper is
     * built.
     */
    public final AutoHideSoftInputHelper autoHideSoftInputHelper = new AutoHideSoftInputHelper(getContext(), this);
    public final List<View> excludedViews = new ArrayList<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass result is returned as is; the helper only observes the event and cannot
        // consume it.
        boolean dispatchResult = super.dispatchTouchEvent(ev);
        for (View view : excludedViews) {
            // A touch on an excluded view leaves the keyboard as it is.
            if (!autoHideSoftInputHelper.isTouchOutside(view, ev)) return dispatchResult;
        }
        // Reached only when no excluded view contains the touch, including when the list is empty.
        autoHideSoftInputHelper.handleTouchEvent(ev);
        return dispatchResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up on creation, before any touch of the shown dialog reaches handleTouchEvent.
        autoHideSoftInputHelper.initTouchSlop();
    }

    /**
     * Appends without a duplicate check; there is no way to remove an excluded view.
     */
    public void addExcludedView(View view) {
        excludedViews.add(view);
    }
}
