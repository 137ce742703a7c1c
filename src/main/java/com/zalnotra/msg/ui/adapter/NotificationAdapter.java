/*
 * Shows notifications in a list through registered delegates, one per view type. Types 0 to 4 all
 * share one b instance built with the same click listener, and two further reserved types use
 * delegate a and the state view holder. The nested ItemCallback matches Notification items by id
 * so that list diffs update rows in place.
 */
package com.zalnotra.msg.ui.adapter;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.recyclerview.BaseListAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.BaseDelegateListAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolder;
import com.global.seller.center.middleware.ui.view.recyclerview.viewholder.StateViewHolderAdapter;
import com.zalnotra.msg.ui.data.model.Notification;
import com.microsoft.clarity.uv.a;
import com.microsoft.clarity.uv.b;

public class NotificationAdapter extends BaseDelegateListAdapter {
    public NotificationAdapter(OnClickListener listener) {
        super(new ItemCallback());

        // These two view types sit far above the content types 0 to 4, so they can never clash
        // with them.
        delegateManager.addDelegate(2147483644, new a(listener));
        delegateManager.addDelegate(2147483645, new StateViewHolderAdapter(null));
        b textViewHolderAdapter = new b(listener);
        // A single b instance serves all five content types, so every notification type gets the
        // same holder and click handling.
        delegateManager.addDelegate(0, textViewHolderAdapter);
        delegateManager.addDelegate(2, textViewHolderAdapter);
        delegateManager.addDelegate(1, textViewHolderAdapter);
        delegateManager.addDelegate(3, textViewHolderAdapter);
        delegateManager.addDelegate(4, textViewHolderAdapter);
    }

    public interface OnClickListener extends NotificationViewHolder.OnClickListener, StateViewHolder.OnEmptyClickListener {

    }

    public static class ItemCallback extends BaseListAdapter.ItemCallback<TypeData> {
        @Override
        public boolean areItemsTheSame(@NonNull TypeData oldItem, @NonNull TypeData newItem) {
            if (oldItem instanceof Notification && newItem instanceof Notification) {
                // Two Notification entries count as the same row when their ids match, so a
                // notification whose content changed is updated in place and not removed and
                // reinserted.
                return ((Notification) oldItem).id == ((Notification) newItem).id;
            }
            // Any pair that is not two Notification items falls back to the base comparison.
            return super.areItemsTheSame(oldItem, newItem);
        }
    }
}
