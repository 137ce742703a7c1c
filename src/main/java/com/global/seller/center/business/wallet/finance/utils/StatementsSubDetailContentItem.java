package com.global.seller.center.business.wallet.finance.utils;

import android.os.Parcel;
import android.os.Parcelable;

/** One line of a statement row's sub detail: a name and its amount. */
public class StatementsSubDetailContentItem implements Parcelable {
    public String name;
    public String amount;

    public StatementsSubDetailContentItem() {
    }

    public StatementsSubDetailContentItem(Parcel in) {
        name = in.readString();
        amount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatementsSubDetailContentItem> CREATOR = new Creator<StatementsSubDetailContentItem>() {
        @Override
        public StatementsSubDetailContentItem createFromParcel(Parcel in) {
            return new StatementsSubDetailContentItem(in);
        }

        @Override
        public StatementsSubDetailContentItem[] newArray(int size) {
            return new StatementsSubDetailContentItem[size];
        }
    };
}
