package com.global.seller.center.business.feed.voucher.beans;

import java.io.Serializable;

/**
 * A voucher a feed post can carry; itemIdList (comma separated) is what the hashtag list is asked
 * for. selected is kept by the list that shows it.
 */
public class VoucherItem implements Serializable {
    public long voucherId;
    public String voucherName;
    public String voucherMoney;
    public String voucherCurrency;
    public String voucherHint;
    public String voucherValidDate;
    public int followersOnly;
    public String itemIdList;
    public boolean selected;
}
