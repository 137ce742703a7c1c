package com.microsoft.clarity.campaign;

import com.global.seller.center.home.campaign.dto.CampaignItemData;
import com.global.seller.center.home.campaign.dto.ProductItemData;

import java.util.List;

/**
 * The campaign screens' intent keys, the pages a screen is opened from, and the rules on a
 * campaign's biz type: RDH (commission invitations), draft (products saved as a draft, then
 * submitted), pending (flash sale: products with a campaign stock).
 */
public class CampaignConstants {
    public static final String KEY_CAMPAIGN_ID = "sceneId";
    public static final String KEY_MAIN_INFO = "campaign_main_info";
    public static final String KEY_BIZ_TYPE = "bizType";
    public static final String KEY_IS_NEW_JOIN_FLOW = "is_new_join_flow";
    public static final String KEY_SOURCE = "original_page";
    public static final String KEY_VOUCHER_INFO_MAP = "voucher_info_map";
    public static final String KEY_VOUCHER_ITEM = "voucher_item";
    public static final String KEY_VOUCHER_NO = "voucher_no";
    public static final String KEY_VOUCHER_EDIT = "voucher_edit";
    public static final String KEY_STATUS = "status";

    /** The pages a screen can be opened from (KEY_SOURCE). */
    public static final String VALUE_SOURCE = "join_campaign_draft";
    public static final String SOURCE_JOIN_PAGE = "join_campaign_page";
    public static final String SOURCE_DETAIL_SUBMIT = "campaign_detail_submit";
    public static final String SOURCE_SELECT_PRODUCT = "campaign_select_product";

    /** The confirm page started for a result answers this when the voucher was submitted. */
    public static final int REQUEST_CONFIRM_VOUCHER = 1001;
    public static final int RESULT_SUBMITTED = 1002;

    /** Labels of the voucher form's choices, sent with its values and shown on the confirm page. */
    public static final String KEY_CHANNEL_DISPLAY = "Voucher Channel";
    public static final String KEY_DISCOUNT_TYPE_DISPLAY = "Discount Type";
    public static final String KEY_APPLY_TO_DISPLAY = "Apply To";

    /** The rows of the voucher confirm page, in order: keys of the voucher form's values. */
    public static final String INFO_KEY_1 = "voucherName";
    public static final String INFO_KEY_2 = KEY_CHANNEL_DISPLAY;
    public static final String INFO_KEY_3 = KEY_DISCOUNT_TYPE_DISPLAY;
    public static final String INFO_KEY_4 = "discountValue";
    public static final String INFO_KEY_5 = "maxDiscountValue";
    public static final String INFO_KEY_6 = "minimumSpend";
    public static final String INFO_KEY_7 = "canRedeemedCount";
    public static final String INFO_KEY_8 = "usageLimit";
    public static final String INFO_KEY_9 = KEY_APPLY_TO_DISPLAY;

    public static boolean isRdhBizType(int bizType) {
        return bizType == CampaignItemData.BIZ_TYPE_RDH;
    }

    public static boolean isDraftBizType(int bizType) {
        return bizType == CampaignItemData.BIZ_TYPE_PLATFORM || bizType == CampaignItemData.BIZ_TYPE_CRAZY_DEAL;
    }

    public static boolean isPendingBizType(int bizType) {
        return bizType == CampaignItemData.BIZ_TYPE_FLASH_SALE;
    }

    public static boolean isVoucherBizType(int bizType) {
        return bizType == CampaignItemData.BIZ_TYPE_VOUCHER;
    }

    /** RDH rows show their sku id line; hideStock hides their stock line. */
    public static void markInvitedProducts(List<ProductItemData> products, boolean hideStock) {
        if (products == null) {
            return;
        }
        for (ProductItemData product : products) {
            if (product != null) {
                product.hideSkuIdLine = false;
                product.hideStock = hideStock;
            }
        }
    }
}
