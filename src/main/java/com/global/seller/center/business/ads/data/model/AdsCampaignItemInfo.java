/*
 * Row data for one campaign in the campaign list, with the budget and dates held as strings. Each
 * status check matches status against an AdsItemStatus value and returns false for a null or
 * unknown status.
 */
package com.global.seller.center.business.ads.data.model;

import android.text.TextUtils;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

public class AdsCampaignItemInfo implements TypeData {


    public String name;
    public String status;
    public String dailyBudget;
    public String startDate;
    public String endDate;
    public String campaignType;

    public String adEntityName;
    public String updateDate;
    public String id;
    public boolean enableEdit;
    public boolean advertiserStatus;

    @Override
    public int getDataType() {
        return AdsListViewType.TYPE_CAMPAIGN_LIST_ITEM;
    }

    public boolean isEnded() {
        return TextUtils.equals(status, AdsItemStatus.STATUS_ENDED);
    }

    public boolean isActive() {
        return TextUtils.equals(status, AdsItemStatus.STATUS_ACTIVE);
    }

    public boolean isPaused() {
        return TextUtils.equals(status, AdsItemStatus.STATUS_PAUSED);
    }

    public boolean isDisable() {
        return TextUtils.equals(status, AdsItemStatus.STATUS_DISABLED);
    }
}
