package com.global.seller.center.home.advisor.data;

import java.io.Serializable;

/**
 * A metric the product ranking can sort by.
 */
public class AdvisorProductSubTabData implements Serializable {
    public String indexCode;
    public String label;
    public String hint;
    public String numberType;
    public String currencyCode;
}
