/*
 * A Parcelable statement summary of five strings: amount, currency, statement number, period and
 * settle cycle. writeToParcel writes them in that order, and both the Parcel constructor and
 * readFromParcel read them back in the same order. A Parcel stores values by position only, so
 * that order must be kept. StatementBean carries a list of these, rebuilt through CREATOR.
 */
package com.global.seller.center.business.wallet.finance.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class StatementItem implements Parcelable {

    public StatementItem() {
    }

    /**
     * Refills an existing instance. It repeats the constructor's reads and must change along with
     * them.
     */
    public void readFromParcel(Parcel parcel) {
        amount = parcel.readString();
        currency = parcel.readString();
        statementNo = parcel.readString();
        statementPeriod = parcel.readString();
        statementSettleCycle = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and comes back as null, so unset fields survive
        // the round trip.
        dest.writeString(this.amount);
        dest.writeString(this.currency);
        dest.writeString(this.statementNo);
        dest.writeString(this.statementPeriod);
        dest.writeString(this.statementSettleCycle);
    }

    public StatementItem(Parcel in) {
        this.amount = in.readString();
        this.currency = in.readString();
        this.statementNo = in.readString();
        this.statementPeriod = in.readString();
        this.statementSettleCycle = in.readString();
    }

    /**
     * StatementBean uses this with createTypedArrayList to rebuild its list.
     */
    public static final Creator<StatementItem> CREATOR = new Creator<StatementItem>() {
        @Override
        public StatementItem createFromParcel(Parcel in) {
            return new StatementItem(in);
        }

        @Override
        public StatementItem[] newArray(int size) {
            return new StatementItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All values are stored as text, as received, with no parsing or formatting.
     */
    private String amount;

    private String currency;

    private String statementNo;

    private String statementPeriod;

    private String statementSettleCycle;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStatementNo() {
        return statementNo;
    }

    public String getStatementPeriod() {
        return statementPeriod;
    }

    public String getStatementSettleCycle() {
        return statementSettleCycle;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStatementNo(String statementNo) {
        this.statementNo = statementNo;
    }

    public void setStatementPeriod(String statementPeriod) {
        this.statementPeriod = statementPeriod;
    }

    public void setStatementSettleCycle(String statementSettleCycle) {
        this.statementSettleCycle = statementSettleCycle;
    }
}
