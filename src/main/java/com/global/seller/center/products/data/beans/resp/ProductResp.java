/*
 * Holds one page of products together with its paging numbers and the current tab name.
 */
package com.global.seller.center.products.data.beans.resp;

import androidx.annotation.Keep;

import com.global.seller.center.products.data.beans.Product;

import java.util.List;

@Keep
public class ProductResp {
    public List<Product> productList;

    public int pageNo;
    public int pageSize;
    public int total;

    public String currentTabName;

    public int size() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * A full page implies more pages: with pageSize 20, 20 items gives true and 19 gives false. A
     * null list gives false.
     */
    public boolean hasMore() {
        return productList != null && productList.size() >= pageSize;
    }

    public boolean isEmpty() {
        return size() == 0;
    }
}
