package com.global.seller.center.products.qc.bean;

import java.util.List;

/** The statuses the QC list can be filtered by. */
public class StatusFilterBean {
    public List<StatusFilterItemBean> dataSource;
}
