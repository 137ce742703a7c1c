/*
 * Holds the order counts and last-update value as strings, which fastjson fills from a widget's
 * "model" JSON.
 */
package com.global.seller.center.home.widgets.home_order;

import java.io.Serializable;

public class HomeOrderEntity implements Serializable {
    public String unpaidNum;
    public String pendingNum;
    public String returnNum;
    public String reviewNum;
    public String rtsNum;
    public String shippedNum;
    public String lastUpdate;
}
