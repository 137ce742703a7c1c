package com.zalnotra.live.anchor.presenter.product;

import android.content.Intent;
import android.os.Bundle;

import com.zalnotra.live.anchor.model.ProductItem;

import java.util.List;

/**
 * The products picked for a live on its create form: added through the product picker, deleted one
 * by one or all at once; each change is shown on the IProductSelectorResultView.
 */
public interface IProductSelectorPresenter {

    void initProducts();

    List<ProductItem> getProductItems();

    void setItems(List<ProductItem> items);

    void addItems();

    void deleteItem(ProductItem item);

    void clearAllItems();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
