package com.global.seller.center.products.qc.bean;

import java.util.List;

/** The sorts on offer; defaultKey is the label of the one chosen first. */
public class SortBean {
    public String defaultKey;
    public List<SortItemBean> dataSource;
}
