/*
 * Forwards every ObservableList change callback to the matching RecyclerView.Adapter notification.
 * A whole-list change becomes notifyDataSetChanged, and range changes, inserts and removals map
 * one to one. A range move becomes one notifyItemMoved per item. These are issued in an order that
 * keeps the not-yet-moved source positions valid.
 */
package com.zalnotra.android.videoproduction.tixel.android.databinding;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

public class AdapterListChangedCallback<T extends ObservableList> extends ObservableList.OnListChangedCallback<T> {
    private final RecyclerView.Adapter adapter;

    public AdapterListChangedCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(T sender) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(T sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(T sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount) {

        // Front move from 5 to 2 with 2 items: 5→2 shifts items 2..4 up by one, but item 6 stays
        // at 6, so 6→3 follows. Back move from 2 to 5 with 2 items: 3→6 first, which leaves item 2
        // in place, then 2→5.
        if (fromPosition > toPosition) {
            // moving toward the front: notify from the first item onward
            for(int index=0;index<itemCount;index++) {
                adapter.notifyItemMoved(fromPosition+index, toPosition+index);
            }
        } else {
            // moving toward the back: notify from the last item backward
            for(int index=itemCount-1;index>=0;index--) {
                adapter.notifyItemMoved(fromPosition+index, toPosition+index);
            }
        }
    }

    @Override
    public void onItemRangeRemoved(T sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
