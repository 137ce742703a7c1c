package com.global.seller.center.business.feed.voucher.beans;

import java.util.List;

/**
 * A page of vouchers and the cursor of the next one.
 */
public class VoucherItemList {
    public List<VoucherItem> model;
    public String attachInfo;
    public boolean pageEnd;
}
