package com.global.seller.center.business.feed.newitems.beans;

import java.util.List;

/**
 * A page of products that a new-items post can show, and the cursor of the next one.
 */
public class ProductItem {
    public List<ItemBean> model;
    public String attachInfo;

    public List<ItemBean> getModel() {
        return model;
    }

    public String getAttachInfo() {
        return attachInfo;
    }
}
