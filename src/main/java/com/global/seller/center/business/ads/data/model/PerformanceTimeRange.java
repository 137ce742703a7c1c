/*
 * Describes a time-range filter by id and label, and turns it into a "start,end" pair of epoch
 * milliseconds. Preset ranges are counted back from the start of today; custom ranges use the
 * stored customRangeTs string.
 */
package com.global.seller.center.business.ads.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Desc: 时间范围筛选
 */
public class PerformanceTimeRange implements Serializable {

    public static final String ID_TODAY = "today";
    public static final String ID_LAST_THREE_DAYS = "last_three_days";//三天
    public static final String ID_LAST_SEVEN_DAYS = "last_seven_days";//七天
    public static final String ID_LAST_30_DAYS = "last_30_days";//最近三十天
    public static final String ID_LAST_90_DAYS = "last_90_days";//最近三个月
    public static final String ID_CUSTOM = "custom";//自定义

    public String id;
    public String label;
    /**
     * Format is start and end milliseconds joined by a comma; it is read for custom ids and for
     * any id without a preset.
     */
    public String customRangeTs = "";//时间戳：1649819723252,1649819723252
    public String customRange = "";

    public PerformanceTimeRange(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public boolean isCustom() {
        return TextUtils.equals(id, ID_CUSTOM);
    }

    public boolean isToday() {
        return TextUtils.equals(id, ID_TODAY);
    }

    /**
     * Returns "" for a null range. Otherwise it gives customRangeTs for custom, or for ids with no
     * preset, and computes "start,end" for the preset ids.
     */
    public static String getDataRangeById(PerformanceTimeRange timeRange) {
        if (timeRange == null) {
            return "";
        }
        String dateRange = "";
        if (timeRange.isCustom()) {
            dateRange = timeRange.customRangeTs;
        } else {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Hour, minute and second are set to zero, but milliseconds are left as they were, so
            // endDate is the start of today plus the current millisecond value.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long endDate = calendar.getTimeInMillis();
            // id must not be null here, because switching on a null String throws
            // NullPointerException.
            switch (timeRange.id) {
                case ID_LAST_THREE_DAYS:
                    // Going back 2 days covers 3 calendar days including today; if today is the
                    // 10th, the range starts on the 8th. The 7, 30 and 90 day cases subtract one
                    // less than their length for the same reason.
                    calendar.add(Calendar.DATE, -2);
                    long startDate = calendar.getTimeInMillis();
                    dateRange = startDate + "," + endDate;
                    break;
                case ID_LAST_SEVEN_DAYS:
                    calendar.add(Calendar.DATE, -6);
                    startDate = calendar.getTimeInMillis();
                    dateRange = startDate + "," + endDate;
                    break;
                case ID_LAST_30_DAYS:
                    calendar.add(Calendar.DATE, -29);
                    startDate = calendar.getTimeInMillis();
                    dateRange = startDate + "," + endDate;
                    break;
                case ID_LAST_90_DAYS:
                    calendar.add(Calendar.DATE, -89);
                    startDate = calendar.getTimeInMillis();
                    dateRange = startDate + "," + endDate;
                    break;
                // "today" has no case of its own, so it also falls back to customRangeTs, which is
                // "" unless set.
                default:
                    dateRange = timeRange.customRangeTs;
                    break;
            }
        }
        return dateRange;
    }
}
