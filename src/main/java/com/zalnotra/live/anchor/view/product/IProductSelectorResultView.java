package com.zalnotra.live.anchor.view.product;

import com.zalnotra.live.anchor.model.ProductItem;

import java.util.List;

/**
 * Shown the products picked (from the picker or from the server).
 */
public interface IProductSelectorResultView {
    void onShowProduct(List<ProductItem> products, boolean fromServer);
}
