package com.microsoft.clarity.lb;

import android.view.View;

/**
 * One kind of row of the wallet's expandable lists: its layout, the views it finds once, and how a
 * model fills them.
 */
public abstract class a<T> {

    public abstract int getLayoutResId();

    /** Finds the row's views, once per row view. */
    public abstract void onBindViews(View root);

    /** Sets up the found views, once per row view. */
    public abstract void onSetViews();

    /** Fills the row with the model at the given position. */
    public abstract void onUpdateViews(T model, int position);
}
