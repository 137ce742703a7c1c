/*
 * A Parcelable statement detail row with an amount, a name and two child lists. subDetails holds
 * StatementSubDetailItem and revampSubDetails holds RevampStatementSubDetailItem. Both lists are
 * written one after the other, and the Parcel constructor and readFromParcel read them back in
 * that order. Each typed list carries its own length marker, so either list may be null or empty
 * without shifting the other.
 */
package com.global.seller.center.business.wallet.finance.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StatementDetailItem implements Parcelable {

    public StatementDetailItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.name);
        dest.writeTypedList(this.subDetails);
        // Written last, so it must stay the last read in both the constructor and readFromParcel.
        dest.writeTypedList(this.revampSubDetails);
    }

    public void readFromParcel(Parcel parcel) {
        amount = parcel.readString();
        name = parcel.readString();
        subDetails = parcel.createTypedArrayList(StatementSubDetailItem.CREATOR);
        revampSubDetails = parcel.createTypedArrayList(RevampStatementSubDetailItem.CREATOR);
    }

    public StatementDetailItem(Parcel in) {
        amount = in.readString();
        name = in.readString();
        // Each list is rebuilt by its own element type's CREATOR. Using the wrong CREATOR would
        // misread the bytes that follow.
        subDetails = in.createTypedArrayList(StatementSubDetailItem.CREATOR);
        revampSubDetails = in.createTypedArrayList(RevampStatementSubDetailItem.CREATOR);
    }

    public static final Creator<StatementDetailItem> CREATOR = new Creator<StatementDetailItem>() {
        @Override
        public StatementDetailItem createFromParcel(Parcel in) {
            return new StatementDetailItem(in);
        }

        @Override
        public StatementDetailItem[] newArray(int size) {
            return new StatementDetailItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private String amount;

    private String name;

    private List<StatementSubDetailItem> subDetails;

    public List<RevampStatementSubDetailItem> getRevampSubDetails() {
        return revampSubDetails;
    }

    public void setRevampSubDetails(List<RevampStatementSubDetailItem> revampSubDetails) {
        this.revampSubDetails = revampSubDetails;
    }

    /**
     * Holds rows rebuilt through RevampStatementSubDetailItem.CREATOR, separately from subDetails.
     */
    private List<RevampStatementSubDetailItem> revampSubDetails;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public List<StatementSubDetailItem> getSubDetails() {
        return subDetails;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubDetails(List<StatementSubDetailItem> subDetails) {
        this.subDetails = subDetails;
    }
}
