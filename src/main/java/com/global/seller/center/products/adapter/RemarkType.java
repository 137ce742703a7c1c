/*
 * Marks int values as remark kinds (price, low stock, no stock, reject reason). The annotation is
 * dropped at compile time and only guides source checks.
 */
package com.global.seller.center.products.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Remark-Type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RemarkType {
    int UNCOMPETITIVE_PRICE = 1;
    int LOW_STOCK = 2;
    int NO_STOCK = 3;
    int REJECTED_REASON = 4;
}
