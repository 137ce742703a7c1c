/*
 * One page of ads transactions: the rows in dataSource, the paging data in pageInfo, and a visible
 * flag.
 */
package com.global.seller.center.business.ads.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 广告交易记录
 */
public class AdsTransactionsInfo implements Serializable {

    public boolean visible;
    public List<AdsTransactionItemInfo> dataSource;
    public PageInfo pageInfo;
}
