/*
 * Maps reward-type strings to the four reward kinds by comparing them, ignoring case, with each
 * constant's des text; for example, "packagediscount" gives PACKAGE_VOUCHER.
 */
package com.global.seller.center.home.nsmd.dto;

import android.text.TextUtils;

/**
 * description : challenge type
 */
public enum ChallengeRewardType {
    FREE_SHIPPING("FreeShipping"),
    PACKAGE_VOUCHER("PackageDiscount"),
    TRAFFIC_BOOSTER("TrafficBooster"),
    SELLER_PICKS("SellerPicks");

    public String des;

    ChallengeRewardType(String des) {
        this.des = des;
    }

    /**
     * Returns null both for an empty string and for text that matches none of the four des values,
     * so callers must handle null.
     */
    public static ChallengeRewardType getRewardType(String typeDes) {
        if (TextUtils.isEmpty(typeDes)) {
            return null;
        }
        if (typeDes.equalsIgnoreCase(FREE_SHIPPING.des)) {
            return FREE_SHIPPING;
        } else if (typeDes.equalsIgnoreCase(PACKAGE_VOUCHER.des)) {
            return PACKAGE_VOUCHER;
        } else if (typeDes.equalsIgnoreCase(TRAFFIC_BOOSTER.des)) {
            return TRAFFIC_BOOSTER;
        } else if (typeDes.equalsIgnoreCase(SELLER_PICKS.des)) {
            return SELLER_PICKS;
        }
        return null;
    }
}
