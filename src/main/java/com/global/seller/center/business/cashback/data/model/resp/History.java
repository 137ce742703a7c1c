/*
 * Row model for one campaign join or deactivation event, shown by a delegate adapter as data type
 * 1. getActionName gives the joined string only for ACTION_JOIN and the deactivated string for any
 * other action.
 */
package com.global.seller.center.business.cashback.data.model.resp;

import androidx.annotation.StringRes;

import com.global.seller.center.business.cashback.data.model.Action;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.sc.lazada.R;

/**
 * Seller Join Activity History
 */

public class History implements TypeData {

    /**
     * activity name
     */
    public String campaignName;
    /**
     * joined or deactivated
     */
    public int action;
    /**
     * action time
     */
    public long actionTime;

    @StringRes
    public int getActionName() {
        if (action == Action.ACTION_JOIN) {
            return R.string.cashback_joined;
        } else {
            return R.string.cashback_deactivated;
        }
    }

    @Override
    public int getDataType() {
        // Same view-type code as Program.getDataType.
        return 1;
    }
}
