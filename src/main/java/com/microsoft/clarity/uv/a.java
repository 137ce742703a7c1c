package com.microsoft.clarity.uv;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.EmptyStateViewHolder;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;

/**
 * The notification list's state row: the empty or error panel filling the list.
 */
public class a extends EmptyStateViewHolder {
    public a(@Nullable StateViewHolder.OnEmptyClickListener listener) {
        super(listener);
    }
}
