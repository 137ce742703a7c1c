/*
 * Stateless footer row for a delegate-adapter list, identified by data type 4.
 */
package com.global.seller.center.business.ads.view.model;

import androidx.annotation.Nullable;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ContentDiffer;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

public class EditAdProductsFooter implements TypeData, ContentDiffer {

    /**
     * Returns true for any argument, null included, because the footer holds no state to compare.
     */
    @Override
    public boolean contentEquals(@Nullable Object object) {
        return true;
    }

    @Override
    public int getDataType() {
        return 4;
    }
}
