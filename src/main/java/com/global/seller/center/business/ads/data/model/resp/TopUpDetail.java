/*
 * Top-up configuration with amount options (mapped from the "options" JSON key), payment methods
 * and a store-earning flag. Its helpers find the selected amount and method and decide whether a
 * top-up can go ahead. In both lists, an entry counts as selected only when selected is set and
 * disable is clear.
 */
package com.global.seller.center.business.ads.data.model.resp;

import com.global.seller.center.business.ads.data.model.Amount;
import com.global.seller.center.business.ads.data.model.PaymentMethod;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class TopUpDetail {

    public boolean enable;
    public int defaultFrequency;
    public long threshold;
    public boolean sufficientStoreEarning;
    public String currency;
    @SerializedName("options")
    public List<Amount> amounts;
    public List<PaymentMethod> methods;

    /**
     * When validAmount is true, at least one amount option is needed; otherwise the result is just
     * sufficientStoreEarning.
     */
    public boolean canTopUp(boolean validAmount) {
        return validAmount ? amounts != null && !amounts.isEmpty() : sufficientStoreEarning;
    }

    /**
     * Returns the index of the first enabled, selected amount, or -1 when the list is null or no
     * entry qualifies.
     */
    public int getAmountSelectedPosition() {
        if (amounts == null) {
            return -1;
        }
        for (int i = 0; i < amounts.size(); i++) {
            Amount amount = amounts.get(i);
            if (!amount.disable && amount.selected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same rule as for amounts, applied to the payment methods list.
     */
    public int getMethodSelectedPosition() {
        if (methods == null) {
            return -1;
        }
        for (int i = 0; i < methods.size(); i++) {
            PaymentMethod method = methods.get(i);
            if (!method.disable && method.selected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Falls back to the first option, even if it is disabled or unselected, when no later option
     * is both enabled and selected; index 0 itself is never tested. Example: [A, B selected, C
     * selected] gives B, and [A selected but disabled, B] gives A.
     */
    @Nullable
    public Amount getRecommendAmount() {
        if (amounts == null || amounts.isEmpty()) {
            return null;
        }
        Amount select = amounts.get(0);
        for (int i = 1; i < amounts.size(); i++) {
            Amount amount = amounts.get(i);
            if (!amount.disable && amount.selected) {
                select = amount;
                break;
            }
        }
        return select;
    }
}
