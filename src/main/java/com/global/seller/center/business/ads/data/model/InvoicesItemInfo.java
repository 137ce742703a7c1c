/*
 * Display record for one ads invoice. Its status flags (isUnPaid, isOverDue, isPaid) are kept as
 * strings, not booleans.
 */
package com.global.seller.center.business.ads.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class InvoicesItemInfo implements Serializable {

    private static final String TYPE_CREDIT_NOTES = "Credit Notes";

    public String id;
    public String invoiceNumber;
    public String status;
    public String date;
    public String type;
    public String currency;
    public String amount;
    public String pdfLink;
    public String detailLink;
    public String isUnPaid;
    public String isOverDue;
    public String isPaid;
    public String billingPeriod;
    public String dateDue;

    /**
     * True only when type equals "Credit Notes" exactly, with matching case; a null type gives
     * false.
     */
    public boolean isCreditNotesItem() {
        return TextUtils.equals(TYPE_CREDIT_NOTES, type);
    }
}
