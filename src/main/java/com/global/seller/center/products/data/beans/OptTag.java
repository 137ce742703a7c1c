package com.global.seller.center.products.data.beans;

/**
 * Names the operation, product and list position a result belongs to.
 */
public class OptTag {
    public final String action;
    public final Product product;
    public final int position;

    public OptTag(String action, Product product, int position) {
        this.action = action;
        this.product = product;
        this.position = position;
    }

    public boolean isStock() {
        return "globalLzdEditStock".equals(action);
    }

    public boolean isActivate() {
        return "upShelfProduct".equals(action);
    }

    public boolean isDeactivate() {
        return "downShelfProduct".equals(action);
    }

    public boolean isDelete() {
        return "deleteProduct".equals(action) || "deleteDraft".equals(action);
    }

    public boolean isRestore() {
        return "restore".equals(action);
    }
}
