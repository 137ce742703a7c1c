/*
 * One row of the custom return home list: viewType tells CustomReturnMultiType how to render it,
 * and the row carries summary data or one return order.
 */
package com.sc.lazada.order.customreturn.dto;

import com.global.seller.center.middleware.kit.widget.TimePeriodEmun;
import com.global.seller.center.middleware.ui.base.list.BaseListData;

import java.util.List;

public class CustomReturnHomeItemData extends BaseListData {

    //接口数据
    public List<SummaryData> summaryData;
    public ReturnOrderItemData returnOrderData;

    public int viewType = CustomReturnMultiType.VIEW_TYPE_LIST_ITEM;
    public TimePeriodEmun currentTime = TimePeriodEmun.TIME_ALL;
}
