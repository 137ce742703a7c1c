package com.microsoft.clarity.n30;

import com.sc.lazada.order.detail.protocol.OrderDetailModel;

/**
 * Handles an action the user picked on the order detail page.
 */
public interface b {
    void e(OrderDetailModel.Actions action);
}
