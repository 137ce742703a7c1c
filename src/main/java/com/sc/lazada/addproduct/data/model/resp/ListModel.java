/*
 * Generic page of results read with Gson, which accepts the items under either "dataSource" or
 * "list".
 */
package com.sc.lazada.addproduct.data.model.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListModel<T> {
    public int total;
    public int pageSize;
    public int currentPage = -1;
    @SerializedName(
            alternate = {"list"},
            value = "dataSource"
    )
    public List<T> dataSource;
    public boolean success;

    public boolean hasMore() {
        // A short page means no more pages. With a full page and an unknown currentPage (the -1
        // default, or 0), it reports more. Otherwise, page 2 of size 10 with total 25 gives 20 <
        // 25, which is true.
        if (dataSource != null && dataSource.size() >= pageSize) {
            return currentPage <= 0 || currentPage * pageSize < total;
        }
        return false;
    }
}
