/*
 * Carries the detailed view of one campaign: the same identity, status, time-window and bizType
 * fields as the list item, plus seller, currency, status tabs, an agreement block, and optional
 * free-shipping and voucher configuration. The type has no behavior, and every member is a public
 * field reached by walking the nesting. Free-shipping regions, for example, sit at
 * freeShippingInfo.regionInfo.regionList, and delivery options sit at
 * freeShippingInfo.deliveryInfo.deliveryList. CampaignStatusTab, a value and code pair, serves
 * both the status tabs and the voucher channel, apply-for and discount-type choices. Every nested
 * class implements Serializable, so the graph travels as one object.
 */
package com.global.seller.center.home.campaign.dto;

import java.io.Serializable;
import java.util.List;

public class CampaignMainInfoData implements Serializable {

    public String id;
    public String name;
    public String description;
    public String imgUrl;
    public String registerStatusDesc;
    public int status;
    public int sellerJoined;
    public long registerStartTime;
    public long registerEndTime;
    public long sceneStartTime;
    public long sceneEndTime;
    public int skuCount;
    public String actionDesc;
    public int bizType;
    public long editableStartTime;
    public long editableEndTime;
    public long presaleInitStartTime;
    public long presaleInitEndTime;
    public boolean hasCommissionDiscount;
    public int brandType;
    public CampaignFreeShippingInfo freeShippingInfo;
    public VoucherConfigInfo voucherConfigInfo;
    public boolean isFlashSale;
    /**
     * Kept apart from the display text in registerStatusDesc.
     */
    public int registerStatus;

    public boolean isFreeShipping;
    public int isTest;
    public String sellerId;
    public List<CampaignStatusTab> statusTabList;
    public CampaignAgreementInfo agreementInfo;
    public String currency;
    public boolean isCurrentSellerJoined;

    public static class CampaignFreeShippingInfo implements Serializable {
        public String title;
        public String description;
        public CampaignRegionInfo regionInfo;

        public CampaignBudgetInfo budgetInfo;
        public CampaignDeliveryInfo deliveryInfo;
    }

    public static class CampaignAgreementInfo implements Serializable {
        public boolean isShow;
        public String textForSeller;
        public List<CampaignAgreeItem> agreeList;
    }

    public static class CampaignAgreeItem implements Serializable {
        public String label;
        public String value;
        /**
         * Boxed Boolean, so an item can carry null as well as true or false; unboxing a null
         * throws NullPointerException.
         */
        public Boolean isSelected;
        public String productTagName;
    }

    public static class VoucherConfigInfo implements Serializable{
        //Voucher Channel
        public List<CampaignStatusTab> voucherChannelList;

        //Apply Voucher For
        public List<CampaignStatusTab> applyVoucherList;

        //Discount Type
        public List<CampaignStatusTab> discountTypeList;

        /**
         * The boxed Double and Integer fields in this class may be null, so they must be checked
         * before arithmetic or unboxing.
         */
        public Double moneyDiscount;
        //Min. purchase req
        public Double minimumBudget;
        /**
         * Collectible and redeemable windows are each a pair of longs, start then end.
         */
        public long collectibleDateStartTime;
        public long collectibleDateEndTime;

        /*---------------FOR PERCENTAGE-------------*/
        public Double percentageDiscount;
        public Double percentageCAPLimit;
        public Integer percentageUsageLimit;
        public Integer percentageRedeemedCountLimit;


        /*---------------FOR MONEY-------------*/
        public Integer moneyUsageLimit;
        public Integer moneyRedeemedCountLimit;

        public long redeemableDateStartTime;
        public long redeemableDateEndTime;
    }

    public static class CampaignStatusTab implements Serializable {
        public String value;
        public String code;
    }

    public static class CampaignBudgetInfo implements Serializable {
        public String title;
        /**
         * Boxed, so a missing value stays null rather than defaulting to false.
         */
        public Boolean isSupport;
        public String description;
        /**
         * Minimum held as a String, so it needs parsing before any comparison.
         */
        public String minValue;
    }

    public static class CampaignDeliveryInfo implements Serializable {
        public String shippingType;
        public List<CampaignDeliveryItem> deliveryList;
    }

    public static class CampaignDeliveryItem implements Serializable {
        public String value;
        public String label;
    }

    public static class CampaignRegionInfo implements Serializable {
        public String type;
        public boolean enable;
        public String title;
        public String shippingType;
        public List<CampaignRegionItem> regionList;
        /**
         * isMandatory and isSupportEdit are independent flags beside enable.
         */
        public boolean isMandatory;
        public boolean isSupportEdit;

    }

    public static class CampaignRegionItem implements Serializable {
        public String name;
        public String id;
        public String code;
        /**
         * Per-region choice flag, read together with the region list's isMandatory and
         * isSupportEdit.
         */
        public boolean chosen;

    }

}
