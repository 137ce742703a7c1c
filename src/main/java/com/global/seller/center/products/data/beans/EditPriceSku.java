/*
 * SKU row for editing price. salePrice, skuPrice and promotionDate are the serialized fields,
 * while the transient fields hold screen state that serializers honouring transient skip.
 * Promotion start and end are kept as millisecond Longs and read as Date objects that are built on
 * first access and cached. The setters keep those cached Dates in step. The outer setters create
 * PromotionDate on demand, whereas the outer getters return null while it is absent.
 */
package com.global.seller.center.products.data.beans;

import androidx.annotation.Keep;

import java.util.Date;

/**
 * Product.Sku used for Edit-Price
 */
@Keep
public class EditPriceSku extends OptValue.Sku {
    public String salePrice;
    public String skuPrice;
    public transient int losingOrders;
    public transient Product.Price sourcePrice;
    public transient String currency;
    public transient boolean competitive;
    public PromotionDate promotionDate;

    public static class PromotionDate {
        public Long end;
        public Long start;

        private transient Date mEndDate;
        private transient Date mStartDate;

        public Date getEndDate() {
            // Built lazily and reused; stays null while end is null.
            if (mEndDate == null && end != null) {
                mEndDate = new Date(end);
            }
            return mEndDate;
        }

        public Date getStartDate() {
            if (mStartDate == null && start != null) {
                mStartDate = new Date(start);
            }
            return mStartDate;
        }

        public void setEnd(Long end) {
            // Clearing both the value and the cache makes the next getEndDate return null.
            if (end == null) {
                this.end = null;
                this.mEndDate = null;
                return;
            }

            // An unchanged value does nothing. A changed value updates the cached Date in place:
            // if getEndDate returned D for 1000, setEnd(2000) makes D hold 2000.
            if (this.end == null || !this.end.equals(end)) {
                this.end = end;
                if (mEndDate != null) {
                    this.mEndDate.setTime(end);
                }
            }
        }

        public void setStart(Long start) {
            if (start == null) {
                this.start = null;
                this.mStartDate = null;
                return;
            }

            // Same rule as setEnd: an equal value is ignored, and a new value is written into any
            // cached start Date in place.
            if (this.start == null || !this.start.equals(start)) {
                this.start = start;
                if (mStartDate != null) {
                    this.mStartDate.setTime(start);
                }
            }
        }
    }

    public Date getEndDate() {
        return promotionDate == null ? null : promotionDate.getEndDate();
    }

    public Date getStartDate() {
        return promotionDate == null ? null : promotionDate.getStartDate();
    }

    public void setEnd(Long end) {
        // Creating the holder here lets setters run on a fresh SKU, whose getters return null
        // until a setter is called.
        if (promotionDate == null) {
            promotionDate = new PromotionDate();
        }

        promotionDate.setEnd(end);
    }

    public void setStart(Long start) {
        if (promotionDate == null) {
            promotionDate = new PromotionDate();
        }

        promotionDate.setStart(start);
    }
}
