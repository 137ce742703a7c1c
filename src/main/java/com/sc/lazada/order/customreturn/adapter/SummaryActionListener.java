package com.sc.lazada.order.customreturn.adapter;

import com.sc.lazada.order.customreturn.dto.SummaryData;

/**
 * Told when the hint of a summary tile is tapped.
 */
public interface SummaryActionListener {
    void clickTip(SummaryData data);
}
