/*
 * Label-and-value pair for one ads transaction type option; it is Serializable so it can be stored
 * or passed as a whole object.
 */
package com.global.seller.center.business.ads.data.model;

import java.io.Serializable;

/**
 * Desc: 广告账单交易类型
 */
public class AdsTransactionType implements Serializable {

    public String label;
    public String value;

    public AdsTransactionType(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
