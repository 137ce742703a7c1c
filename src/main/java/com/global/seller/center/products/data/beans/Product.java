/*
 * Models one product row: a status string, review and brand codes, titles, and a list of SKUs that
 * each carry their own Price and Stock. Status predicates fold the raw status into broader online,
 * offline and in-progress groups, and the description getters turn codes into string resources or
 * display text. For editing, createPriceOptValue builds edit rows from the SKUs.
 * applyPriceOptValue and applyStockOptValue write edited rows back by position and skuId and raise
 * dirty flags, and mergeStockOptValue fills stock edit rows with current figures. getPrice,
 * getStock and the price-range getters rebuild product totals and range strings from the SKUs
 * while a dirty flag is set.
 */
package com.global.seller.center.products.data.beans;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.products.ProductResources.StringRes2;
import com.google.gson.annotations.JsonAdapter;
import com.microsoft.clarity.ak.c;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

@Keep
public class Product implements TypeData {
    public long productId;
    public String remark;
    public String imageUrl;
    public String localeTitle;
    public String enTitle;
    public String originalPriceRange;
    public String promotionPriceRange;
    public String mixMinPriceRange;
    // status 状态
    @TabName
    public String status;
    // 品牌申请状态
    public int brandStatus;
    // 审核状态
    @ReviewStatus
    public Integer subStatus;
    // PDP 浏览比例
    public String pdpViewPercent;
    // PDP链接
    public String pdpLink;
    // 订单比例
    public String orderPercent;

    @JsonAdapter(c.class)
    public Date createdAt, updatedAt;
    public int trunkSkuNumber;
    public int skuNumber;
    public List<Sku> skuList;
    public AuditInfo auditInfo;

    /**
     * 优化设置价格中间变量，操作 sku 时需要时刻 query 价格信息。
     */
    private transient Price mPrice;
    /**
     * Set when mPrice is first created; getPrice re-sums SKU prices only while this is true, and
     * clears it afterwards.
     */
    private transient boolean mPriceDirty;

    /**
     * 优化设置库存中间变量，操作 sku 时需要时刻 query 库存信息。
     */
    private transient Stock mStock;
    /**
     * Raised by applyStockOptValue and when mStock is first created; while it is set, getStock
     * re-sums SKU stock on each call.
     */
    private transient boolean mStockDirty;

    /**
     * Starts false, so the range getters return the deserialized strings unchanged until
     * applyPriceOptValue raises it; calculatePriceRange clears it only after processing a
     * non-empty SKU list.
     */
    private transient boolean mPriceRangeDirty;

    public Product() {
    }

    /**
     * Maps brandStatus codes -2 to 5 to string resources. Any other code, such as 0 or 6, returns
     * 0, which is not a resource id, so callers must treat 0 as nothing to show.
     */
    @StringRes
    public int getBrandStatusDescription() {
        switch (brandStatus) {
            default:
                return 0;
            case -2:
                return StringRes2.products_brand_status_not_select;
            case -1:
                return StringRes2.products_brand_status_not_apply;
            case 1:
                return StringRes2.products_brand_status_pending;
            case 2:
                return StringRes2.products_brand_status_rejected;
            case 3:
                return StringRes2.products_brand_status_approved;
            case 4:
                return StringRes2.products_brand_status_expired;
            case 5:
                return StringRes2.products_brand_status_draft;
        }
    }

    @StringRes
    public int getReviewStatusDescription() {
        // The switch would unbox a null subStatus and throw NullPointerException, so null is
        // handled first and yields 0.
        if (subStatus == null) {
            return 0;
        }

        switch (subStatus) {
            default:
                /* 不知道的id，不做展示 */
                return 0;
            case ReviewStatus.PASSED:
                return StringRes2.products_review_status_passed;
            case ReviewStatus.REJECTED:
                return StringRes2.products_review_status_rejected;
            case ReviewStatus.PENDING_QC:
                return StringRes2.products_review_status_pending_qc;
            case ReviewStatus.WAITING_AUDIT:
                return StringRes2.products_review_status_waiting_audit;
            case ReviewStatus.LIVE_REJECTED:
                return StringRes2.products_review_status_live_rejected;
            case ReviewStatus.LOCKED:
                return StringRes2.products_review_status_locked;
        }
    }

