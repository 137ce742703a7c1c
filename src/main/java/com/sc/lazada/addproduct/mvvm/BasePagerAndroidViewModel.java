/*
 * Keeps the RecyclerView item list for paged screens and rebuilds it so that an empty result or a
 * failed first load shows as a single StateItem placeholder. replaceItems, showErrorItem and
 * removeItems each return the list the caller should display. When they change it, they assign a
 * new ItemArray instead of editing the old one, and when nothing changes they return the same
 * instance. The subclass BaseTipPagerAndroidViewModel overrides each of them to keep a tip in
 * front.
 */
package com.sc.lazada.addproduct.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Predicate;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.cm.StateItem;

import java.util.List;
import java.util.Objects;

/**
 * 包含placeholder显示逻辑封装
 * 用于RecyclerView列表展示
 *
 */
public class BasePagerAndroidViewModel extends BaseAdvisorViewModel {
    /**
     * Replaced rather than mutated by the methods below, so a list handed out earlier keeps its
     * old contents.
     */
    @NonNull
    public ItemArray items = new ItemArray();

    public BasePagerAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A list that holds only a placeholder is not empty here; isPlaceholderOnly covers that case.
     */
    public boolean isItemsEmpty() {
        return items.isEmpty();
    }

    public boolean isPlaceholderOnly() {
        // Placeholder-only means an empty list or a single StateItem.
        return items.isEmpty() || items.size() == 1 && items.get(0) instanceof StateItem;
    }

    /**
     * 此方法用于网络错误时，显示错误信息的placeholder
     */
    public ItemArray showErrorItem(boolean showError, boolean retry, String message) {
        // With showError false, or with loaded rows present, the list is returned unchanged, so a
        // failed later page never wipes rows already shown.
        if (showError) {
            if (items.size() == 1) {
                TypeData data = items.get(0);
                if (data instanceof StateItem) {
                    StateItem history = ((StateItem) data);
                    // The same error placeholder, with matching retry flag and message and with
                    // error and shown set, is kept as the same instance. Any other lone StateItem is replaced by
                    // a new error placeholder.
                    if (history.error
                            && Objects.equals(history.success, retry)
                            && history.shown
                            && Objects.equals(history.message, message)) {
                        return items;
                    }
                    items = new ItemArray();
                    //首次加载进来如果异常，显示异常错误信息
                    items.add(new StateItem(true, retry).setMessage(message));
                    return items;
                }
            }
            // Reached for an empty list, or for a single item that is not a StateItem. Only the
            // empty case gets the error placeholder; a lone data row is kept.
            if (items.isEmpty()) {
                items = new ItemArray();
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
    public ItemArray replaceItems(List<? extends TypeData> data, boolean isFirstPage) {
        // An empty page on the first load means there is nothing to show. On later pages it means
        // only that there is no more data.
        if (data == null || data.isEmpty()) {
            if (isFirstPage) {//replace all
                if (items.size() == 1) {
                    TypeData typeData = items.get(0);
                    if (typeData instanceof StateItem) {
                        StateItem history = (StateItem) typeData;
                        // A lone StateItem whose error is false is kept as it is.
                        if (!history.error) {
                            return items;
                        }
                    }
                }
                // Any other list, loaded rows included, collapses to a single default StateItem.
                items = new ItemArray();
                items.add(new StateItem());
                return items;
            } else {
                // An empty later page leaves the list and its instance as they are.
                return items;
            }
        } else {
            if (isFirstPage) {//如果是第一页数据，则重新赋值插入新数据
                items = new ItemArray();
            } else {
                // Later pages copy the current list and append to the copy, so 20 shown rows plus
                // a page of 10 yield a new 30-item array.
                items = new ItemArray(items);
            }
            items.addAll(data);
            return items;
        }
    }


    /**
     * Drops every item the predicate matches. An empty list becomes a default StateItem, and a
     * lone StateItem is returned without running the predicate. If the filter removes everything,
     * a default StateItem is added so the screen never shows a bare empty list.
     */
    public ItemArray removeItems(Predicate<TypeData> predicate) {
        if (items.isEmpty()) {
            items = new ItemArray();
            items.add(new StateItem());
            return items;
        }
        if (items.size() == 1 && items.get(0) instanceof StateItem) {
            return items;
        }
        int correctSize = items.size();
        // Presized to the current size, since the filtered list can only be that size or smaller.
        ItemArray newItems = new ItemArray(items.size());
        for (int i = 0; i < correctSize; i++) {
            TypeData item = items.get(i);
            if (!predicate.test(item)) {
                newItems.add(item);
            }
        }
        if (newItems.isEmpty()) {
            newItems.add(new StateItem());
        }
        items = newItems;
        return newItems;
    }

    public ItemArray getItems() {
        return items;
    }
}
