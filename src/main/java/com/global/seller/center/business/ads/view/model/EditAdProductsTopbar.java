/*
 * Top-bar row for the editable ad-product list, identified by data type 2. It holds the editing
 * flag and the selected count, and a content diff treats two bars as equal only when both fields
 * match.
 */
package com.global.seller.center.business.ads.view.model;

import androidx.annotation.Nullable;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ContentDiffer;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

public class EditAdProductsTopbar implements TypeData, ContentDiffer {

    public boolean editing;
    public int selectedNum;

    @Override
    public boolean contentEquals(@Nullable Object object) {
        // A null argument or an object of another type compares as different.
        if (!(object instanceof EditAdProductsTopbar)) return false;
        EditAdProductsTopbar one = (EditAdProductsTopbar) object;
        if (one.selectedNum != selectedNum) return false;
        if (one.editing != editing) return false;
        return true;
    }

    @Override
    public int getDataType() {
        return 2;
    }

}
