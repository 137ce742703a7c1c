/*
 * Plain serializable holder for one order row: ids, display strings, tag items, row groups and a
 * selection flag. The two constants are values that orderType may be compared against, but nothing
 * here checks that it holds one of them.
 */
package com.sc.lazada.order.protocol;

import com.sc.lazada.order.detail.protocol.ItemInfo;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    public static final String ORDER_TYPE_FORWARD = "FORWARD";
    public static final String ORDER_TYPE_RETURN = "RETURN";

    public String orderId;
    public String reverseOrderId;
    public String picUrl;
    public String orderName;
    public String orderCount;
    public String orderPrice;
    public String detailUrl;
    public String buyerId;
    public ItemInfo orderTag;
    public List<ItemInfo> orderTags;
    public ItemInfo orderRightTopTag;
    public ItemInfo orderTip;
    public String orderType;

    public RowGroups rowGroups;
    public boolean selected;
}
