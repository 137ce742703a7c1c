/*
 * Stores two long limit values, oplLimit and ovlLimit, each set or read on its own and independent
 * of the other; both default to 0.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;

public class SellerOrderLimit implements Serializable {
    private long oplLimit;
    private long ovlLimit;

    public long getOplLimit() {
        return oplLimit;
    }

    public void setOplLimit(long oplLimit) {
        this.oplLimit = oplLimit;
    }

    public long getOvlLimit() {
        return ovlLimit;
    }

    public void setOvlLimit(long ovlLimit) {
        this.ovlLimit = ovlLimit;
    }


}
