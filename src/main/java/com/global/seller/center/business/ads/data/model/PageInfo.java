/*
 * Paging state parsed from responses; AdsSelectProductModel reads only current.
 */
package com.global.seller.center.business.ads.data.model;

import java.io.Serializable;

/**
 * Desc: 分页信息
 */
public class PageInfo implements Serializable {
    public int current;
    public int total;
    public int pageSize;
}
