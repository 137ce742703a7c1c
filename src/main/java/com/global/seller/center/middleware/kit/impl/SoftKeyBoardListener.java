package com.global.seller.center.middleware.kit.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a screen when the soft keyboard shows or hides, with its height: the screen's visible
 * height shrinking by more than a fifth is the keyboard.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private int visibleHeight;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        addListener(activity, listener);
    }

    public static void addListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        final SoftKeyBoardListener state = new SoftKeyBoardListener();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int height = frame.height();
            if (state.visibleHeight == 0) {
                state.visibleHeight = height;
                return;
            }
            int change = state.visibleHeight - height;
            if (Math.abs(change) > root.getHeight() / 5) {
                if (change > 0) {
                    listener.keyBoardShow(change);
                } else {
                    listener.keyBoardHide(-change);
                }
                state.visibleHeight = height;
            }
        });
    }
}
