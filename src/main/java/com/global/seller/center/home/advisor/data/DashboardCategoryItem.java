package com.global.seller.center.home.advisor.data;

import java.io.Serializable;
import java.util.List;

/**
 * A metric group of an advisor reply: its code, label and metrics.
 */
public class DashboardCategoryItem implements Serializable {
    public String indexCode;
    public String label;
    public List<DashboardCategorySubItem> items;
}
