package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the keyboard-visibility library, under the short name its callers use: f watches
 * the activity's content and tells the listener when the visible part shrinks by more than a
 * quarter of the screen (keyboard open) or grows back (closed).
 */
public class KeyboardVisibilityEvent {

    public static void f(Activity activity, KeyboardVisibilityEventListener listener) {
        View root = activity.findViewById(android.R.id.content);
        boolean[] open = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int screen = root.getRootView().getHeight();
            boolean isOpen = screen - visible.height() > screen / 4;
            if (isOpen != open[0]) {
                open[0] = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        });
    }
}