    /**
     * Returns the first reject reason's name, then the audit comment, then "-". Empty strings
     * count as missing, so a reason with an empty name still falls through to the comment.
     */
    @NonNull
    public String getAuditDescription() {
        // 优先展示第一条驳回原因，其次是审核备注
        if (auditInfo == null) {
            return "-";
        }

        String reason = null;
        if (auditInfo.rejectReasons != null && auditInfo.rejectReasons.size() > 0) {
            reason = auditInfo.rejectReasons.get(0).reasonName;
        }

        if (TextUtils.isEmpty(reason)) {
            reason = auditInfo.comment;
        }

        if (TextUtils.isEmpty(reason)) {
            reason = "-";
        }

        return reason;
    }

    public String getTitle() {
        return getTitle(Locale.getDefault());
    }

    /**
     * Locale.ENGLISH is language "en" with no country and equals needs an exact match, so a
     * default locale of en_US returns localeTitle, not enTitle.
     */
    public String getTitle(Locale locale) {
        if (locale.equals(Locale.ENGLISH)) {
            return enTitle;
        }
        return localeTitle;
    }

    public boolean isInactive() {
        return TabName.INACTIVE.equals(status);
    }

    public boolean isUnderReview() {
        return TabName.UNDER_REVIEW.equals(status);
    }

    /**
     * True for inProcess and also for rejected, underReview and drafting, so four raw statuses
     * fall into this one group.
     */
    public boolean isInProgress() {
        return TabName.IN_PROGRESS.equals(status) || isRejected() || isUnderReview() || isDrafting();
    }

    /**
     * True for offline, inactive, restricted and deleted.
     */
    public boolean isOffline() {
        return TabName.OFFLINE.equals(status) || isInactive() || isRestricted() || isDeleted();
    }

    public boolean isRestricted() {
        return TabName.RESTRICTED.equals(status);
    }

    public boolean isRejected() {
        return TabName.REJECTED.equals(status);
    }

    public boolean isDeleted() {
        return TabName.DELETED.equals(status);
    }

    /**
     * True for online, inSelling, noStock and uncompetitivePrice.
     */
    public boolean isOnline() {
        return TabName.ONLINE.equals(status) || isOnSale() || isNoStock() || isUncompetitivePrice();
    }

    public boolean isNoStock() {
        return TabName.NO_STOCK.equals(status);
    }

    public boolean isUncompetitivePrice() {
        return TabName.UNCOMPETITIVE_PRICE.equals(status);
    }

    public boolean isOnSale() {
        return TabName.ON_SALE.equals(status);
    }

    public boolean isDrafting() {
        return TabName.DRAFTING.equals(status);
    }

    /**
     * A missing subStatus counts as editable; only LOCKED (-4) blocks editing.
     */
    public boolean editable() {
        return subStatus == null || ReviewStatus.LOCKED != subStatus;
    }

    /**
     * Only a missing subStatus or PASSED (1) allows activation; for example, PENDING_QC (-2)
     * returns false.
     */
    public boolean activateable() {
        return subStatus == null || ReviewStatus.PASSED == subStatus;
    }

    /**
     * Writes edited stock back only when the edit list has the same size as skuList and matches it
     * position by position on skuId. A size mismatch returns false before anything changes. On
     * success, mStockDirty makes the next getStock call re-sum the SKUs.
     */
    public boolean applyStockOptValue(@NonNull OptValue<EditStockSku> data) {
        // 一样的 sku
        if (skuList == null || skuList.isEmpty() ||
            data.sku == null || data.sku.isEmpty() ||
            data.sku.size() != skuList.size()) {
            return false;
        }

        for (int i = 0; i < skuList.size(); i++) {
            EditStockSku skuInfo = data.sku.get(i);
            Sku product = skuList.get(i);

            if (!Objects.equals(product.skuId, skuInfo.skuId)) {
                return false;
            }

            product.applyEditStockSku(skuInfo);
        }
        mStockDirty = true;
        return true;
    }

    /**
     * Uses the same positional skuId matching as applyStockOptValue, but for prices. Success marks
     * the three price range strings for recalculation on their next read.
     */
    public boolean applyPriceOptValue(@NonNull OptValue<EditPriceSku> data) {
        // 一样的 sku
        if (skuList == null || skuList.isEmpty() ||
            data.sku == null || data.sku.isEmpty() ||
            data.sku.size() != skuList.size()) {
            return false;
        }

        for (int i = 0; i < skuList.size(); i++) {
            EditPriceSku skuInfo = data.sku.get(i);
            Sku product = skuList.get(i);

            if (!Objects.equals(product.skuId, skuInfo.skuId)) {
                return false;
            }

            product.applyEditPriceSku(skuInfo);
        }
        mPriceRangeDirty = true;
        return true;
    }

