package com.microsoft.clarity.qe;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The delegates of a delegate adapter, by view type.
 */
public class DelegateManager {
    public final SparseArray<a> delegates = new SparseArray<>();

    public DelegateManager addDelegate(int viewType, @NonNull a delegate) {
        delegates.put(viewType, delegate);
        return this;
    }

    /** Makes the view holder of viewType with its delegate. */
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        a delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalArgumentException("no delegate for view type " + viewType);
        }
        return delegate.a(parent, viewType);
    }
}
