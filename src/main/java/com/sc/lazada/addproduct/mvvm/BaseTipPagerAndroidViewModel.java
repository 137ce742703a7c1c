/*
 * Applies the same placeholder rules as BasePagerAndroidViewModel, but once a tip is set every
 * rebuilt list starts with that tip. Every index check therefore moves by one, and the StateItem
 * placeholder sits at position 1. Each override falls back to the base behaviour while tip is
 * null, so setting or clearing tip switches between the two layouts. Like the base, changes
 * produce a new ItemArray; getItemsWithTip is the one method that edits the current list in place.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Predicate;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.cm.StateItem;
import com.sc.lazada.addproduct.adapter.model.Tip;

import java.util.List;
import java.util.Objects;

/**
 * 包含placeholder/Tip 显示逻辑封装
 * 用于RecyclerView列表展示
 *
 */
public class BaseTipPagerAndroidViewModel extends BasePagerAndroidViewModel {
    /**
     * Null means no tip, and then every override acts exactly like the base class.
     */
    public Tip tip;

    public BaseTipPagerAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTip(Tip tip) {
        this.tip = tip;
    }

    @Override
    public boolean isItemsEmpty() {
        if (tip == null) {
            return super.isItemsEmpty();
        }
        // A list holding only the tip counts as empty, because the tip is not content.
        return items.isEmpty() || items.size() == 1 && items.get(0) instanceof Tip;
    }

    @Override
    public boolean isPlaceholderOnly() {
        if (tip == null) {
            return super.isPlaceholderOnly();
        }
        // Tip followed by a StateItem, i.e. the same rule as the base shifted by one position.
        return items.isEmpty() || items.size() == 2 && items.get(1) instanceof StateItem;
    }

    /**
     * 此方法用于网络错误时，显示错误信息的placeholder
     */
    @Override
    public ItemArray showErrorItem(boolean showError, boolean retry, String message) {
        if (tip == null) {
            return super.showErrorItem(showError, retry, message);
        }
        if (showError) {
            // Two items with a StateItem second is the tip-plus-placeholder layout. A matching
            // error placeholder is kept as the same instance; any other placeholder there is
            // replaced by tip plus a fresh error StateItem.
            if (items.size() == 2) {
                TypeData data = items.get(1);
                if (data instanceof StateItem) {
                    StateItem history = ((StateItem) data);
                    if (history.error
                            && Objects.equals(history.success, retry)
                            && history.shown
                            && Objects.equals(history.message, message)) {
                        return items;
                    }
                    items = new ItemArray();
                    items.add(tip);
                    //首次加载进来如果异常，显示异常错误信息
                    items.add(new StateItem(true, retry).setMessage(message));
                    return items;
                }
            }
            // An empty list or a tip alone gets tip plus error placeholder. Lists that already
            // hold rows are returned unchanged.
            if (items.isEmpty() || items.size() == 1 && items.get(0) instanceof Tip) {
                items = new ItemArray();
                items.add(tip);
                //首次加载进来如果异常，显示异常错误信息
                items.add(new StateItem(true, retry).setMessage(message));
                return items;
            }
        }
        return items;
    }

    /**
     * 列表展示，数据替换，如果上一次未加载或者上一次为空列表，则显示没有更多信息的placeholder
     * 如果列表数据not empty 则，显示列数据，隐藏placeholder
     */
    @Override
    public ItemArray replaceItems(List<? extends TypeData> data, boolean isFirstPage) {
        if (tip == null) {
            return super.replaceItems(data, isFirstPage);
        }
        // On the first page an empty result keeps tip plus a non-error StateItem as it is; every
        // other list, loaded rows included, collapses to tip plus a default StateItem.
        if (data == null || data.isEmpty()) {
            if (isFirstPage) {//replace all
                // Only a tip plus a StateItem whose error is false is kept. Everything else becomes tip plus
                // default StateItem.
                if (items.size() == 2) {
                    TypeData typeData = items.get(1);
                    if (typeData instanceof StateItem) {
                        StateItem history = (StateItem) typeData;
                        if (!history.error) {
                            return items;
                        }
                    }
                }
                items = new ItemArray();
                items.add(tip);
                items.add(new StateItem());
                return items;
            } else {
                // An empty later page changes nothing.
                return items;
            }
        } else {
            if (isFirstPage) {//如果是第一页数据，则重新赋值插入新数据
                items = new ItemArray();
                items.add(tip);
            } else {
                // Appending to a copy keeps whatever sits at index 0, normally the tip, at the
                // head.
                items = new ItemArray(items);
            }
            items.addAll(data);
            return items;
        }
    }

    @Override
    public ItemArray removeItems(Predicate<TypeData> predicate) {
        if (tip == null) {
            return super.removeItems(predicate);
        }
        // An empty list becomes tip plus a default StateItem, and tip plus StateItem is returned
        // without filtering.
        if (items.isEmpty()) {
            items = new ItemArray();
            items.add(tip);
            items.add(new StateItem());
            return items;
        }
        if (items.size() == 2 && items.get(1) instanceof StateItem) {
            return items;
        }
        int correctSize = items.size();
        ItemArray newItems = new ItemArray(items.size());
        for (int i = 0; i < correctSize; i++) {
            TypeData item = items.get(i);
            // The predicate is also tested against the tip, so a predicate that matches Tip
            // removes it too. If nothing remains, tip plus StateItem is rebuilt.
            if (!predicate.test(item)) {
                newItems.add(item);
            }
        }
        if (newItems.isEmpty()) {
            newItems.add(tip);
            newItems.add(new StateItem());
        }
        items = newItems;
        return newItems;
    }

    /**
     * Unlike the other methods, this adds the tip to the current list in place when the list is
     * empty, so the returned instance is the one already held.
     */
    public ItemArray getItemsWithTip() {
        if (tip == null) {
            return items;
        }
        if (items.isEmpty()) {
            items.add(tip);
        }
        return items;
    }
}
