package com.global.seller.center.business.wallet.view;

/**
 * Gets the chosen transaction type (null for all) with a time range: a TIME_FILTER_* code, or a
 * start and end day.
 */
public interface OnFilterChangeListener {
    void onChange(String type, int dayNumber);

    void onChange(String type, long startDay, long endDay);
}
