/*
 * Shows product items in a RecyclerView and tracks which of them are selected. Each row is drawn
 * by a SelectProductItemView. Callers push display flags, biz type, scene and page through the
 * setters, then feed the list through setData. onBindViewHolder copies those values into each row
 * and wires the row's select and delete callbacks back to this adapter. When a row reports a
 * selection change, the adapter recounts the isSelected flags across products and passes the count
 * and the changed item to its listeners. Bulk selection and type changes refresh the rows by
 * posting a message to uiHandler instead of notifying directly.
 */
package com.global.seller.center.home.campaign.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.widget.SelectProductItemView;
import com.global.seller.center.home.campaign.widget.SelectProductView;
import com.microsoft.clarity.campaign.CampaignConstants;

import java.util.ArrayList;
import java.util.List;

public class SelectProductAdapter extends RecyclerView.Adapter<SelectProductAdapter.SelectProductViewHolder> {

    /**
     * When true, binding disables the checkbox of every row whose product is not selected; when
     * false, every bound row's checkbox is enabled.
     */
    public boolean selectionMode = false;

    public boolean actionVisible = true;

    public boolean actionImgVisible = false;

    public int bizType = 0;

    /**
     * 上游页面信息
     */
    public String originalPage;

    public String sceneId;

    /**
     * Pushed to every row in onBindViewHolder, and changed by setType. It is separate from the
     * viewType argument of onCreateViewHolder, which is ignored.
     */
    public int viewType = 1;
    public static class SelectProductViewHolder extends RecyclerView.ViewHolder {

        public SelectProductViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Backing list for all positions. setData replaces or extends it, and the selection helpers
     * read and write each entry's isSelected flag.
     */
    public List<ProductItemData> products = new ArrayList<>();

    /**
     * 已选中个数
     */
    public volatile int selectedCount = 0;

    public SelectProductView.DeleteProductItemListener deleteItemListener;
    public SelectProductView.SelectNumListener selectNumListener;
    public SelectProductView.SelectStateListener selectStateListener;

    /**
     * Runs when a bound row reports a checkbox change. The count is rebuilt from the flags before
     * the listener reads it: with 5 products of which 2 are flagged, obtainSelectNum receives 2.
     * The position is the one captured when the row was bound, and it indexes products directly.
     */
    private void onItemSelectChanged(int position, boolean selected) {
        countSelected();
        if (selectNumListener != null) {
            selectNumListener.obtainSelectNum(getSelectedCount());
        }
        if (selectStateListener != null) {
            selectStateListener.isSelected(selected, products.get(position));
        }
    }

    private void onItemDeleted(ProductItemData item) {
        if (deleteItemListener != null) {
            deleteItemListener.deleteItem(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SelectProductViewHolder holder, int position) {
        // The instanceof check and the range check below make binding a no-op for any other kind
        // of view, or for an index outside products.
        if (holder != null && holder.itemView != null && holder.itemView instanceof SelectProductItemView) {
            SelectProductItemView item = (SelectProductItemView) holder.itemView;
            if (position >= 0 && position < products.size()) {
                item.setActionVisible(actionVisible);
                item.setActionImgVisible(actionImgVisible);
                ProductItemData data = products.get(position);
                item.setSceneId(sceneId);
                item.setBizType(bizType);
                item.setOriginalPage(originalPage);
                item.setData(position, data);
                item.setViewType(viewType);
                // Both lambdas capture this bind's position and route events through the adapter's
                // own methods. Because of that, listeners assigned later through the setters are
                // still reached.
                item.setOnSelectedListener(selected -> onItemSelectChanged(position, selected));
                item.setOnDeleteListener(itemData -> onItemDeleted(itemData));

                if (selectionMode) {
                    // 如果多选模式开启的，非选中状态的Checkbox禁用
                    item.setCheckBoxEnable(products.get(position).isSelected);
                } else {
                    item.setCheckBoxEnable(true);
                }

                // Pending biz types show the stock input and every other type hides it explicitly,
                // because a recycled row may still carry the state from an earlier bind.
                if (CampaignConstants.isPendingBizType(bizType)) {
                    item.setStockInputLayoutVisible(true);
                } else {
                    item.setStockInputLayoutVisible(false);
                }

                // Rdh biz types get price editing disabled; other types leave the row's price edit
                // state as it is.
                if (CampaignConstants.isRdhBizType(bizType)) {
                    item.setEditPriceEnable(false);
                }
            }
        }
    }


    /**
     * 统计选中数量
     */
    public void countSelected() {
        // Resets to zero and counts the isSelected flags across the whole list. For example, flags
        // true, false, true give 2.
        selectedCount = 0;
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isSelected) {
                selectedCount++;
            }
        }
    }

    /**
     * 全选/全不选
     */
    public void setAllSelected(boolean isSelected) {
        if (isSelected) {
            selectAll();
        } else {
            clearSelection();
        }
        // The rebind goes through uiHandler, so it runs later on the handler's looper rather than
        // inside this call. No listener is told about the new selection.
        uiHandler.sendEmptyMessage(0);
    }

    /**
     * 全选
     */
    public final void selectAll() {
        selectedCount = 0;
        for (int i = 0; i < products.size(); i++) {
            products.get(i).isSelected = true;
        }
    }

    /**
     * 取消全选
     */
    public final void clearSelection() {
        selectedCount = 0;
        for (int i = 0; i < products.size(); i++) {
            products.get(i).isSelected = false;
        }
    }

    /**
     * Bound to the looper of the thread that builds the adapter. Every message, whatever its what
     * value, triggers notifyDataSetChanged, and returning false lets the Handler's own
     * handleMessage run as well.
     */
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            notifyDataSetChanged();
            return false;
        }
    });

    /**
     * 获取选中项
     */
    public List<ProductItemData> getSelectedItems() {
        // Builds a new list on each call and skips null entries, so callers can change the result
        // without touching products.
        List<ProductItemData> items = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i) != null && products.get(i).isSelected) {
                items.add(products.get(i));
            }
        }
        return items;
    }

    public void setData(List<ProductItemData> datas, boolean isMore) {
        if (datas == null) {
            return;
        }
        // isMore false replaces the list and true appends to it: 20 loaded items plus a page of 10
        // gives 30. A null list changes nothing and triggers no refresh.
        if (!isMore) {
            products.clear();
        }
        products.addAll(datas);
        notifyDataSetChanged();
    }

    public void setType(int type) {
        viewType = type;
        // Only the field changes here; rows pick up the new value in the rebind that the handler
        // message causes.
        uiHandler.sendEmptyMessage(0);
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public SelectProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is a fresh SelectProductItemView, and all per-row settings are applied later
        // in onBindViewHolder.
        return new SelectProductViewHolder(new SelectProductItemView(parent.getContext()));
    }

    /**
     * This setter and the flag setters below only store values. Rows see them on their next bind,
     * and none of these setters triggers one.
     */
    public void setActionImgVisible(boolean actionImgVisible) {
        this.actionImgVisible = actionImgVisible;
    }

    public void setActionVisible(boolean actionVisible) {
        this.actionVisible = actionVisible;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    /**
     * 进入多选状态
     */
    public void setSelectionMode(boolean enable) {
        selectionMode = enable;
    }

    public void setDeleteItemListener(SelectProductView.DeleteProductItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    public void setOriginalPage(String page) {
        this.originalPage = page;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSelectStateListener(SelectProductView.SelectStateListener listener) {
        selectStateListener = listener;
    }

    public void setSelectNumListener(SelectProductView.SelectNumListener listener) {
        selectNumListener = listener;
    }
}
