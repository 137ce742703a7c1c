package com.global.seller.center.business.wallet.finance.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a statement detail's group: a name and its amount.
 */
public class StatementSubDetailItem implements Parcelable {

    private String amount;

    private String name;

    public StatementSubDetailItem() {
    }

    protected StatementSubDetailItem(Parcel in) {
        amount = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatementSubDetailItem> CREATOR = new Creator<StatementSubDetailItem>() {
        @Override
        public StatementSubDetailItem createFromParcel(Parcel source) {
            return new StatementSubDetailItem(source);
        }

        @Override
        public StatementSubDetailItem[] newArray(int size) {
            return new StatementSubDetailItem[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }
}
