/*
 * String constants for tab label codes; NotificationTab.isAll compares its labelCode against ALL.
 */
package com.zalnotra.msg.ui.data.model;

public @interface LabelCode {
    String ALL = "ALL";
    String ORDER = "ORDER";
    String PROMOTIONS = "PROMOTIONS";
    String STORE = "STORE";
    String ADS = "ADS";
}