    /**
     * Matches edit rows to SKUs by skuId instead of by position and skips rows whose skuId is not
     * in the product. Each matched row gets the product image as its cover, plus the SKU's variant
     * name and stock figures.
     */
    public void mergeStockOptValue(@NonNull OptValue<EditStockSku> data) {
        if (skuList == null || skuList.isEmpty() ||
            data.sku == null || data.sku.isEmpty()) {
            return;
        }

        final Map<String, Sku> products = new HashMap<>();
        for (Sku product : skuList) {
            products.put(product.skuId, product);
        }

        for (EditStockSku skuInfo : data.sku) {
            // Because remove is used instead of get, a skuId repeated in data.sku is merged only
            // at its first occurrence. If skuList itself repeats a skuId, the map keeps the last
            // SKU with that id.
            final Sku product = products.remove(skuInfo.skuId);
            if (product == null) {
                // 跳过商品中没有的 sku
                continue;
            }

            skuInfo.cover = imageUrl;
            product.mergeEditStockSku(skuInfo);
        }
    }

    @NonNull
    public OptValue<EditPriceSku> createPriceOptValue() {
        final OptValue<EditPriceSku> data = new OptValue<>();

        if (skuList != null) {
            data.sku = new ArrayList<>();
            for (int i = 0; i < skuList.size(); ++i) {
                EditPriceSku editPriceSku = skuList.get(i).toEditPriceSku();
                editPriceSku.cover = this.imageUrl;
                data.sku.add(editPriceSku);
            }
        }
        return data;
    }

    /**
     * Lazily totals SKU prices: competitive becomes true if any SKU is competitive, and
     * losingOrders is the sum, so 3 and 5 give 8. SKUs without a price are skipped. On the first
     * call with a null skuList, the new Price keeps its default values.
     */
    @NonNull
    public Price getPrice() {
        if (mPrice == null) {
            mPrice = new Price();
            mPriceDirty = true;
        }

        if (mPriceDirty && skuList != null) {
            // Clears the previous totals so that repeated recomputation does not keep adding to
            // them.
            mPrice.reset();
            for (int i = 0; i < skuList.size(); ++i) {
                Price price = skuList.get(i).skuPrice;
                if (price == null) {
                    continue;
                }

                mPrice.competitive |= price.competitive;
                mPrice.losingOrders += price.losingOrders;
            }
        }
        mPriceDirty = false;
        return mPrice;
    }

    public String getOriginalPriceRange() {
        if (mPriceRangeDirty) {
            calculatePriceRange();
        }
        return originalPriceRange;
    }

    public String getPromotionPriceRange() {
        if (mPriceRangeDirty) {
            calculatePriceRange();
        }
        return promotionPriceRange;
    }

    public String getMixMinPriceRange() {
        if (mPriceRangeDirty) {
            calculatePriceRange();
        }
        return mixMinPriceRange;
    }

    /**
     * Sums stock and avgOrder across SKUs and sets lowStock or noStock if any SKU has them set.
     * SKUs without a Stock are skipped. minStock is not aggregated and stays 0 after reset.
     */
    @NonNull
    public Stock getStock() {
        if (mStock == null) {
            mStock = new Stock();
            mStockDirty = true;
        }

        if (mStockDirty && skuList != null) {
            mStock.reset();
            for (int i = 0; i < skuList.size(); ++i) {
                Stock stock = skuList.get(i).skuStock;
                if (stock == null) {
                    continue;
                }

                mStock.avgOrder += stock.avgOrder;
                mStock.lowStock |= stock.lowStock;
                mStock.noStock |= stock.noStock;
                mStock.stock += stock.stock;
            }
        }
        return mStock;
    }

