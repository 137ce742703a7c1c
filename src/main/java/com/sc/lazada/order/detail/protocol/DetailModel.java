package com.sc.lazada.order.detail.protocol;

import java.util.List;

/**
 * The return (reverse order) detail: title, info groups and the returned items.
 */
public class DetailModel {
    public String title;
    public long reverseOrderId;
    public List<InfoGroup> infoGroups;
    public List<Item> items;
}
