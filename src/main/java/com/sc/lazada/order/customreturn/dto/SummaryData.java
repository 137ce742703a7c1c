package com.sc.lazada.order.customreturn.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One summary tile of the customer returns screen: its name, count, hint and the seller status
 * code it filters the list by; selected marks the tile that filters it.
 */
public class SummaryData extends BaseListData {
    public String itemName;
    public String value;
    public String tips;
    public int sellerStatusCode;
}
