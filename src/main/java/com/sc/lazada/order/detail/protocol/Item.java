/*
 * Serializable data holder for one order item: name, info rows, status, actions and history,
 * picture, order type and ids; Java serialization needs every non-null field value to be
 * serializable too.
 */
package com.sc.lazada.order.detail.protocol;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable {
    public String itemName;
    public List<ItemInfo> itemInfos;
    public List<ItemInfo> itemDetailInfos;
    public ItemInfo status;
    public ItemActions itemActions;
    public List<ItemActions> itemHistories;

    public Object logisticsInfo;// 物流信息

    public List<ItemInfo> statusList;
    public String orderType;
    public String picUrl;
    public long orderItemId;
    public ItemInfo sofInfos;
    public String shipType;
    public long reverseOrderItemId;

}
