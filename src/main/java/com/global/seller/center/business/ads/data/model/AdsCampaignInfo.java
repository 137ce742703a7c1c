/*
 * Serializable campaign details, including the budget limits, promoted products and the chosen ad
 * entity. The budget limit getters read dailyBudgetRange defensively, and AdEntityBean resolves
 * its selected value to the matching AdGroup option.
 */
package com.global.seller.center.business.ads.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AdsCampaignInfo implements Serializable {

    public Long campaignId;
    public String campaignName;
    public String campaignStatus;
    public Long startAt;
    public Long endAt;
    public String keywordBids;
    public String keywordBidType;
    public int consumedDailyBudget;
    public long dailyBudget;
    public String currency;
    public double avgCpc;
    public List<Long> dailyBudgetRange;
    public List<Product> promotedProducts;
    public AdEntityBean adEntity;
    public String budgetNote;
    public double budgetNoteNum;

    /**
     * With fewer than two elements, the max falls back to the min. A one-element list [300] gives
     * 300 for both, and null gives 0 for both.
     */
    public long getMaxDailyBudget() {
        if (dailyBudgetRange == null || dailyBudgetRange.size() < 2) {
            return getMinDailyBudget();
        }
        return dailyBudgetRange.get(1);
    }

    public long getMinDailyBudget() {
        return (dailyBudgetRange == null || dailyBudgetRange.isEmpty())
                ? 0
                : dailyBudgetRange.get(0);
    }

    public boolean isDisable() {
        return TextUtils.equals(campaignStatus, AdsItemStatus.STATUS_DISABLED);
    }

    public boolean isEnded() {
        return TextUtils.equals(campaignStatus, AdsItemStatus.STATUS_ENDED);
    }

    /**
     * Picker data for the ad entity: the option list, the selected option's value and a visibility
     * flag.
     */
    public static class AdEntityBean implements Serializable {
        public boolean visible;
        public long value;
        public List<AdGroup> options;
        /**
         * A linear scan that returns the first option whose value equals the selected value. It
         * returns null when options is null or empty, or when nothing matches.
         */
        public AdGroup getCurrentAdEntity() {
            if (options == null || options.isEmpty()) {
                return null;
            }

            for (AdGroup group : options) {
                if (value == group.value) {
                    return group;
                }
            }

            return null;
        }
    }
}
