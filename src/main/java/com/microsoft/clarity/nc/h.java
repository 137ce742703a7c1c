package com.microsoft.clarity.nc;

import android.view.View;
import android.widget.ScrollView;

/**
 * Keeps a form's focused field above the soft keyboard: c(height) makes room for the keyboard,
 * d() scrolls to the focused field, b() takes the room away again.
 */
public class h {

    private final ScrollView scrollView;
    private final int bottomPadding;

    public h(ScrollView scrollView) {
        this.scrollView = scrollView;
        this.bottomPadding = scrollView.getPaddingBottom();
    }

    public void c(int keyboardHeight) {
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(),
                bottomPadding + keyboardHeight);
    }

    public void d() {
        final View focused = scrollView.findFocus();
        if (focused != null) {
            scrollView.post(() -> scrollView.requestChildFocus(focused, focused));
        }
    }

    public void b() {
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(),
                bottomPadding);
    }
}
