/*
 * Holds a seller's chat work-time settings: separate enable flags plus start and end time strings,
 * defaulting to "00:00", for weekdays and weekends. isSwitchChange compares this bean with another
 * through two private per-period checks, and copy overwrites all seven fields from another bean.
 */
package com.global.seller.center.business.message.model;

import com.microsoft.clarity.oj.StringHelper;

public class ChatWorktimeBean {

    private long sellerId;
    private boolean weekdayEnable = false;//周一到周五是否生效
    private boolean weekendEnable = false;//周六周日是否生效
    private String weekdayEnd = "00:00";//周一到周五结束时间
    private String weekdayStart = "00:00";//周一到周五开始时间
    private String weekendEnd = "00:00";//周末结束时间
    private String weekendStart = "00:00";//周末开始时间

    /**
     * Reports a weekday change when the flags differ, or when both flags are on and either time
     * string differs; times are compared as raw strings with StringHelper.isEqual, with no time
     * parsing here.
     */
    private boolean isWeekdayChange(ChatWorktimeBean newWork) {
        if (this.isWeekdayEnable() != newWork.isWeekdayEnable()) {
            //开关发生变化
            return true;
        }
        // Since == binds tighter than &&, this reads !a && (!a == !b); the flags are already equal
        // here, so it reduces to !a. Example: both off with starts "09:00" and "10:00" gives
        // false.
        if (!this.isWeekdayEnable() && !this.isWeekdayEnable() == !newWork.isWeekdayEnable()) {
            //当前及新值开关都关闭则不判断时间变化
            return false;
        }
        if (!StringHelper.isEqual(this.getWeekdayStart(), newWork.getWeekdayStart()) || !StringHelper.isEqual(this.getWeekdayEnd(), newWork.getWeekdayEnd())) {
            //开关开启状态下判断时间变化
            return true;
        }
        return false;
    }

    /**
     * Same rules as isWeekdayChange, applied to the weekend flag and times.
     */
    private boolean isWeekendChange(ChatWorktimeBean newWork) {
        if (this.isWeekendEnable() != newWork.isWeekendEnable()) {
            return true;
        }
        if (!this.isWeekendEnable() && !this.isWeekendEnable() == !newWork.isWeekendEnable()) {
            return false;
        }
        if (!StringHelper.isEqual(this.getWeekendStart(), newWork.getWeekendStart()) || !StringHelper.isEqual(this.getWeekendEnd(), newWork.getWeekendEnd())) {
            return true;
        }
        return false;
    }

    /**
     * 拷贝bean
     */
    public void copy(ChatWorktimeBean newWork) {
        // Copies every field including sellerId, whereas isSwitchChange ignores sellerId.
        this.setWeekendEnd(newWork.getWeekendEnd());
        this.setWeekendStart(newWork.getWeekendStart());
        this.setWeekdayEnd(newWork.getWeekdayEnd());
        this.setWeekdayStart(newWork.getWeekdayStart());
        this.setWeekendEnable(newWork.isWeekendEnable());
        this.setWeekdayEnable(newWork.isWeekdayEnable());
        this.setSellerId(newWork.getSellerId());
    }

    /**
     * 判断两对象值是否发生变化
     */
    public boolean isSwitchChange(ChatWorktimeBean newWork) {
        // Weekday is checked first and short-circuits; e.g. weekday going from off to on returns
        // true without reading any weekend value.
        if (isWeekdayChange(newWork)) {
            return true;
        }
        if (isWeekendChange(newWork)) {
            return true;
        }
        return false;
    }


    public long getSellerId() {
        return sellerId;
    }

    public String getWeekdayEnd() {
        return weekdayEnd;
    }

    public String getWeekdayStart() {
        return weekdayStart;
    }

    public String getWeekendEnd() {
        return weekendEnd;
    }

    public String getWeekendStart() {
        return weekendStart;
    }

    public boolean isWeekdayEnable() {
        return weekdayEnable;
    }

    public boolean isWeekendEnable() {
        return weekendEnable;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public void setWeekdayEnable(boolean weekdayEnable) {
        this.weekdayEnable = weekdayEnable;
    }

    public void setWeekdayEnd(String weekdayEnd) {
        this.weekdayEnd = weekdayEnd;
    }

    public void setWeekdayStart(String weekdayStart) {
        this.weekdayStart = weekdayStart;
    }

    public void setWeekendEnable(boolean weekendEnable) {
        this.weekendEnable = weekendEnable;
    }

    public void setWeekendEnd(String weekendEnd) {
        this.weekendEnd = weekendEnd;
    }

    public void setWeekendStart(String weekendStart) {
        this.weekendStart = weekendStart;
    }

}
