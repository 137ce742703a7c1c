package com.zalnotra.msg.ui.view.viewwraper.viewinterface;

import android.view.View;

import com.zalnotra.msg.ui.view.viewwraper.MessageRecyclerView;

/**
 * The header, footer and item-click hooks of the messages area's recycler view.
 */
public interface MessageRecyclerViewInterface {
    void addMessageFooterView(View view);

    void addMessageFooterView(int index, View view);

    void addMessageHeaderView(View view);

    void addMessageHeaderView(int index, View view);

    boolean removeMessageHeaderView(View view);

    boolean removeMessageFooterView(View view);

    boolean isHeaderOrFooter(int position);

    void setOnItemClickListener(MessageRecyclerView.OnItemClickListener listener);

    void setOnItemLongClickListener(MessageRecyclerView.OnItemLongClickListener listener);
}
