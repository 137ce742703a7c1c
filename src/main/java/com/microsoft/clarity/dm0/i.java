package com.microsoft.clarity.dm0;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Window view delegate of the window hook: keeps the root views that are in a window now, in the
 * order they were added, so debug tools can observe them.
 */
public class i {

    public static final List<View> ROOT_VIEWS = new CopyOnWriteArrayList<>();

    public void addView(View view, ViewGroup.LayoutParams params) {
        ROOT_VIEWS.add(view);
    }

    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public void removeView(View view) {
        ROOT_VIEWS.remove(view);
    }
}
