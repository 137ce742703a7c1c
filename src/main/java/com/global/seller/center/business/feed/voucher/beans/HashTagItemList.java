package com.global.seller.center.business.feed.voucher.beans;

import java.util.List;

/**
 * A page of hashtags and the cursor of the next one.
 */
public class HashTagItemList {
    public List<HashTagItem> model;
    public String attachInfo;
}
