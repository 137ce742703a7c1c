/*
 * Callback a single return line row uses to report a tap on its view-return-activity button.
 */
package com.sc.lazada.order.customreturn.widget;

import com.sc.lazada.order.customreturn.dto.ReturnOrderItemData;

public interface ReturnOrderActionListener {
    void clickViewReturnActivity(ReturnOrderItemData.ReverseOrderLinesBean itemInfo);
}
