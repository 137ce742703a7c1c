package com.microsoft.clarity.iv;

import com.zalnotra.live.anchor.model.ProductItem;

/**
 * Live event posted on the live event bus when a viewer opens a product of the room: the spm of
 * the tap and the product.
 */
public class a {
    public final String spm;
    public final ProductItem product;

    public a(String spm, ProductItem product) {
        this.spm = spm;
        this.product = product;
    }
}
