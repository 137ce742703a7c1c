package com.microsoft.clarity.qe;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * A delegate of a delegate adapter: makes the view holder of one view type.
 */
public abstract class a {
    public abstract BaseViewHolder<? extends TypeData> a(@NonNull ViewGroup parent, int viewType);
}
