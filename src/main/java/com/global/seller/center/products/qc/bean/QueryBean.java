package com.global.seller.center.products.qc.bean;

/** The QC list's query options: its sorts and its status filter. */
public class QueryBean {
    public SortBean sortBy;
    public StatusFilterBean statusFilter;
}
