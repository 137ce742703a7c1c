package com.global.seller.center.products.qc.bean;

/** A QC list page's position: page number, size and the total count. */
public class PageBean {
    public int current;
    public int pageSize;
    public int total;
}
