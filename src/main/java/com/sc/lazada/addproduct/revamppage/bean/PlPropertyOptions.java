package com.sc.lazada.addproduct.revamppage.bean;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One option of a listing property as the publish API sends it (text shown, value sent), with the
 * seller's alias for it and whether it is picked.
 */
public class PlPropertyOptions extends BaseListData {
    public String id;
    public String origin;
    public boolean isEnd;
    public boolean hasThumbnail;
    public boolean imageDisplayed;
    public String imageUrl;
    public String imageLocalPath;
    public java.util.List<String> images;

    public String text;
    public String value;
    public String name;
    public String label;
    public String alias;
    public String subName;
    public String subLabel;
    public boolean aliasEditable;

    public PlPropertyOptions() {
    }

    public PlPropertyOptions(String text) {
        this.text = text;
    }
}
