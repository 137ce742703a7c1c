/*
 * Wraps a single tab string, read and written through one getter and setter.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;

public class Context implements Serializable {
    private String tab;

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }


}
