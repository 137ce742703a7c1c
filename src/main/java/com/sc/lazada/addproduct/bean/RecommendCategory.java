package com.sc.lazada.addproduct.bean;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * A category offered as a recommendation or a recent choice: its full path (label) and id (value).
 */
public class RecommendCategory extends BaseListData {
    public String label;
    public long value;
}
