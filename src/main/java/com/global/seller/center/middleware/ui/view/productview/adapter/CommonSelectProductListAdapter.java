/*
 * Adapts a list of CommonSelectProductItemData to CommonSelectProductItemView rows that support
 * selection and deletion. Each bind copies the adapter-wide selectBoxVisible and actionVisible
 * flags onto the item, then wires the row's action and selection callbacks back into removeItem
 * and onItemSelected. Selection state lives only in each item's isSelected flag, and
 * getSelectedItems, notifySelectNum, selectAll and removeSelectedItems each scan listData for it.
 * Rows come from obtainItemView, either from a caller-supplied class built by reflection or as the
 * default view.
 */
package com.global.seller.center.middleware.ui.view.productview.adapter;

import android.content.Context;
import android.view.View;

import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.base.list.BaseViewHolder;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductItemView;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductListView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommonSelectProductListAdapter extends AbsListAdapter<CommonSelectProductItemData> {
    /**
     * Optional row class for obtainItemView; it must be CommonSelectProductItemView or a subclass
     * with a public constructor taking only a Context.
     */
    public Class<?> itemViewClass;
    public boolean actionVisible;
    public boolean selectBoxVisible;
    public SelectNumListener selectNumListener;

    public CommonSelectProductListView.SelectItemListener selectItemListener;

    public List<CommonSelectProductItemData> getListData() {
        return listData;
    }

    @Override
    public void covert(final BaseViewHolder holder, final CommonSelectProductItemData data) {
        View view = holder.itemView;
        if (view instanceof CommonSelectProductItemView) {
            // The adapter-wide flags are copied onto the item before setData, so each bind shows
            // the current setting; rows already on screen keep the old values until they are
            // rebound.
            data.selectBoxVisible = selectBoxVisible;
            data.actionVisible = actionVisible;
            CommonSelectProductItemView itemView = (CommonSelectProductItemView) view;
            itemView.setData(holder.getItemPosition(), data);
            // Listeners are replaced on every bind, so a recycled row always reports the holder
            // and item it currently shows.
            itemView.setOnActionListener(item -> removeItem(holder, item));
            itemView.setOnSelectedListener(isSelected -> onItemSelected(holder, data, isSelected));
        }
    }

    private void removeItem(BaseViewHolder holder, CommonSelectProductItemData item) {
        // A negative position means the holder is no longer in the adapter, so the action is
        // ignored; otherwise the item is removed only when deleteItemListener exists and returns
        // true.
        int position = holder.getAdapterPosition();
        if (0 <= position) {
            if (deleteItemListener != null && deleteItemListener.deleteItem(holder.getAdapterPosition(), item)) {
                listData.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * 获取列表中选中的商品列表
     */
    public List<CommonSelectProductItemData> getSelectedItems() {
        List<CommonSelectProductItemData> selectedItems = new ArrayList<>();
        for (int i=0; i < listData.size(); i++) {
            if (listData.get(i).isSelected) {
                selectedItems.add(listData.get(i));
            }
        }
        return selectedItems;
    }

    /**
     * 删除列表中选中的商品
     */
    public void removeSelectedItems() {
        if (listData == null) {
            return;
        }
        // index counts only kept items, so it gives the adapter position where each removed run
        // starts once the earlier runs have been reported. Example: flags F,T,T,F,T give
        // notifyItemRangeRemoved(1,2) at the second F, then (2,1) after the loop, because the last
        // item has moved from 4 to 2.
        int startRemoved = -1;
        int index = 0;
        int removeNum = 0;
        for (Iterator<CommonSelectProductItemData> it = listData.iterator(); it.hasNext();) {
            CommonSelectProductItemData itemData = it.next();
            if (itemData.isSelected) {
                if (startRemoved == -1) {
                    startRemoved = index;
                }
                it.remove();
                removeNum++;
            } else {
                if (startRemoved != -1) {
                    notifyItemRangeRemoved(startRemoved, removeNum);
                    startRemoved = -1;
                    removeNum = 0;
                }
                index ++;
            }
        }
        // Reports a run that reaches the end of the list, which the else branch never gets to.
        if (startRemoved != -1) {
            notifyItemRangeRemoved(startRemoved, removeNum);
        }
    }

    /**
     * Called from a row's selection callback; the full recount that follows keeps the count
     * listener in line with the items' isSelected flags.
     */
    private void onItemSelected(BaseViewHolder holder, CommonSelectProductItemData data, boolean isSelected) {
        if (selectItemListener != null) {
            selectItemListener.selectItem(holder.getItemPosition(), data, isSelected);
        }

        notifySelectNum();
    }

    /**
     * Counts the selected items by a full scan of listData and reports the total, including zero,
     * to selectNumListener if one is set.
     */
    public final void notifySelectNum() {
        int selectNum = 0;
        for (int i=0; i < listData.size(); i++) {
            if (listData.get(i).isSelected) {
                selectNum ++;
            }
        }

        if (selectNumListener != null) {
            selectNumListener.obtainSelectNum(selectNum);
        }
    }

    public void setActionVisible(boolean actionVisible) {
        this.actionVisible = actionVisible;
    }

    public void setSelectBoxVisible(boolean selectBoxVisible) {
        this.selectBoxVisible = selectBoxVisible;
    }

    public CommonSelectProductListAdapter(Context context) {
        super(context);
    }

    @Override
    public int obtainItemViewLayout() {
        return 0;
    }

    @Override
    public View obtainItemView() {
        // Reflection failures are printed and fall through to the default row; handleExtraView
        // runs only on rows built from itemViewClass.
        if (itemViewClass != null) {
            try {
                Constructor<?> constructor = itemViewClass.getConstructor(Context.class);
                CommonSelectProductItemView itemView =(CommonSelectProductItemView) constructor.newInstance(mContext);
                itemView.handleExtraView();
                return itemView;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

        }

        return new CommonSelectProductItemView(mContext);
    }

    @Override
    public boolean useCustomView() {
        return true;
    }

    /**
     * 全选或者全不选
     */
    public void selectAll(boolean isSelect) {
        // The listener is told on every call, but the recount and full refresh run only when some
        // flag changed; for example, selectAll(true) on a fully selected list calls
        // selectItemListener.selectAll and nothing else.
        boolean isChanged = false;

        for (int i=0; i < listData.size(); i++) {
            CommonSelectProductItemData itemData = listData.get(i);
            if (itemData.isSelected != isSelect) {
                itemData.isSelected = isSelect;
                isChanged = true;
            }
        }

        if (selectItemListener != null) {
            selectItemListener.selectAll(listData, isSelect);
        }

        if (isChanged) {
            notifySelectNum();
            notifyDataSetChanged();
        }
    }

    /**
     * 自定义Item view的类，基本上是同{@link CommonSelectProductItemView} 保持一致
     */
    public void setItemViewClass(Class<?> itemViewClass) {
        this.itemViewClass = itemViewClass;
    }

    public void setSelectItemListener(CommonSelectProductListView.SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public void setSelectNumListener(SelectNumListener selectNumListener) {
        this.selectNumListener = selectNumListener;
    }

    /**
     * Receives the selected-item total computed by notifySelectNum.
     */
    public interface  SelectNumListener{
        void obtainSelectNum(int num);
    }
}
