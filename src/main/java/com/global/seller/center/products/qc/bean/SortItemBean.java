package com.global.seller.center.products.qc.bean;

/** One sort: its label, the field key and the direction sent. */
public class SortItemBean {
    public String label;
    public String key;
    public String sort;
}
