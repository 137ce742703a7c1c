package com.zalnotra.msg.ui.component.messageflow.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the chat's message list: its view, which is also the content a message view fills. */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    public final View contentView;

    public MessageViewHolder(View itemView) {
        super(itemView);
        contentView = itemView;
    }
}
