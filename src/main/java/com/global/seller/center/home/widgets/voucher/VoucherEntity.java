package com.global.seller.center.home.widgets.voucher;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The voucher the home card suggests: its kind (cardType), texts, money values, validity and, for
 * a product voucher, its products. It is sent back as it is to create the voucher.
 */
public class VoucherEntity implements Serializable {

    public static final String REGULAR_VOUCHER = "regularVoucher";
    public static final String FOLLOWER_VOUCHER = "followerVoucher";
    public static final String NEW_BUYER_VOUCHER = "newBuyerVoucher";
    public static final String SPECIAL_PRODUCT_VOUCHER = "specialProductVoucher";
    public static final String FLEXI_COMBO_VOUCHER = "flexiComboVoucher";

    public String cardType;
    public String cardTips;
    public String button;
    public String title;
    public String subTitle;
    public String minSpend;
    public String criteriaOverMoneyText;
    public String offeringMoneyValueOffText;
    public String recommendUpliftRate;
    public String upliftRateTip;
    public String startTime;
    public String endTime;
    public List<ProductEntity> productList;

    public boolean isRegularVoucher() {
        return REGULAR_VOUCHER.equals(cardType);
    }

    public boolean isFollowerVoucher() {
        return FOLLOWER_VOUCHER.equals(cardType);
    }

    public boolean isNewBuyerVoucher() {
        return NEW_BUYER_VOUCHER.equals(cardType);
    }

    public boolean isSpecialProductVoucher() {
        return SPECIAL_PRODUCT_VOUCHER.equals(cardType);
    }

    public boolean isFlexiComboVoucher() {
        return FLEXI_COMBO_VOUCHER.equals(cardType);
    }

    /** The validity, "start - end", or what of it is given. */
    public String getTimeText() {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return TextUtils.isEmpty(startTime) ? endTime : startTime;
        }
        return startTime + " - " + endTime;
    }
}
