package com.global.seller.center.home.advisor.data;

import java.io.Serializable;

/**
 * One metric of an advisor reply: value, its number type (a MetricCardValueType name), currency
 * and the comparison with the previous period.
 */
public class DashboardCategorySubItem implements Serializable {
    public String indexCode;
    public String label;
    public String hint;
    public String imgUrl;
    public String value;
    public String numberType;
    public String currencyCode;
    public String comparison;
    public String comparisonDesc;
}
