/*
 * Carries one page of statements, with its paging numbers and a summary block, behind plain
 * getters and setters. setTab walks the current itemList, gives each statement the tab name and
 * copies its currency onto its first row. It must therefore run after setItemList, since before
 * that it returns without effect. FinanceBeanSummary holds the summary's amount, currency code and
 * labels.
 */
package com.global.seller.center.business.wallet.finance.bean;

import java.io.Serializable;
import java.util.List;

public class RevampFinanceBean implements Serializable {

    private List<StatementBean> itemList;

    private Integer pageIndex;

    private Integer pageSize;

    private FinanceBeanSummary summary;

    /**
     * The paging fields are Integer rather than int, so a value that was never set stays null and
     * must be checked before unboxing.
     */
    private Integer totalCount;
    /**
     * Does the same pass as FinanceBean.setTab, but over itemList. Every statement gets tabName,
     * and only a statement with at least one row gets its currency copied to row 0.
     */
    public void setTab(String tabName) {
        if (itemList == null) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).tabName = tabName;
            if (itemList.get(i).statementRows != null && itemList.get(i).statementRows.size() > 0) {
                itemList.get(i).statementRows.get(0).currency = itemList.get(i).currency;
            }
        }
    }
    public List<StatementBean> getItemList() {
        return itemList;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public FinanceBeanSummary getSummary() {
        return summary;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItemList(List<StatementBean> itemList) {
        this.itemList = itemList;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSummary(FinanceBeanSummary summary) {
        this.summary = summary;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
    /**
     * Here amount is a whole-number Integer and is returned as stored, with no formatting.
     * RevampStatementBean.Summary instead keeps a Double and formats it.
     */
    public static class FinanceBeanSummary implements Serializable {
        private Integer amount;

        private String childAmountLabel;

        private String childNumberLabel;

        private String currencyCode;

        private String summaryLabel;

        private String summaryTitle;

        public Integer getAmount() {
            return amount;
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

        public void setAmount(Integer amount) {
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
