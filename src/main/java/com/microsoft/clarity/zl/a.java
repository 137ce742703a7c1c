package com.microsoft.clarity.zl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** One row of an AbsRecyclerAdapter: builds its view once and shows the item of each position. */
public abstract class a {
    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(Object item, int position);
}
