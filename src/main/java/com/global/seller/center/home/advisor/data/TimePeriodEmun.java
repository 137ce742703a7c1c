/*
 * Time periods whose values are what the advisor models send as timePeriod; getTimeByValue maps
 * incoming labels back to constants.
 */
package com.global.seller.center.home.advisor.data;

import java.io.Serializable;

public enum TimePeriodEmun implements Serializable {

    TIME_1D("1D"),
    TIME_1W("1W"),
    TIME_1M("1M"),
    TIME_3M("3M"),
    TIME_TODAY("Today"),
    TIME_YESTERDAY("Yesterday"),

    TIME_CUSTOM("Custom");


    private String value;
    TimePeriodEmun(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    //1D - TIME_1D, 7D- TIME_1W, 30D -TIME_1M, 90D - TIME_3M
    public static TimePeriodEmun getTimeByValue(String time) {
        // The day counts are not the stored values: "7D" gives TIME_1W, whose getValue is "1W".
        // The texts "1W", "1M" and "3M" themselves, like null or unknown text, fall through to
        // TIME_1D.
        if (TIME_1D.value.equals(time)) {
            return TIME_1D;
        } else if ("7D".equals(time)) {
            return TIME_1W;
        } else if ("30D".equals(time)) {
            return TIME_1M;
        } else if ("90D".equals(time)) {
            return TIME_3M;
        } else if (TIME_TODAY.value.equals(time)) {
            return TIME_TODAY;
        } else if (TIME_CUSTOM.value.equals(time)) {
            return TIME_CUSTOM;
        } else if (TIME_YESTERDAY.value.equals(time)) {
            return TIME_YESTERDAY;
        }

        return TIME_1D;
    }

}
