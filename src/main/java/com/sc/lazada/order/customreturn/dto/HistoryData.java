package com.sc.lazada.order.customreturn.dto;

/**
 * One entry of a return's status history: the status and when it was reached.
 */
public class HistoryData {
    public String status;
    public String dateStr;
}
