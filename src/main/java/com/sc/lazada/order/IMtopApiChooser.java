package com.sc.lazada.order;

/**
 * A screen that tells its order list which API to load the orders from.
 */
public interface IMtopApiChooser {
    String getMtopApi();
}
