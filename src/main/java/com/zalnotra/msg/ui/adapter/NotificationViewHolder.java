/*
 * Binds one Notification into the f binding and reports taps through OnClickListener. The listener
 * receives the bound item and its current adapter position.
 */
package com.zalnotra.msg.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.globalui.recyclerview.BaseViewHolder;
import com.zalnotra.msg.ui.data.model.Notification;
import com.microsoft.clarity.vv.f;

public class NotificationViewHolder extends BaseViewHolder<Notification> {

    public final f binding;

    public NotificationViewHolder(f binding, OnClickListener listener) {
        super(binding.a_5);
        this.binding = binding;
        // The listener is attached once, and each click reads whichever item is bound at that
        // moment.
        itemView.setOnClickListener(view -> onItemClick(listener, view));
    }

    private void onItemClick(OnClickListener listener, View view) {
        if (listener != null) {
            // Clicks are dropped while the holder has no valid adapter position, so a stale index
            // is never reported.
            if (hasValidPosition()) {
                listener.onNotificationClicked(item, getBindingAdapterPosition());
            }
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // The binding is reset through d() whenever the view is recycled.
        binding.d();
    }

    @Override
    public void bindItem(RecyclerView.Adapter<?> adapter, Notification item, int index) {
        binding.a(item, true);
    }

    public interface OnClickListener {
        void onNotificationClicked(Notification item, int index);
    }
}
