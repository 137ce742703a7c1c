package com.global.seller.center.home.voucher.mode.resp;

import androidx.annotation.Keep;

import java.util.List;

/** One page of a list reply. */
@Keep
public class ListMode<T> {
    public int pageNo;
    public int pageSize;
    public int total;
    public List<T> dataList;

    /** Whether pages follow this one. */
    public boolean hasMore() {
        return dataList != null && pageNo * pageSize < total;
    }
}
