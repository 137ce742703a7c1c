/*
 * Describes one sortable field with three strings: a dataIndex, a sort value and a title. The sort
 * string is stored exactly as given, and no setter limits it to particular values.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;

public class SortField implements Serializable {
    private String dataIndex;
    private String sort;
    private String title;


    public String getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(String dataIndex) {
        this.dataIndex = dataIndex;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
