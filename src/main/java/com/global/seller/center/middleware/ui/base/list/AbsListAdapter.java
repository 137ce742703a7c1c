/*
 * Generic RecyclerView adapter that keeps its own row list and builds each holder either from a
 * view the subclass supplies or from a layout resource. setData fills or extends listData and
 * redraws every row. onBindViewHolder stores the position on the holder, attaches a click handler
 * that calls clickItem and then any registered OnClickItemListener, and finally calls covert.
 */
package com.global.seller.center.middleware.ui.base.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页面的通用Adapter
 */

public abstract class AbsListAdapter<DATA extends BaseListData> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Owned by the adapter and never replaced; setData copies elements into it, so later changes
     * to the caller's list are not seen here.
     */
    protected List<DATA> listData = new ArrayList<>();

    protected Context mContext;

    /**
     * May be null, in which case a click reaches only the clickItem hook.
     */
    protected OnClickItemListener<DATA> clickItemListener;

    protected OnDeleteItemListener<DATA> deleteItemListener;

    public AbsListAdapter(Context context) {
        mContext = context;
    }

    /**
     * 是否使用自定义视图
     * 在使用自定义视图适配器的时候,需要实现{@link #obtainItemView()}来获取视图
     * 如果使用了xml,则需要实现{@link #obtainItemViewLayout()} 来获取视图布局的ID
     */
    public abstract boolean useCustomView();

    /**
     * Called once for each holder created while useCustomView is true, so it must return a new
     * View every time, since a View can sit in only one parent.
     */
    public abstract View obtainItemView();

    public abstract int obtainItemViewLayout();

    /**
     * Runs last in onBindViewHolder, after the click handler is set, for each in-range position.
     */
    public abstract void covert(BaseViewHolder helper, DATA data);


    /**
     * 设置数据,替换原来的所有数据
     *
     * @param listData 数据集合
     */
    public void setData(List<DATA> listData) {
        // Null is ignored and the current rows stay; otherwise the rows are replaced.
        if (listData == null) {
            return;
        }
        setData(listData, false);
    }

    /**
     * 设置数据
     *
     * @param listData   数据集合
     * @param isAddToEnd 是否追加到列表最后面
     */
    public void setData(List<DATA> listData, boolean isAddToEnd) {
        if (listData == null) {
            return;
        }
        // Example: with 3 rows, passing 2 items and true gives 5 rows, while false gives 2; an
        // empty list with false clears the adapter, and both cases redraw every row.
        if (!isAddToEnd) {
            this.listData.clear();
        }
        this.listData.addAll(listData);
        this.notifyDataSetChanged();
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        if (useCustomView()) {
            viewHolder = BaseViewHolder.wrap(mContext, parent, obtainItemView());
        } else {
            viewHolder = BaseViewHolder.inflate2(mContext, parent, obtainItemViewLayout());
        }
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // Out-of-range positions are not bound, so the holder keeps its previous content.
        if (position < 0 || position >= listData.size()) {
            return;
        }
        holder.setPosition(position);
        // The lambda captures the bind-time position, not the holder's current one.
        holder.itemView.setOnClickListener(v -> {
            //判断需不需要越界检测
            if (position >= listData.size()) {
                return;
            }
            if (holder == null) {
                return;
            }
            // The subclass hook runs before the external listener.
            clickItem(holder, listData.get(position));
            if (AbsListAdapter.this.clickItemListener != null) {
                clickItemListener.clickItem(position, listData.get(position));
            }
        });
        covert(holder, listData.get(position));
    }


    /**
     * Empty hook for subclasses, called on each row click with that row's data.
     */
    public void clickItem(BaseViewHolder helper, DATA data) {

    }

    /**
     * 设置 点击条目事件监听器
     */
    public void setOnClickItemListener(OnClickItemListener<DATA> clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * 点击事件回调
     */
    public interface OnClickItemListener<DATA extends BaseListData> {
        /**
         * 点击回调
         *
         * @param position 点击的item位置
         * @param data     被点击的List item
         */
        void clickItem(int position, DATA data);
    }

    public void setDeleteItemListener(OnDeleteItemListener<DATA> deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    /**
     * 删除条目回调
     */
    public interface OnDeleteItemListener<DATA extends BaseListData> {
        /**
         * 删除条目回调
         *
         * @param position 点击的item位置
         * @param data     被点击的List item
         * @return 是否处理删除回调
         */

        boolean deleteItem(int position, DATA data);
    }

}
