package com.zalnotra.live.anchor.presenter.product;

import android.content.Intent;

import com.zalnotra.live.anchor.model.ProductItem;

import java.util.Collection;

/**
 * Opens the product search with the products picked so far, and hands the search's pick back.
 */
public interface IProductSearchPresenter {
    void setItems(Collection<ProductItem> items, String liveUuid);

    void search();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
