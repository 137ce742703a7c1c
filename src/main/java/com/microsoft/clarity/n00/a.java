package com.microsoft.clarity.n00;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.EmptyStateViewHolder;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;

/**
 * The state row (no products, load error) of the product advisor lists.
 */
public class a extends EmptyStateViewHolder {
    public a(@Nullable StateViewHolder.OnEmptyClickListener listener) {
        super(listener);
    }
}
