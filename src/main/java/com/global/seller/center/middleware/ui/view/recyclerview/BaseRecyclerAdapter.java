/*
 * Generic RecyclerView adapter over a List that inflates every row from one layoutId and leaves
 * binding to the subclass's convertView. onCreateViewHolder builds the holder and attaches the
 * click and long-click handlers once; onBindViewHolder records the position on the holder and
 * binds the item. The handlers look up the item by adapter position when the event happens, so
 * they stay correct after inserts and removals without a rebind.
 */
package com.global.seller.center.middleware.ui.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder>
        implements ViewHolderConvert<T> {

    public Context context;
    public LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied; when callers change it through getData, they must call a
     * notify method themselves.
     */
    public List<T> dataList;
    public OnItemClickListener itemClickListener;

    public OnItemLongClickListener itemLongClickListener;


    public int layoutId;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = dataList;

        layoutInflater = LayoutInflater.from(context);
    }

    public void appendData(List<T> list) {
        // After addAll, getItemCount is the new size, so the range starts at the old size: 10
        // items plus 3 gives an insert at 10 with count 3. A null dataList or a null list is
        // ignored.
        if (dataList != null && null != list) {
            dataList.addAll(list);

            int itemCount = list.size();
            notifyItemRangeInserted(getItemCount() - itemCount, itemCount);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int i) {
        holder.setPosition(i);
        convertView(holder, dataList.get(i));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The same layoutId is used for every viewType.
        final RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(
                context, null, parent, layoutId, -1);

        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    public void bindClickListeners(final ViewGroup parent, final RecyclerViewHolder holder, int viewType) {
        // Listeners are attached only when a holder is created, so the listener setters affect
        // only rows created after they are called; subclasses can turn handlers off per view type
        // by overriding isItemEnabled.
        if (!isItemEnabled(viewType)) {
            return;
        }

        if (itemClickListener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getPosition(holder);
                    // The adapter position is -1 for a holder no longer in the adapter, and the
                    // bounds check also covers a list that changed since layout.
                    if (position >= 0 && position < dataList.size()) {
                        itemClickListener.onItemClick(parent, v, dataList.get(position), position);
                    }
                }
            });
        }

        if (itemLongClickListener != null) {
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getPosition(holder);
                    // Returning false for a stale position leaves the long click unconsumed.
                    return position >= 0 && position < dataList.size() &&
                            itemLongClickListener.onItemLongClick(parent, v, dataList.get(position), position);

                }
            });
        }
    }

    /**
     * 获取 holder 的 position
     * @param holder 目标holder
     * @return position
     */
    public int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    public boolean isItemEnabled(int viewType) {
        return true;
    }

    public static interface OnItemClickListener<T> {
        void onItemClick(ViewGroup parent, View view, T t, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public static interface OnItemLongClickListener<T> {
        /**
         * @return 返回true, 表示已经处理，recycleView 停止传递事件
         */
        boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        itemLongClickListener = listener;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<T> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<T> getData() {
        return dataList;
    }
}
