/*
 * Keeps the rows of a paged list as an ItemArray and rebuilds them for loading, error, empty and
 * appended pages. A change always replaces items with a new ItemArray, while an unchanged state
 * returns the same instance, so callers can detect updates by reference. A list made of a single
 * StatusItem stands for a status row rather than data.
 */
package com.global.seller.center.products.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.items.StatusItem;

import java.util.List;
import java.util.Objects;

public class BasePagerAndroidViewModel extends BaseProductViewModel {
    public ItemArray items = new ItemArray();

    public BasePagerAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("NotifyDataSetChanged")
    public ItemArray updateLoadingItem(boolean showLoading, boolean networkError, String errorResId) {
        if (showLoading) {
            if (items.size() == 1) {
                TypeData first = items.get(0);
                if (first instanceof StatusItem) {
                    StatusItem load = (StatusItem) first;
                    // keep the current item when it already shows the same error
                    if (load.error && Objects.equals(load.networkError, networkError) && load.messageVisible && Objects.equals(load.message, errorResId)) {
                        return items;
                    }
                }
            }
            items = new ItemArray();
            items.add(new StatusItem(true, networkError).withMessage(errorResId));
        }
        return items;
    }

    public ItemArray removeItem(int pos) {
        // A lone status row has no data row to remove.
        if (items.size() == 1 && items.get(0) instanceof StatusItem) {
            return items;
        }
        // Copy first so the previous ItemArray stays as it was; if the last data row is removed,
        // an empty status row takes its place.
        items = new ItemArray(items);
        items.remove(pos);
        if (items.isEmpty()) {
            items.add(new StatusItem());
        }
        return items;
    }

    @SuppressLint("NotifyDataSetChanged")
    public ItemArray setItems(List<? extends TypeData> data, boolean isFirstPage) {
        boolean noDataResult = data == null || data.isEmpty();
        if (noDataResult) {
            if (isFirstPage) {
                // an empty first page shows a single empty-state item
                if (items.size() == 1) {
                    TypeData first = items.get(0);
                    if (first instanceof StatusItem) {
                        StatusItem loading = (StatusItem) first;
                        // A non-error status row is returned as the same instance; an error row is
                        // replaced by a fresh empty-state row.
                        if (!loading.error) {
                            return items;
                        }
                    }
                }
                items = new ItemArray();
                items.add(new StatusItem());
            }
            return items;
        }
        if (isFirstPage) {
            items = new ItemArray();
        } else {
            items = new ItemArray(items);
        }
        items.addAll(data);
        return items;
    }

    public ItemArray getItems() {
        return items;
    }

    public boolean isItemsEmpty() {
        return items.isEmpty();
    }
}
