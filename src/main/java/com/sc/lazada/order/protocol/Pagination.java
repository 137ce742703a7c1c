/*
 * Records paging state for a list: the current position, page size, total count, a next-page flag
 * and a page parameter string. The fields are plain values with no cross-checks between them.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;

public class Pagination implements Serializable {
    /**
     * The numeric fields are primitive longs, so unset values read as 0, and the next-page flag
     * reads as false.
     */
    private long current;
    private boolean hasNextPage;
    private String pageParam;
    private long pageSize;
    private long total;

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public String getPageParam() {
        return pageParam;
    }

    public void setPageParam(String pageParam) {
        this.pageParam = pageParam;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }


}
