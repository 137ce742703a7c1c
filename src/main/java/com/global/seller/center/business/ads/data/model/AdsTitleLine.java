/*
 * Title row for a typed list; its view type is always 13.
 */
package com.global.seller.center.business.ads.data.model;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

public class AdsTitleLine implements TypeData {

    public String title;

    @Override
    public int getDataType() {
        return 13;
    }
}
