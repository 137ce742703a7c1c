package com.global.seller.center.home.campaign.dto;

import java.io.Serializable;

/**
 * A campaign voucher as the voucher list and info replies give it.
 */
public class VoucherItemDto implements Serializable {
    public String id;
    public String voucherName;
    public int status;
    public String statusDesc;
    public int voucherChannel;
    public String channelDisplay;
    public int discountType;
    public String discountTypeDisplay;
    public String discountValue;
    public String maxDiscountValue;
    public String minimumSpend;
    public int canRedeemedCount;
    public int usageLimit;
    public int applyVoucherType;

    public String getId() {
        return id;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getVoucherChannel() {
        return voucherChannel;
    }

    public String getChannelDisplay() {
        return channelDisplay;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getDiscountTypeDisplay() {
        return discountTypeDisplay;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getMaxDiscountValue() {
        return maxDiscountValue;
    }

    public String getMinimumSpend() {
        return minimumSpend;
    }

    public int getCanRedeemedCount() {
        return canRedeemedCount;
    }

    public int getUsageLimit() {
        return usageLimit;
    }

    public int getApplyVoucherType() {
        return applyVoucherType;
    }
}
