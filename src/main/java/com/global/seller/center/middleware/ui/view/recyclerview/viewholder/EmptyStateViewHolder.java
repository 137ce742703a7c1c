package com.global.seller.center.middleware.ui.view.recyclerview.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * The delegate of a list's state row: an empty or error panel filling the list.
 */
public class EmptyStateViewHolder extends com.microsoft.clarity.qe.a {
    @Nullable
    public final StateViewHolder.OnEmptyClickListener listener;

    public EmptyStateViewHolder(@Nullable StateViewHolder.OnEmptyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new StateViewHolder(parent, true, listener);
    }
}
