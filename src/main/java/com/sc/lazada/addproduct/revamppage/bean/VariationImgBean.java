package com.sc.lazada.addproduct.revamppage.bean;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/** One variation of the buyer preview: its image, its option texts and its index in the SKU list. */
public class VariationImgBean extends BaseListData {
    public String url;
    public String skuDes;
    public int skuIndex;
}
