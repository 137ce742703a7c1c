package com.global.seller.center.middleware.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Predicate;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.globalui.viewmodel.LoadingRxAndroidViewModel;
import com.microsoft.clarity.cm.StateItem;

import java.util.List;
import java.util.Objects;

/**
 * Refreshing, and appending a non-empty page, build a new ItemArray, so a list returned earlier
 * keeps its old contents. Appending an empty page adds the footer to the current list in place.
 */
public class BasePagerAndroidViewModel extends LoadingRxAndroidViewModel {

    public ItemArray items = new ItemArray();

    public BasePagerAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public boolean isPlaceholderOnly() {
        // True for a null or empty list, or for a list holding exactly one StateItem.
        return items == null || items.isEmpty() || (items.size() == 1 && items.get(0) instanceof StateItem);
    }

    /**
     * 对于显示占位符号开始新的一轮loading的操作,如果当前有占位符且UI设置并没有生效则重新覆盖
     */
    public ItemArray showPlaceholder(boolean show, boolean loadMore, String message) {
        // When show is false, or the list already holds other items, the list is returned
        // unchanged.
        if (show) {
            if (items.size() == 1 && items.get(0) instanceof StateItem) {
                StateItem placeHolder = (StateItem) items.get(0);
                // A single StateItem is kept only when its error and shown are set and its success and message equal
                // loadMore and message. Otherwise it is replaced by a fresh one.
                if (!(placeHolder.error && Objects.equals(placeHolder.success, loadMore) && placeHolder.shown && Objects.equals(placeHolder.message, message))) {
                    items = new ItemArray();
                    items.add(new StateItem(true, loadMore).setMessage(message));
                }
            } else if (items.isEmpty()) {
                items = new ItemArray();
                items.add(new StateItem(true, loadMore).setMessage(message));
            }
        }
        return items;

    }

    public ItemArray updateItems(List<? extends TypeData> newData, boolean isRefresh, boolean hasMore) {

        // A null page is treated the same as an empty one.
        if (newData == null || newData.isEmpty()) {
            if (isRefresh) {
                //当前只有一个占位符时
                if (items.size() == 1 && items.get(0) instanceof StateItem) {
                    StateItem placeHolder = (StateItem) items.get(0);
                    //loading完成后的无数据占位，可以继续显示
                    if (!placeHolder.error) {
                        return items;
                    }
                }
                items = new ItemArray();
                items.add(new StateItem());
            } else {
                // The footer is added only when hasMore is false and getFooterData returns
                // non-null.
                TypeData footerItem = hasMore ? null : getFooterData();
                if (footerItem != null) {
                    items.add(footerItem);
                }
            }
            return items;
        }
        // A refresh drops all current items, and the header, if any, goes first.
        if (isRefresh) {
            items = new ItemArray();
            TypeData headData = getHeaderData();
            if (headData != null) {
                items.add(headData);
            }
        } else {
            //复制成新的列表后再追加
            items = new ItemArray(items);
        }
        items.addAll(newData);
        // The footer goes last, and only when there are no more pages.
        TypeData footerItem = hasMore ? null : getFooterData();
        if (footerItem != null) {
            items.add(footerItem);
        }
        return items;
    }

    public ItemArray removeItems(Predicate<TypeData> predicate) {
        // An empty list becomes a single new StateItem().
        if (items.isEmpty()) {
            items = new ItemArray();
            items.add(new StateItem());
            return items;
        }
        // A single StateItem is returned untouched, and the predicate is not applied to it.
        if (items.size() == 1 && items.get(0) instanceof StateItem) {
            return items;
        }
        int size = items.size();
        ItemArray itemArray = new ItemArray(items.size());
        for (int i = 0; i < size; i++) {
            TypeData typeData = items.get(i);
            if (!predicate.test(typeData)) {
                itemArray.add(typeData);
            }
        }
        // If the predicate removed every item, one new StateItem() keeps the list non-empty.
        if (itemArray.isEmpty()) {
            itemArray.add(new StateItem());
        }
        return items = itemArray;
    }

    /**
     * hasMore is always true here, so no footer is ever added.
     */
    public ItemArray refreshItems(List<? extends TypeData> newData, boolean isRefresh) {
        return updateItems(newData, isRefresh, true);
    }

    /**
     * Subclasses override this. It is used only on a refresh with a non-empty page.
     */
    @Nullable
    /**
     * 作为头部数据添加，不添加则返回null
     */
    public TypeData getHeaderData() {
        return null;
    }

    /**
     * Subclasses override this. It is used only when hasMore is false.
     */
    @Nullable
    /**
     * 作为尾部数据添加，不添加则返回null
     */
    public TypeData getFooterData() {
        return null;
    }

    /**
     * The list becomes one state row: the error panel with its message when error is true.
     */
    public ItemArray createErrorItems(boolean error, boolean interruptible, String message) {
        items = new ItemArray();
        items.add(new StateItem(error, interruptible).setMessage(message));
        return items;
    }

    public ItemArray getItems() {
        return items;
    }

    public boolean hasNoItems() {
        return items.isEmpty();
    }
}
