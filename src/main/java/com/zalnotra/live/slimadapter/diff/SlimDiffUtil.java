/*
 * Adapts two item lists and a caller-supplied comparison to the RecyclerView DiffUtil callback.
 * The size methods treat a null list as empty. The comparison methods fetch the items at the
 * positions DiffUtil passes in and hand them to the Callback.
 */
package com.zalnotra.live.slimadapter.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class SlimDiffUtil extends DiffUtil.Callback {
    public List<?> oldList;
    public List<?> newList;
    public Callback callback;

    public SlimDiffUtil(List<?> oldList, List<?> newList, Callback callback) {
        this.oldList = oldList;
        this.newList = newList;
        this.callback = callback;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return callback.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return callback.areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    /**
     * Supplies the item comparisons: areItemsTheSame decides identity, and DiffUtil asks
     * areContentsTheSame only for pairs already judged to be the same item.
     */
    public interface Callback {
        boolean areItemsTheSame(Object oldItem, Object newItem);

        boolean areContentsTheSame(Object oldItem, Object newItem);
    }
}
