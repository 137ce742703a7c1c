/*
 * A Parcelable statement detail: six strings, then a list of StatementDetailItem rows. The strings
 * are closing balance, currency, opening balance, payout amount, statement number and period.
 * writeToParcel, the Parcel constructor and readFromParcel all use that same field order. A Parcel
 * carries no field names, so swapping two writes, or adding one without the matching reads, would
 * put values into the wrong fields or misread the list.
 */
package com.global.seller.center.business.wallet.finance.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StatementDetailBean implements Parcelable {

    public StatementDetailBean() {}

    /**
     * Reads in exactly the order writeToParcel writes, from closedBalance first to details last.
     */
    public StatementDetailBean(Parcel in) {
        closedBalance = in.readString();
        currency = in.readString();
        openingBalance = in.readString();
        payoutAmount = in.readString();
        statementNo = in.readString();
        statementPeriod = in.readString();
        // Each row is rebuilt through StatementDetailItem.CREATOR, which in turn reads that row's
        // own two nested lists.
        details = in.createTypedArrayList(StatementDetailItem.CREATOR);
    }

    public static final Creator<StatementDetailBean> CREATOR = new Creator<StatementDetailBean>() {
        @Override
        public StatementDetailBean createFromParcel(Parcel in) {
            return new StatementDetailBean(in);
        }

        @Override
        public StatementDetailBean[] newArray(int size) {
            return new StatementDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Balances and amounts are kept as ready-made text, not numbers, so no rounding or formatting
     * happens here.
     */
    private String closedBalance;

    private String currency;

    private String openingBalance;

    private String payoutAmount;

    private String statementNo;

    private String statementPeriod;

    private List<StatementDetailItem> details;

    public String getClosedBalance() {
        return closedBalance;
    }

    public String getCurrency() {
        return currency;
    }

    public List<StatementDetailItem> getDetails() {
        return details;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getPayoutAmount() {
        return payoutAmount;
    }

    public String getStatementNo() {
        return statementNo;
    }

    public String getStatementPeriod() {
        return statementPeriod;
    }

    public void setClosedBalance(String closedBalance) {
        this.closedBalance = closedBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDetails(List<StatementDetailItem> details) {
        this.details = details;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public void setStatementNo(String statementNo) {
        this.statementNo = statementNo;
    }

    public void setStatementPeriod(String statementPeriod) {
        this.statementPeriod = statementPeriod;
    }

    /**
     * Refills this instance with the same reads as the constructor, so the two must change
     * together.
     */
    public void readFromParcel(Parcel parcel) {
        closedBalance = parcel.readString();
        currency = parcel.readString();
        openingBalance = parcel.readString();
        payoutAmount = parcel.readString();
        statementNo = parcel.readString();
        statementPeriod = parcel.readString();
        details = parcel.createTypedArrayList(StatementDetailItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(closedBalance);
        parcel.writeString(currency);
        parcel.writeString(openingBalance);
        parcel.writeString(payoutAmount);
        parcel.writeString(statementNo);
        parcel.writeString(statementPeriod);
        parcel.writeTypedList(details);
    }
}
