package com.global.seller.center.business.ads.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of invoice rows, with paging details and a visibility flag.
 */
public class AdsInvoiceListInfo implements Serializable {
    public boolean visible;
    public PageInfo pageInfo;
    public List<InvoicesItemInfo> dataSource;
}
