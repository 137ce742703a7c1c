/*
 * Holds a seller id and a tab string as search parameters; the seller id is a primitive long, so
 * it reads as 0 if unset.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;

public class SearchFieldParams implements Serializable {
    private long sellerId;
    private String tab;

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }


}
