/*
 * Parcelable holder for two strings, tipsStyle and tipsTitle, so the object can be passed between
 * Android components.
 */
package com.sc.lazada.me.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountHealth implements Parcelable {

    private String tipsStyle;
    private String tipsTitle;

    public AccountHealth() {
    }

    /**
     * Reads in the same order writeToParcel writes, style then title; changing the order in only
     * one place would swap the two values.
     */
    public void readFromParcel(Parcel source) {
        tipsStyle = source.readString();
        tipsTitle = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tipsStyle);
        dest.writeString(tipsTitle);
    }

    /**
     * CREATOR uses this constructor to rebuild an instance, and it repeats the read order of
     * readFromParcel.
     */
    public AccountHealth(Parcel in) {
        this.tipsStyle = in.readString();
        this.tipsTitle = in.readString();
    }

    public static final Creator<AccountHealth> CREATOR = new Creator<AccountHealth>() {
        @Override
        public AccountHealth createFromParcel(Parcel source) {
            return new AccountHealth(source);
        }

        @Override
        public AccountHealth[] newArray(int size) {
            return new AccountHealth[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    public String getTipsStyle() {
        return tipsStyle;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsStyle(String tipsStyle) {
        this.tipsStyle = tipsStyle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }
}
