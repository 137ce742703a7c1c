/*
 * Carries one campaign's list-level data: identity and display text, stage and status codes,
 * long-valued registration, scene, editing and presale windows, SKU count and the
 * commission-discount flag. bizType selects the campaign kind, and the predicate methods compare
 * it against the BIZ_TYPE constants. A bizType of 31 makes isRDH() true and the other predicates
 * false. IneligibleReason and CampaignTagData are plain holders for why a seller cannot join and
 * for tag labels. Every type here implements Serializable, so the whole object graph can pass
 * through Java serialization.
 */
package com.global.seller.center.home.campaign.dto;

import java.io.Serializable;
import java.util.List;

public class CampaignItemData implements Serializable {

    public static final int BIZ_TYPE_RDH = 31;

    public static final int BIZ_TYPE_FLASH_SALE = 2;

    public static final int BIZ_TYPE_PLATFORM = 3;

    public static final int BIZ_TYPE_CRAZY_DEAL = 4;

    public static final int BIZ_TYPE_VOUCHER = 6;
    public boolean isFreeShipping;
    public boolean isFlashSale;

    public String  id;
    public String  name;
    public String  description;
    public String  imgUrl;
    public String  registerStatusDesc;
    public String  actionDesc;
    public int     stage;
    public String  stageDesc;
    public int     sellerJoined;
    public long    presaleInitStartTime;
    public long    presaleInitEndTime;
    public long    registerStartTime;
    public long    registerEndTime;
    public long    sceneStartTime;
    public long    sceneEndTime;
    public long    editableStartTime;
    public long    editableEndTime;
    public int     skuCount;
    public boolean hasCommissionDiscount; //是否有返佣折扣
    public int status;
    public int bizType;
    public int brandType;


    /**
     * Reads bizType alone; the isFlashSale field above is a separate flag that this method does
     * not consult.
     */
    public boolean isFlashSale(){
        return bizType == BIZ_TYPE_FLASH_SALE;
    }

    public boolean isPlatform() {
        return bizType == BIZ_TYPE_PLATFORM;
    }

    public boolean isRDH() {
        return bizType == BIZ_TYPE_RDH;
    }

    public boolean isVoucher() {
        return bizType == BIZ_TYPE_VOUCHER;
    }

    public IneligibleReason ineligibleReason;
    public List<CampaignTagData> tags;

    public static class CampaignTagData implements Serializable {
        public String classification;
        public String campaignType;
        public String value;
    }

    public static class IneligibleReason implements Serializable {
        public String       title;
        public String       description;

        public String campaignMetricsTitle;
        public List<String> campaignMetricsList;
        public String sellerCurrentMetricsTitle;
        public List<String> sellerCurrentMetricsList;
    }
}
