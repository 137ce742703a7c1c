/*
 * Row data for the empty-list placeholder, carrying only the tip text for the empty row.
 */
package com.global.seller.center.business.ads.data.model;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

public class AdsEmptyInfo implements TypeData {

    public String emptyTip;

    @Override
    public int getDataType() {
        return AdsListViewType.TYPE_EMPTY_ITEM;
    }
}
