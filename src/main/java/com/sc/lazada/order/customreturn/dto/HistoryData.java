package com.sc.lazada.order.customreturn.dto;

import com.global.seller.center.middleware.ui.base.list.BaseListData;

/**
 * One entry of a return's status history: the status and when it was reached.
 */
public class HistoryData extends BaseListData {
    public String status;
    public String dateStr;
}
