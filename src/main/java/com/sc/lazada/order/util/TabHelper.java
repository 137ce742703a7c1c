/*
 * Names the order list tabs by their string keys and gathers them in the TabKey annotation, so
 * that String values marked with it are limited to these nine keys by Android lint.
 */
package com.sc.lazada.order.util;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TabHelper {
    public final static String TAB_PENDING_ALL = "pendingAll";
    public final static String TAB_FBD = "FBD";
    public final static String TAB_READY_TO_SHIP = "readyToShip";
    public final static String TAB_SHIPPED = "shipped";
    public final static String TAB_DELIVERED = "delivered";
    public final static String TAB_CANCELED = "canceled";
    public final static String TAB_RETURNED = "returned";
    public final static String TAB_DELIVERY_FAILED = "deliveryFailed";
    public final static String TAB_REFUND_ONLY = "refundOnly";

    /**
     * SOURCE retention drops the annotation at compile time, so it serves only static checks and
     * is not visible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value={
            TAB_PENDING_ALL,
            TAB_FBD,
            TAB_READY_TO_SHIP,
            TAB_SHIPPED,
            TAB_DELIVERED,
            TAB_CANCELED,
            TAB_RETURNED,
            TAB_DELIVERY_FAILED,
            TAB_REFUND_ONLY
    })
    public @interface TabKey {};
}
