/*
 * Holds one return order as fastjson parses it from the reverseOrders array of the order list
 * response. It carries trade and reverse ids, creation dates kept as strings, and its order lines.
 * Each line has product fields, refund amount, reason and the status shown to the seller. Every
 * nested class is Serializable, so the whole tree can be serialized.
 */
package com.sc.lazada.order.customreturn.dto;

import java.io.Serializable;
import java.util.List;

public class ReturnOrderItemData implements Serializable {
    public String tradeOrderId;
    public String reverseOrderId;
    public String tradeOrderCreateDate;
    public String reverseCreateDate;
    public String buyerId;


    public List<ReverseOrderLinesBean> reverseOrderLines;

    public static class ReverseOrderLinesBean implements Serializable {
        public ReverseStatusForSellerBean reverseStatusForSeller;

        public String tradeOrderLineId;
        public String tradeOrderId;
        public String reverseOrderLineId;
        public String reverseOrderId;

        public static class ReverseStatusForSellerBean implements Serializable {
            public String status;
            public String dateStr;
            /**
             * The status time comes both as a ready string and as a numeric timestamp.
             */
            public long timestamp;
        }


        public String productPdp;
        public String productName;
        public String productId;
        public String sellerSku;
        public String refundAmount;
        public String imageUrl;
        public String returnReason;
        public String returnComment;

    }


}
