/*
 * Holds an activeKey string together with a list of DataSource entries. The list is kept by
 * reference, and nothing in this class ties activeKey to the entries in the list.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;
import java.util.ArrayList;

public class Tabs implements Serializable {
    private String activeKey;
    private ArrayList<DataSource> dataSource;


    public String getActiveKey() {
        return activeKey;
    }

    public void setActiveKey(String activeKey) {
        this.activeKey = activeKey;
    }

    public ArrayList<DataSource> getDataSource() {
        return dataSource;
    }

    public void setDataSource(ArrayList<DataSource> dataSource) {
        this.dataSource = dataSource;
    }


}
