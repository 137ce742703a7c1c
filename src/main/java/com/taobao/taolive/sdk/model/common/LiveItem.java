package com.taobao.taolive.sdk.model.common;

/** A product shown in a live. */
public class LiveItem {
    public long itemId;
    public String itemName;
    public String itemPic;
    public String itemPrice;
    public String itemUrl;
}
