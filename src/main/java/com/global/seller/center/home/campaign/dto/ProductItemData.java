/*
 * Carries one product or SKU row for campaign screens: identity, display prices and stock as
 * strings, editing tips, status codes, price history, and the commission-waive tiers used by the
 * commission list. As a TypeData it can be fed straight to the delegate adapter. The row's
 * commission state comes from the tier objects, with the selected one found by scanning, and
 * lastSelectCommission is the baseline that commissionChanged compares against.
 */
package com.global.seller.center.home.campaign.dto;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.home.campaign.commission.dto.CommissionItemInfo;

import java.io.Serializable;
import java.util.List;

public class ProductItemData implements Serializable, TypeData {

    public String id;
    public String sceneId;
    public String name;
    public String imgUrl;
    public String currentPrice;
    public String currentStock;
    public String promotionPrice;
    public String statusDisplay;
    public String discountDisplay;

    public boolean isUpdateStockSuccess;
    public boolean isUpdatePriceSuccess;

    public String suggestPrice;
    // 价格提示
    public String priceTips;
    // 库存提示
    public String stockTips;

    public String priceErrorTip;
    public String stockErrorTip;
    // 编辑价格
    public String editingPrice;
    public boolean isEditing;

    public String skuId;
    public String skuImg;
    public String sellerSku;
    public String skuUrl;
    public String skuName;
    public String simpleSku;
    public String sellerId;
    public String productType;
    public Boolean recommendProduct;
    public int regionId;
    public String itemId;
    public boolean hideStock;
    public boolean hideSkuIdLine = true;  //是否隐藏skuid 一行
    public String sellerName;
    public String itemCategory;
    public String itemCategoryName;
    public int isVariableCommission;

    /*1-待审核; 2-审核通过; 3-一级审核驳回; 20-不符合参与资格; 40-接受*/
    public int status;
    /**
     * statusDesc is display text kept alongside the numeric status code.
     */
    public String statusDesc;
    public String lowestOnsitePrice7d;
    public String lowestOnsitePrice30d;
    public String lowestOnsitePrice60d;
    public String lowestOnsitePrice90d;

    public String channelStock;

    public String avgOnsitePrice30d;
    public String avgOnsitePrice60d;
    public String avgOnsitePrice90d;
    public String currency;
    public String reason;
    public String rejectReason;
    public String topCategoryName;
    public String topCategoryId;
    public List<CommissionItemInfo> commissionWaiveTierList;// 佣金减免

    public CommissionItemInfo lastSelectCommission; //佣金
    public boolean hasError;
    public String errorMsg;

    public boolean isSelected;

    private boolean coinOpen;

    /**
     * No baseline counts as changed, while no selected tier counts as unchanged. Otherwise a
     * different tier id or custom price is a change: same id with customPrice -1 versus 80 returns
     * true.
     */
    public boolean commissionChanged() {
        if (lastSelectCommission == null) {
            return true;
        }
        if (obtainSelectedCommission() == null) {
            return false;
        }
        CommissionItemInfo selectedCommission = obtainSelectedCommission();
        return selectedCommission.id != lastSelectCommission.id || selectedCommission.customPrice != lastSelectCommission.customPrice;
    }

    /**
     * Returns the first selected tier in list order, or null when the list is null, empty or has
     * nothing selected.
     */
    public CommissionItemInfo obtainSelectedCommission() {
        if (commissionWaiveTierList == null || commissionWaiveTierList.isEmpty()) {
            return null;
        }
        for (int i = 0; i < commissionWaiveTierList.size(); i++) {
            if (commissionWaiveTierList.get(i).selected) {
                return commissionWaiveTierList.get(i);
            }
        }

        return null;
    }


    @Override
    public int getDataType() {
        // Every item reports type 0.
        return 0;
    }

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_APPROVED = 2;
    public static final int STATUS_REJECT = 3;
    public static final int STATUS_DISQUALIFIED = 20;
    public static final int STATUS_ACCEPT = 40;


    /**
     * Only the value 1 counts; 0, 2 or any other value returns false.
     */
    public boolean isCommissionDiscountType() {
        return isVariableCommission == 1;
    }


}