    /**
     * Builds three range strings in one pass: original prices, promotion prices active now, and
     * each SKU's lowest effective price. Example: SKU A has original 100 and a running promotion
     * of 80, SKU B has original 120 and no promotion, and the currency is USD. That gives original
     * "100 - 120 USD", promotion "80 USD" and mixed "80 - 120 USD".
     */
    private void calculatePriceRange() {
        // A null or empty list returns before the flag is cleared, so the strings keep their
        // previous values.
        if (skuList == null || skuList.isEmpty()) {
            return;
        }

        long minOriginalPrice = Long.MAX_VALUE;
        long maxOriginalPrice = Long.MIN_VALUE;
        long minPromotionPrice = Long.MAX_VALUE;
        long maxPromotionPrice = Long.MIN_VALUE;

        //预计最低价
        long minMixPrice = Long.MAX_VALUE;
        //预计最高价
        long maxMixPrice = Long.MIN_VALUE;

        // The label uses the last non-null currency found, so SKUs with different currencies share
        // one label.
        String currency = "";
        for (Sku sku : skuList) {
            final Price price = sku.skuPrice;
            if (price == null) {
                continue;
            }

            if (price.currency != null) {
                currency = price.currency;
            }

            final Long originalPrice_ = price.originalPrice;
            // A missing original price counts as 0 and can pull the minimum down to 0.
            final long originalPrice = originalPrice_ == null ? 0 : originalPrice_;
            if (originalPrice < minOriginalPrice) {
                minOriginalPrice = originalPrice;
            }

            if (originalPrice > maxOriginalPrice) {
                maxOriginalPrice = originalPrice;
            }

            long minSkuPrice = originalPrice;
            final Long promotionPrice = price.promotionPrice;
            final Date startAt = price.promotionStart;
            final Date endAt = price.promotionEnd;
            long now = System.currentTimeMillis();

            // A promotion counts only when its price, start and end are all present and now falls
            // within start and end inclusive. Otherwise the SKU's effective price is its original
            // price.
            if (promotionPrice != null && startAt != null && endAt != null) {
                if (now >= startAt.getTime() && now <= endAt.getTime()) {
                    if (promotionPrice < minPromotionPrice) {
                        minPromotionPrice = promotionPrice;
                    }

                    if (promotionPrice > maxPromotionPrice) {
                        maxPromotionPrice = promotionPrice;
                    }

                    minSkuPrice = Math.min(minSkuPrice, promotionPrice);
                }
            }

            // The mixed range spans the per-SKU lowest prices, not the overall minimum and maximum
            // of all prices.
            minMixPrice = Math.min(minMixPrice, minSkuPrice);
            maxMixPrice = Math.max(maxMixPrice, minSkuPrice);

        }

        // If Long.MAX_VALUE is still in place, no SKU supplied a value and the result is null;
        // equal bounds print a single value without a dash.
        if (minOriginalPrice == Long.MAX_VALUE) {
            originalPriceRange = null;
        } else if (minOriginalPrice == maxOriginalPrice) {
            originalPriceRange = String.format(Locale.getDefault(), "%d %s", minOriginalPrice, currency);
        } else {
            originalPriceRange = String.format(Locale.getDefault(), "%d - %d %s", minOriginalPrice, maxOriginalPrice, currency);
        }

        if (minPromotionPrice == Long.MAX_VALUE) {
            promotionPriceRange = null;
        } else if (minPromotionPrice == maxPromotionPrice) {
            promotionPriceRange = String.format(Locale.getDefault(), "%d %s", minPromotionPrice, currency);
        } else {
            promotionPriceRange = String.format(Locale.getDefault(), "%d - %d %s", minPromotionPrice, maxPromotionPrice, currency);
        }
        if (minMixPrice == Long.MAX_VALUE) {
            mixMinPriceRange = null;
        } else if (minMixPrice == maxMixPrice) {
            mixMinPriceRange = String.format(Locale.getDefault(), "%d %s", minMixPrice, currency);
        } else {
            mixMinPriceRange = String.format(Locale.getDefault(), "%d - %d %s", minMixPrice, maxMixPrice, currency);
        }
        mPriceRangeDirty = false;
    }

    /**
     * Every Product reports the same data type, 0.
     */
    @Override
    public int getDataType() {
        return 0;
    }

    /**
     * One variant of the product, holding its own price and stock and converting to and from edit
     * rows.
     */
    public static class Sku  {
        public String skuId;
        public String variant;
        public String shopSku;
        public String sellerSku;
        public Price skuPrice;
        public Stock skuStock;

        @NonNull
        public EditPriceSku toEditPriceSku() {
            final EditPriceSku sku = new EditPriceSku();
            // Both id fields of the edit row get the same skuId.
            sku.sSkuId = sku.skuId = skuId;
            sku.sellerSku = sellerSku;
            sku.setName(variant);
            if (skuPrice != null) {
                skuPrice.bindEditPriceSku(sku);
            }
            return sku;
        }

