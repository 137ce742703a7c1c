package com.zalnotra.live.anchor.presenter.product;

import android.app.Activity;
import android.os.Bundle;

import com.zalnotra.live.anchor.model.ProductCategoryItem;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.slimadapter.SlimAdapter;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Loads the shop's categories and products page by page, with search, and keeps the picked
 * products under a cap.
 */
public interface IProductLoaderPresenter {

    interface OnLoadedProducts {
        void onLoaded(List<ProductItem> data, boolean hasMore);

        void doNothing();

        void onError();
    }

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    boolean addSelected(ProductItem productItem);

    void removeSelected(ProductItem productItem);

    void addAdapter(SlimAdapter slimAdapter);

    void doneSelection();

    List<SlimAdapter> getAdapters();

    ProductCategoryItem getCategoryItem();

    void setCategoryItem(ProductCategoryItem categoryItem);

    String getLiveUuid();

    int getMaxCount();

    LinkedHashSet<ProductItem> getSelectedItems();

    void init(Activity activity);

    void initLoad(ProductCategoryItem categoryItem, OnLoadedProducts onLoadedProducts);

    boolean isFromLive();

    boolean isSelectable(ProductItem productItem);

    void loadCategories(String liveUuid);

    void loadMore(ProductCategoryItem categoryItem, OnLoadedProducts onLoadedProducts);

    void search(String keyword, OnLoadedProducts onLoadedProducts);

    void setItems(List<ProductItem> items);
}
