package com.microsoft.clarity.eg;

import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;

/**
 * The campaign rules beside CampaignConstants: getTypeLabel names a campaign's kind; isInEditableTime,
 * isInRegisterTime and isInPresaleInitTime tell whether now is within a campaign's editable,
 * registration or pre-sale window (times in seconds, as the replies give them).
 */
public class CampaignHelper {
    /** The label of a campaign's kind, shown on the home card's campaign tiles. */
    public static String getTypeLabel(android.content.Context context, int bizType) {
        int label;
        switch (bizType) {
            case com.global.seller.center.home.campaign.dto.CampaignItemData.BIZ_TYPE_FLASH_SALE:
                label = com.global.seller.center.home.R.string.campaign_widget_tag_flash_sale;
                break;
            case com.global.seller.center.home.campaign.dto.CampaignItemData.BIZ_TYPE_PLATFORM:
                label = com.global.seller.center.home.R.string.campaign_widget_tag_platform;
                break;
            case com.global.seller.center.home.campaign.dto.CampaignItemData.BIZ_TYPE_CRAZY_DEAL:
                label = com.global.seller.center.home.R.string.campaign_widget_tag_crazy_deal;
                break;
            case com.global.seller.center.home.campaign.dto.CampaignItemData.BIZ_TYPE_VOUCHER:
                label = com.global.seller.center.home.R.string.campaign_widget_tag_voucher;
                break;
            case com.global.seller.center.home.campaign.dto.CampaignItemData.BIZ_TYPE_RDH:
                label = com.global.seller.center.home.R.string.campaign_widget_tag_commission;
                break;
            default:
                label = com.global.seller.center.home.R.string.campaign_widget_tag_campaign;
        }
        return context.getString(label);
    }

    private static boolean now(long start, long end) {
        long now = System.currentTimeMillis() / 1000;
        return start <= now && now <= end;
    }

    public static boolean isInEditableTime(CampaignMainInfoData info) {
        return info != null && now(info.editableStartTime, info.editableEndTime);
    }

    public static boolean isInRegisterTime(CampaignMainInfoData info) {
        return info != null && now(info.registerStartTime, info.registerEndTime);
    }

    public static boolean isInPresaleInitTime(CampaignMainInfoData info) {
        return info != null && now(info.presaleInitStartTime, info.presaleInitEndTime);
    }
}
