/*
 * A Parcelable statement line with an amount, a name and a list of StatementsSubDetailContentItem
 * children. The Parcel constructor and readFromParcel read the two strings and then the typed
 * list, in the same order writeToParcel writes them. Adding a field means changing all three
 * together, or later reads fall out of line.
 */
package com.global.seller.center.business.wallet.finance.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RevampStatementSubDetailItem implements Parcelable {

    /**
     * Refills an existing instance from a parcel and overwrites every field.
     */
    public void readFromParcel(Parcel parcel) {
        amount = parcel.readString();
        name = parcel.readString();
        subDetails = parcel.createTypedArrayList(StatementsSubDetailContentItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.name);
        // A null subDetails list is written as a null marker and read back as null.
        dest.writeTypedList(this.subDetails);
    }


    public RevampStatementSubDetailItem() {
    }

    public RevampStatementSubDetailItem(Parcel in) {
        amount = in.readString();
        name = in.readString();
        subDetails = in.createTypedArrayList(StatementsSubDetailContentItem.CREATOR);
    }

    /**
     * Used by StatementDetailItem, through Parcel.createTypedArrayList, to rebuild lists of this
     * class.
     */
    public static final Creator<RevampStatementSubDetailItem> CREATOR = new Creator<RevampStatementSubDetailItem>() {
        @Override
        public RevampStatementSubDetailItem createFromParcel(Parcel in) {
            return new RevampStatementSubDetailItem(in);
        }

        @Override
        public RevampStatementSubDetailItem[] newArray(int size) {
            return new RevampStatementSubDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private String amount;

    private String name;

    private List<StatementsSubDetailContentItem> subDetails;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public List<StatementsSubDetailContentItem> getSubDetails() {
        return subDetails;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubDetails(List<StatementsSubDetailContentItem> subDetails) {
        this.subDetails = subDetails;
    }
}
