package com.global.seller.center.products.qc.bean;

/** One status filter: its label and the value sent ("Pending", "ReviewRejected" ...). */
public class StatusFilterItemBean {
    public String label;
    public String value;
}
