package com.sc.lazada.order.detail.protocol;

import java.util.List;

/**
 * A titled group of rows on the order and return detail pages, with an optional tag on its right.
 */
public class InfoGroup {
    public String title;
    public ItemInfo rightTag;
    public List<ItemInfo> rows;
    public boolean expand;
}
