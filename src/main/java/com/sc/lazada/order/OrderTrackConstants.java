package com.sc.lazada.order;

/**
 * Page names and spm the order screens report to the tracker.
 */
public class OrderTrackConstants {
    public static final String PAGE_SPM = "a2a4p.order_list";
    public static final String RTS_SHIPMENT_PAGE_KEY = "Page_Order_rts_ship";
}
