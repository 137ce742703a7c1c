package com.sc.lazada.bean;

import java.util.List;

/**
 * The data of a product list reply.
 */
public class ProductItem {
    private List<ItemBean> data;

    public List<ItemBean> getData() {
        return data;
    }

    public void setData(List<ItemBean> data) {
        this.data = data;
    }
}
