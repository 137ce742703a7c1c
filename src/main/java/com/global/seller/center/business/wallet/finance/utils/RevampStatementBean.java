/*
 * Models one page of settlement statements: an item list, paging numbers and a summary, held in
 * nested Serializable classes. StatementItemBean and Summary both store their amount as a Double
 * but return it from getAmount as grouped, two-decimal text. So the setter and getter of that
 * property use different types. All other properties are plain get and set.
 */
package com.global.seller.center.business.wallet.finance.utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class RevampStatementBean implements Serializable {

    /**
     * This holds the nested StatementItemBean declared below, not this package's Parcelable
     * StatementItem.
     */
    private List<StatementItemBean> itemList;

    /**
     * The paging fields are Integer, so a value never set stays null rather than zero and must be
     * checked before unboxing.
     */
    private Integer pageIndex;

    private Integer pageSize;

    private Summary summary;

    private Integer totalCount;

    public List<StatementItemBean> getItemList() {
        return itemList;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Summary getSummary() {
        return summary;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItemList(List<StatementItemBean> itemList) {
        this.itemList = itemList;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One statement row: start and end dates, settlement cycle, number, status and amount, plus an
     * isBottomView flag that no other field depends on.
     */
    public static class StatementItemBean implements Serializable {

        private Double amount;

        private String currencyCode;

        private String endDate;

        /**
         * The accessors are isBottomView and setBottomView, while the field keeps the "is" prefix
         * in its name.
         */
        private boolean isBottomView;

        private String number;

        private String settleCycle;

        private String startDate;

        private String status;

        /**
         * Returns null when unset. The amount's decimal spelling is rounded HALF_UP to 2 places.
         * So 1856 gives "1,856.00", 0.125 gives "0.13", and 2.675 gives "2.68". Separators follow
         * the default locale. With scale fixed at 2, the optional third digit never appears.
         */
        public String getAmount() {
            if (amount == null) {
                return null;
            }
            // A new DecimalFormat is built on every call. The pattern groups digits by three and
            // always shows at least two decimals. Negative values keep their sign, so -1856 gives
            // "-1,856.00".
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00#");
            // BigDecimal.valueOf works from the double's shortest decimal text, not its exact
            // binary value, which is why 2.675 is treated as exactly 2.675 before rounding.
            return decimalFormat.format(BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP));
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getNumber() {
            return number;
        }

        public String getSettleCycle() {
            return settleCycle;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public boolean isBottomView() {
            return isBottomView;
        }

        /**
         * This accepts the raw Double, while getAmount returns formatted text, so getAmount's
         * result cannot be passed back here without parsing it.
         */
        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setBottomView(boolean bottomView) {
            isBottomView = bottomView;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setSettleCycle(String settleCycle) {
            this.settleCycle = settleCycle;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Summary block for the page: a title, label texts, a currency code and a total amount.
     */
    public static class Summary implements Serializable {

        private Double amount;

        private String childAmountLabel;

        private String childNumberLabel;

        private String currencyCode;

        private String summaryLabel;

        private String summaryTitle;

        /**
         * Uses the same pattern and rounding as StatementItemBean.getAmount, so the total and its
         * rows format alike. A change to one must be mirrored in the other to keep them matching.
         */
        public String getAmount() {
            if (amount == null) {
                return null;
            }
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00#");
            return decimalFormat.format(BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP));
        }

        public String getChildAmountLabel() {
            return childAmountLabel;
        }

        public String getChildNumberLabel() {
            return childNumberLabel;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getSummaryLabel() {
            return summaryLabel;
        }

        public String getSummaryTitle() {
            return summaryTitle;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setChildAmountLabel(String childAmountLabel) {
            this.childAmountLabel = childAmountLabel;
        }

        public void setChildNumberLabel(String childNumberLabel) {
            this.childNumberLabel = childNumberLabel;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setSummaryLabel(String summaryLabel) {
            this.summaryLabel = summaryLabel;
        }

        public void setSummaryTitle(String summaryTitle) {
            this.summaryTitle = summaryTitle;
        }
    }
}
