/*
 * Holds one commission tier: threshold price, commission cut, selection, computed bounds, and
 * customPrice, where -1 means none.
 */
package com.global.seller.center.home.campaign.commission.dto;

import java.io.Serializable;

public class CommissionItemInfo implements Serializable {
    public double price;
    public double commissionOff;
    public boolean selected;
    public int minPrice;
    public int maxPrice;
    public long id = System.currentTimeMillis();
    public int customPrice = -1;
}
