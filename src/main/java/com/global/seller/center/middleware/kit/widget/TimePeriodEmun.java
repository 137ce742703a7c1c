/*
 * Names the selectable time ranges, each with a display label, and maps incoming strings back to
 * them.
 */
package com.global.seller.center.middleware.kit.widget;

import java.io.Serializable;

public enum  TimePeriodEmun implements Serializable {


    TIME_1D("1D"),
    TIME_1W("1W"),
    TIME_1M("1M"),
    TIME_3M("3M"),
    TIME_TODAY("Today"),
    TIME_YESTERDAY("Yesterday"),
    TIME_CUSTOM("Custom"),
    TIME_ALL("All");

    private String value;

    TimePeriodEmun(String value){
        this.value = value;
    }


    /**
     * "7D", "30D" and "90D" map to the week, month and three-month entries, while those entries'
     * own labels "1W", "1M" and "3M" match nothing; any unmatched or null value returns TIME_1D.
     */
    public static TimePeriodEmun getTimeByValue(String value){
        if(TIME_1D.getValue().equals(value)){
            return TIME_1D;
        }else if("7D".equals(value)){
            return TIME_1W;
        }else if("30D".equals(value)){
            return TIME_1M;
        }else if("90D".equals(value)){
            return TIME_3M;
        }
        if(TIME_TODAY.getValue().equals(value)){
            return TIME_TODAY;
        }else if(TIME_CUSTOM.getValue().equals(value)){
            return TIME_CUSTOM;
        }if(TIME_ALL.getValue().equals(value)){
            return TIME_ALL;
        }if(TIME_YESTERDAY.getValue().equals(value)){
            return TIME_YESTERDAY;
        } else{
            return TIME_1D;
        }
    }


    public String getValue() {
        return value;
    }



}
