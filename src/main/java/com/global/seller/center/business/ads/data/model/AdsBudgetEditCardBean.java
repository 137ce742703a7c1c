/*
 * Row data for the single-campaign budget edit card, carrying the campaign's status, budget,
 * consumed amount and allowed budget range. Each status check compares campaignStatus with an
 * AdsItemStatus string and returns false when campaignStatus is null.
 */
package com.global.seller.center.business.ads.data.model;

import android.text.TextUtils;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;

import java.util.List;

public class AdsBudgetEditCardBean implements TypeData {

    public String campaignName;
    public String campaignStatus;
    public String currency;
    public boolean enableEdit;
    public double avgCpc;
    public boolean editing;
    public int consumedDailyBudget;
    public long dailyBudget;
    public List<Long> dailyBudgetRange;
    public String budgetNote;




    @Override
    public int getDataType() {
        return AdsListViewType.TYPE_SINGLE_CAMPAIGN_EDIT_CARD;
    }

    /**
     * The range bounds are read only when the list holds exactly two elements. For null, empty or
     * any other size, both min and max come back as 0.
     */
    public long obtainDailyBudgetMinValue() {
        if (dailyBudgetRange != null && dailyBudgetRange.size() == 2) {
            return dailyBudgetRange.get(0);
        }
        return 0;
    }

    public long obtainDailyBudgetMaxValue() {
        if (dailyBudgetRange != null && dailyBudgetRange.size() == 2) {
            return dailyBudgetRange.get(1);
        }
        return 0;
    }

    public boolean isActive() {
        return TextUtils.equals(campaignStatus, AdsItemStatus.STATUS_ACTIVE);
    }

    public boolean isEnded() {
        return TextUtils.equals(campaignStatus, AdsItemStatus.STATUS_ENDED);
    }

    public boolean isPaused() {
        return TextUtils.equals(campaignStatus, AdsItemStatus.STATUS_PAUSED);
    }

    public boolean isDisable() {
        return TextUtils.equals(campaignStatus, AdsItemStatus.STATUS_DISABLED);
    }
}
