package com.global.seller.center.business.feed.voucher.beans;

/**
 * A hashtag a post can carry.
 */
public class HashTagItem {
    public long hashTagId;
    public String hashTagName;
}
