package com.microsoft.clarity.r9;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.EmptyStateViewHolder;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;

/**
 * The state row (no data, load error) of the cashback program list.
 */
public class b extends EmptyStateViewHolder {
    public b(@Nullable StateViewHolder.OnEmptyClickListener listener) {
        super(listener);
    }
}
