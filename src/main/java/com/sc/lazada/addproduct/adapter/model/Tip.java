package com.sc.lazada.addproduct.adapter.model;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

/**
 * The tip row that heads an advisor list: the name and description of the list's advisor, as
 * string resource ids. Its data type is 100, the view type of the tip delegate.
 */
public class Tip implements TypeData {
    public static final int TYPE = 100;

    public int nameResId;
    public int descriptionResId;

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public void setDescriptionResId(int descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    @Override
    public int getDataType() {
        return TYPE;
    }
}
