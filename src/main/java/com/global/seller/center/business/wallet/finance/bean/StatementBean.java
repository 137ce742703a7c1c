package com.global.seller.center.business.wallet.finance.bean;

import com.global.seller.center.business.wallet.expandablerecycleradapter.model.ExpandableListItem;

import java.io.Serializable;
import java.util.List;

/**
 * One statement of the finance page, expanding into its breakdown rows.
 */
public class StatementBean implements Serializable, ExpandableListItem {
    public String statementNo;
    public String statementPeriod;
    public String amount;
    public String currency;
    public String tabName;
    public List<StatementItemBean> statementRows;
    private transient boolean expanded;

    /** The breakdown rows, each numbered by its place. */
    @Override
    public List<StatementItemBean> getChildItemList() {
        if (statementRows != null) {
            for (int i = 0; i < statementRows.size(); i++) {
                statementRows.get(i).index = i;
            }
        }
        return statementRows;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
