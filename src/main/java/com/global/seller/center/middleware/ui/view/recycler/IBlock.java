package com.global.seller.center.middleware.ui.view.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A list row's block: inflates the row's view once and binds it to each position it shows. */
public interface IBlock {

    View onCreateView(LayoutInflater inflater, ViewGroup parent);

    void onBindViewHolder(WidgetVH holder, int position);

    /** Whether the row bound next is the list's last. */
    void setIsLast(boolean isLast);
}
