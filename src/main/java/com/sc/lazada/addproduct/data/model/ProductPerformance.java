/*
 * Describes one product's results after an advisor boost: its identity, image, link, status, boost
 * date, and three metrics given as CountChange values. It is a TypeData row for the delegate
 * adapter and always reports type 1.
 */
package com.sc.lazada.addproduct.data.model;

import androidx.annotation.IntDef;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.microsoft.clarity.oj.StringHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductPerformance implements TypeData {
    @IntDef({STATUS_PENDING_BOOST, STATUS_BOOSTED, STATUS_IMPROVED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * These are the status values for performStatus; the Status IntDef lets lint check what is
     * assigned to it.
     */
    public static final int STATUS_PENDING_BOOST = 1;
    public static final int STATUS_BOOSTED = 2;
    public static final int STATUS_IMPROVED = 3;

    public long productId;
    public String productName;
    public String mainImageUrl;
    public int performStatus;
    public String boostedOn;
    public CountChange visitors;
    public CountChange orders;
    public CountChange revenue;
    public String pdpLink;

    @Override
    public int getDataType() {
        return 1;
    }

    public static class CountChange {
        public String count;
        public String growthRate;
        public String unit;

        /**
         * Passes count through StringHelper.valueOrDash for display.
         */
        public String getShowValue() {
            return StringHelper.valueOrDash(count);
        }

        /**
         * Uses the same rule as Performance.isPositive: null, empty or "-" count as positive, and
         * otherwise a leading "-", as in "-2.1%", marks a drop.
         */
        public boolean isPositive() {
            return growthRate == null || growthRate.length() == 0 || growthRate.equals("-") ||
                    !growthRate.startsWith("-");
        }
    }



}
