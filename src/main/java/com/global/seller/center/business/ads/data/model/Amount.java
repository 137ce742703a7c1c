/*
 * Selectable amount option with flags and an optional threshold; isCustom puts the literal first,
 * so a null type gives false.
 */
package com.global.seller.center.business.ads.data.model;

public class Amount {
    public String type;
    public long amount;
    public boolean selected;
    public boolean disable;
    public Long threshold;

    public boolean isCustom() {
        return "custom".equals(type);
    }

}
