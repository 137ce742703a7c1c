/*
 * Base RecyclerView adapter holding three things: a data list, a list of checked items for an edit
 * mode, and a cache of soft references to bound view holders keyed by position. onBindViewHolder
 * passes each item to ARecyclerViewHolder subclasses and records the holder, so getItemView can
 * return its view until the holder is detached or reclaimed. The notify helpers change dataList
 * and then raise the matching RecyclerView notification. Checked state is matched by item equality
 * through contains and remove. Changes to edit mode, toggles and select-all each refresh the whole
 * list.
 */
package com.zalnotra.android.share.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.android.share.utils.StringUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * RecycleView的基类适配器
 */
public abstract class ARecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mCheckList;

    /**
     * Soft references let the garbage collector reclaim holders. getItemView then returns null for
     * that position.
     */
    protected SparseArray<SoftReference<RecyclerView.ViewHolder>> cacheViewHolder = new SparseArray<>();

    protected LayoutInflater mInflater;

    protected List<T> dataList;

    protected Context mContext;

    protected AdapterView.OnItemClickListener onItemClickListener;

    protected boolean mIsEditModel;

    protected boolean canLoadMore;// 是否能开启加载更多


    public ARecyclerViewAdapter(Context context) {
        dataList = new ArrayList<>();
        mCheckList = new ArrayList<>();
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Negative or past-the-end positions give null instead of throwing.
     */
    public T getItemData(int pos) {
        if (pos < 0) {
            return null;
        }
        return dataList != null && dataList.size() > pos ? dataList.get(pos) : null;
    }

    public View getItemView(int pos) {
        SoftReference<RecyclerView.ViewHolder> viewHolderSoftReference = cacheViewHolder.get(pos);
        if (viewHolderSoftReference != null && viewHolderSoftReference.get() != null) {
            return viewHolderSoftReference.get().itemView;
        }
        return null;
    }

    public void notifyDataSetChanged(List<T> list) {
        // An empty or null list leaves the current data unchanged. Otherwise the current data is
        // replaced in full.
        if (StringUtil.isNull(list)) {
            return;
        }
        if (dataList != null) {
            dataList.clear();
        }
        int startPos = getItemCount();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyDataSetInserted(List<T> list) {
        if (StringUtil.isNull(list)) {
            return;
        }
        int startPos = getItemCount();
        // When the current data is empty, the caller's list is adopted as it is, not copied, so
        // later changes to either list show in both.
        if (StringUtil.isNull(dataList)) {
            dataList = list;
        } else {
            dataList.addAll(list);
        }
        // The range starts one past the old count, e.g. 3 existing items and 2 new ones notify an
        // insertion of 2 at position 4.
        notifyItemRangeInserted(startPos + 1, list.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ARecyclerViewHolder){
            ((ARecyclerViewHolder<T>)holder).bindViewHolder(getItemData(position), position);
        }
        // Keyed by the bound position, so a later bind at the same position replaces the earlier
        // entry.
        cacheViewHolder.put(position, new SoftReference<RecyclerView.ViewHolder>(holder));
    }

    public void onItemEditCheckedChange(T item) {
        // Toggles the item: contains and remove use equals, so an equal item is removed rather
        // than added a second time.
        if (mCheckList.contains(item)) {
            mCheckList.remove(item);
        } else {
            mCheckList.add(item);
        }
        notifyDataSetChanged();
    }

    public void onItemViewRemoved(T item, int pos) {
        dataList.remove(item);
        // Both notifications are shifted by one, e.g. removing pos 2 from 5 items notifies a
        // removal at 3 and a change from 3 covering the 4 items that remain.
        notifyItemRemoved(pos + 1);
        notifyItemRangeChanged(pos + 1, getItemCount());
    }

    public void onItemsViewRemoved(List<T> items) {
        if (!StringUtil.isNull(dataList) && !StringUtil.isNull(items)) {
            dataList.removeAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Log.w("ARecyclerViewAdapter", "onViewDetachedFromWindow: " + holder + " position: " + holder.getAdapterPosition());
        // The key removed is the adapter position minus one, e.g. a holder at adapter position 5
        // clears cache key 4.
        cacheViewHolder.remove(holder.getAdapterPosition() - 1);
    }

    public void resetCheckList() {
        mCheckList.clear();
    }

    public void setEditModel(boolean isModel) {
        this.mIsEditModel = isModel;
        // Leaving edit mode drops every selection.
        if (!isModel) {
            mCheckList.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            mCheckList.clear();
            mCheckList.addAll(dataList);
        } else {
            // Inverts the selection, e.g. data [a, b, c] with [a] checked leaves [b, c] checked.
            List<T> list = new ArrayList<>();
            if (!StringUtil.isNull(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (!mCheckList.contains(dataList.get(i))) {
                        list.add(dataList.get(i));
                    }
                }
            }
            mCheckList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the given items from the checked list without refreshing the view.
     */
    public void resetCheckList(List remove) {
        mCheckList.removeAll(remove);
    }

    public ARecyclerViewAdapter(Context context, List<T> datas) {
        mCheckList = new ArrayList<>();
        this.mContext = context;
        this.dataList = datas;
        // A null list becomes an empty one. A non-null list is kept by reference.
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(context);
    }

    public ARecyclerViewAdapter(Context context, List<T> datas, AdapterView.OnItemClickListener onItemClickListener) {
        this(context, datas);
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getCheckList() {
        return mCheckList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return !StringUtil.isNull(dataList) ? dataList.size() : 0;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public boolean isChecked(T item) {
        return mCheckList.contains(item);
    }

    public boolean isEditModel() {
        return mIsEditModel;
    }

    public boolean isEmptyAdapter() {
        return StringUtil.isNull(dataList);
    }

    public boolean isSelectAll() {
        // Compares counts only, e.g. 3 data items and 3 checked items give true, whatever those
        // items are.
        return !StringUtil.isNull(dataList) && mCheckList.size() == dataList.size();
    }

    public void setCheckList(List<T> checkList) {
        // Replaces the checked list by reference and does not refresh.
        mCheckList = checkList;
    }

    public void setDatas(List<T> datas) {
        // Raises no notification, so the caller has to refresh the view after this.
        this.dataList = datas;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