        /**
         * Creates a Price on demand, so an edit can be applied to a SKU that arrived without one.
         */
        public void applyEditPriceSku(@NonNull EditPriceSku data) {
            if (skuPrice == null) {
                skuPrice = new Price();
            }
            skuPrice.applyEditPriceSku(data);
        }

        public void applyEditStockSku(@NonNull EditStockSku data) {
            if (skuStock == null) {
                skuStock = new Stock();
            }
            skuStock.applyEditStockSku(data);
        }

        /**
         * The name is always set; stock figures are copied only if this SKU has a Stock.
         */
        public void mergeEditStockSku(@NonNull EditStockSku data) {
            data.setName(variant);
            if (skuStock != null) {
                skuStock.mergeEditStockSku(data);
            }
        }
    }

    public static class Price  {

        public String currency;
        public Long originalPrice;
        public Long promotionPrice;
        @JsonAdapter(c.class)
        public Date promotionStart;
        @JsonAdapter(c.class)
        public Date promotionEnd;
        public boolean competitive;
        public long competitorPrice;
        public String competitorUrl;

        /**
         * 丢失订单数
         */
        public int losingOrders;

        /**
         * Keeps a link back to this Price in sourcePrice. Prices are passed as decimal strings and
         * dates as epoch milliseconds, with null where a value is missing.
         */
        public void bindEditPriceSku(@NonNull EditPriceSku data) {
            data.sourcePrice = this;
            data.competitive = competitive;
            data.losingOrders = losingOrders;
            data.currency = currency;
            data.skuPrice = originalPrice == null ? null : originalPrice.toString();
            data.salePrice = promotionPrice == null ? null : promotionPrice.toString();
            data.setStart(promotionStart == null ? null : promotionStart.getTime());
            data.setEnd(promotionEnd == null ? null : promotionEnd.getTime());
        }

        /**
         * Reverses bindEditPriceSku. Null or empty price text becomes null, while text that
         * Long.valueOf cannot parse, such as "12.5", throws NumberFormatException.
         */
        public void applyEditPriceSku(@NonNull EditPriceSku data) {
            competitive = data.competitive;
            losingOrders = data.losingOrders;
            currency = data.currency;
            originalPrice = data.skuPrice == null || TextUtils.isEmpty(data.skuPrice) ? null : Long.valueOf(data.skuPrice);
            promotionPrice = data.salePrice == null || TextUtils.isEmpty(data.salePrice) ? null : Long.valueOf(data.salePrice);
            promotionStart = data.getStartDate();
            promotionEnd = data.getEndDate();
        }

        /**
         * Clears every field so the instance can be reused as the running total in getPrice.
         */
        public void reset() {
            competitive = false;
            competitorPrice = 0;
            competitorUrl = null;
            currency = null;
            originalPrice = null;
            promotionPrice = null;
            promotionStart = null;
            promotionEnd = null;
            losingOrders = 0;
        }
    }

    public static class Stock {

        public int stock;
        public long avgOrder;
        public boolean noStock;
        public boolean lowStock;
        public int minStock;

        /**
         * Sellable stock, when given, replaces the current value; a non-zero modifyStock is then
         * added as a delta. For example, sellable 10 with modifyStock -3 gives 7, and with no
         * sellable value a stock of 5 plus 2 gives 7.
         */
        public void applyEditStockSku(@NonNull EditStockSku data) {
            Integer sellableSock = data.getSellableSock();
            if (sellableSock != null) {
                stock = sellableSock;
            }

            if (data.modifyStock != null && data.modifyStock != 0) {
                stock += data.modifyStock;
            }
        }

        /**
         * Copies avgOrder, lowStock, noStock and minStock onto the edit row; the stock count
         * itself is not copied.
         */
        public void mergeEditStockSku(@NonNull EditStockSku data) {
            // 必须先保留原来的值.
            data.sourceStock = this;

            data.avgOrder = avgOrder;
            data.lowStock = lowStock;
            data.noStock = noStock;
            data.minStock = minStock;
        }

        /**
         * Zeroes every field before getStock re-sums the SKUs.
         */
        public void reset() {
            avgOrder = 0;
            lowStock = false;
            minStock = 0;
            noStock = false;
            stock = 0;
        }
    }

    /**
     * getAuditDescription reads the first reject reason's name here and falls back to comment.
     */
    public static class AuditInfo {
        public List<RejectReason> rejectReasons;
        public String comment;

        public static class RejectReason {
            public String reasonId;
            public String reasonName;
            public String recommendation;
        }
    }
}
