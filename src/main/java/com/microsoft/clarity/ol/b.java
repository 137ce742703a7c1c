package com.microsoft.clarity.ol;

import java.lang.ref.WeakReference;

/** The base of the screens' presenters: a(view) attaches the view, b() lets it go. */
public abstract class b<V> {

    private WeakReference<V> view;

    public void a(V view) {
        this.view = new WeakReference<>(view);
    }

    public void b() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    /** The attached view, or null once it is let go. */
    public V c() {
        return view == null ? null : view.get();
    }
}
