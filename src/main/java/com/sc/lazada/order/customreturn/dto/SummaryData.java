package com.sc.lazada.order.customreturn.dto;

/**
 * One summary tile of the customer returns screen: its name, count, hint and the seller status
 * code it filters the list by.
 */
public class SummaryData {
    public String itemName;
    public String value;
    public String tips;
    public int sellerStatusCode;
    public boolean selected;
}
