package com.microsoft.clarity.yc;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Hides a screen's bottom bar while the soft keyboard is up, so it does not ride on the keyboard. */
public class a {
    public static void a(Activity activity, final View bottomLayout) {
        if (activity == null || bottomLayout == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getHeight();
            boolean keyboardUp = height > 0 && height - visible.bottom > height / 4;
            int visibility = keyboardUp ? View.GONE : View.VISIBLE;
            if (bottomLayout.getVisibility() != visibility) {
                bottomLayout.setVisibility(visibility);
            }
        });
    }
}
