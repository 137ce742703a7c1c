package com.microsoft.clarity.qu;

import android.os.Bundle;

/**
 * Base of the live presenters: holds the view (a()) and has no state to save unless a subclass
 * keeps some.
 */
public abstract class a<V> {
    public final V view;

    public a(V view) {
        this.view = view;
    }

    public V a() {
        return view;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
