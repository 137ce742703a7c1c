package com.zalnotra.live.anchor.view.product;

import android.content.Context;

import com.zalnotra.live.anchor.model.ProductCategoryItem;
import com.zalnotra.live.anchor.model.ProductItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A product picking screen: told the categories, the picked count and the final pick.
 */
public interface IProductLoaderView {
    Context getContext();

    void onCategoriesLoaded(List<ProductCategoryItem> categoryItems);

    void onLoadCategoriesFaild();

    void onUpdateCurrentCount(int total, int count);

    void onResult(ArrayList<ProductItem> items);
}
