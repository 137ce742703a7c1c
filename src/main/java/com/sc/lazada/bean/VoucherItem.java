package com.sc.lazada.bean;

import java.io.Serializable;

/**
 * A voucher of the seller's voucher list; selected is kept by the list that shows it.
 */
public class VoucherItem implements Serializable {
    public String voucherId;
    public String voucherName;
    public String title;
    public String formatDiscountAmount;
    public String formatEndTime;
    public boolean selected;
}
