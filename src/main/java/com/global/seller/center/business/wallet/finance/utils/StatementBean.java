/*
 * A Parcelable wrapper around one list of StatementItem. The list is written and read as a typed
 * list, so the whole statement list can travel in a Parcel.
 */
package com.global.seller.center.business.wallet.finance.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StatementBean implements Parcelable {

    public StatementBean() {
    }

    public StatementBean(Parcel in) {
        // Matches writeToParcel, which writes only this list. A null list comes back as null.
        statementData = in.createTypedArrayList(StatementItem.CREATOR);
    }

    public static final Creator<StatementBean> CREATOR = new Creator<StatementBean>() {
        @Override
        public StatementBean createFromParcel(Parcel in) {
            return new StatementBean(in);
        }

        @Override
        public StatementBean[] newArray(int size) {
            return new StatementBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    private List<StatementItem> statementData;

    public List<StatementItem> getStatementData() {
        return statementData;
    }

    /**
     * Performs the same read as the Parcel constructor, on an existing instance.
     */
    public void readFromParcel(Parcel parcel) {
        statementData = parcel.createTypedArrayList(StatementItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(statementData);
    }

    public void setStatementData(List<StatementItem> statementData) {
        this.statementData = statementData;
    }
}
