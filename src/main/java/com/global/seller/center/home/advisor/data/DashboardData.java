package com.global.seller.center.home.advisor.data;

import java.io.Serializable;

/**
 * One row of a metric list: a group title (isTitle) or one metric of a group, with the period it
 * was read for and whether it is the selected card.
 */
public class DashboardData implements Serializable {
    public boolean isTitle;
    public DashboardCategoryItem originalGroupData;
    public DashboardCategorySubItem originalSubItemData;
    public int groupIndex;
    public TimePeriodEmun currentTimePeriod;
    public boolean clicked;
}
