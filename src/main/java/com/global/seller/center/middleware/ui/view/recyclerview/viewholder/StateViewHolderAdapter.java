package com.global.seller.center.middleware.ui.view.recyclerview.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * The delegate of a list's "no more data" footer row (com.microsoft.clarity.cm.a).
 */
public class StateViewHolderAdapter extends com.microsoft.clarity.qe.a {
    @Nullable
    public final NoMoreViewHolder.OnNoMoreClickListener listener;

    public StateViewHolderAdapter(@Nullable NoMoreViewHolder.OnNoMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType) {
        return new NoMoreViewHolder(parent, listener);
    }
}
