package com.microsoft.clarity.eg;

import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.microsoft.clarity.campaign.CampaignConstants;

import java.util.List;

/**
 * The campaign constants and rules under the short names most campaign screens use; each is the
 * CampaignConstants member of the same meaning. e, f and g tell whether now is within a campaign's
 * editable, registration or pre-sale window (times in seconds, as the replies give them).
 */
public class a {
    public static final String b_4 = CampaignConstants.KEY_CAMPAIGN_ID;
    public static final String c_4 = CampaignConstants.KEY_MAIN_INFO;
    public static final String a_5 = CampaignConstants.KEY_BIZ_TYPE;
    public static final String d_4 = CampaignConstants.KEY_IS_NEW_JOIN_FLOW;
    public static final String e_3 = CampaignConstants.KEY_VOUCHER_INFO_MAP;
    public static final String f_4 = CampaignConstants.KEY_SOURCE;
    public static final String g_4 = CampaignConstants.SOURCE_JOIN_PAGE;
    public static final String h = CampaignConstants.SOURCE_DETAIL_SUBMIT;
    public static final String i = CampaignConstants.SOURCE_SELECT_PRODUCT;
    public static final String j = CampaignConstants.VALUE_SOURCE;
    public static final String k = CampaignConstants.KEY_VOUCHER_EDIT;
    public static final String l = CampaignConstants.KEY_VOUCHER_ITEM;
    public static final String m = CampaignConstants.KEY_STATUS;
    public static final String n = CampaignConstants.KEY_VOUCHER_NO;
    public static final String o = CampaignConstants.KEY_CHANNEL_DISPLAY;
    public static final String q = CampaignConstants.KEY_DISCOUNT_TYPE_DISPLAY;
    public static final String w = CampaignConstants.KEY_APPLY_TO_DISPLAY;
    public static final int f = CampaignConstants.RESULT_SUBMITTED;
    public static final int g = CampaignConstants.REQUEST_CONFIRM_VOUCHER;

    public static void a(List<ProductItemData> products, boolean hideStock) {
        CampaignConstants.markInvitedProducts(products, hideStock);
    }

    public static boolean d(int bizType) {
        return CampaignConstants.isPendingBizType(bizType);
    }

    public static boolean h(int bizType) {
        return CampaignConstants.isDraftBizType(bizType);
    }

    public static boolean i(int bizType) {
        return CampaignConstants.isRdhBizType(bizType);
    }

    public static boolean j(int bizType) {
        return CampaignConstants.isVoucherBizType(bizType);
    }

    /** The label of a campaign's kind, shown on the home card's campaign tiles. */
    public static String k(android.content.Context context, int bizType) {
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

    public static boolean e(CampaignMainInfoData info) {
        return info != null && now(info.editableStartTime, info.editableEndTime);
    }

    public static boolean f(CampaignMainInfoData info) {
        return info != null && now(info.registerStartTime, info.registerEndTime);
    }

    public static boolean g(CampaignMainInfoData info) {
        return info != null && now(info.presaleInitStartTime, info.presaleInitEndTime);
    }
}
