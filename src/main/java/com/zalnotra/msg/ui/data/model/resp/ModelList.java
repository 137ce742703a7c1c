package com.zalnotra.msg.ui.data.model.resp;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of a list reply: the items in modelList, the page number and size asked for, and the
 * total count of items on the server.
 */
@Keep
public class ModelList<T> {
    public List<T> modelList;
    public int pageNo;
    public int pageSize;
    public int total;

    /** More pages follow while the pages up to this one hold fewer items than the total. */
    public boolean hasMore() {
        return (long) pageNo * pageSize < total;
    }

    /** The first page replaces the list; a later one is appended. */
    public boolean isRefresh() {
        return pageNo <= 1;
    }
}
