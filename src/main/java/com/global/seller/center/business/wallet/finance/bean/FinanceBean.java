/*
 * Holds finance data in public fields that callers read and write directly: an earnings profile, a
 * wallet profile, a statement list, an activation flag and two page URLs. mockData fills the two
 * profiles and the statement list with fixed sample values and leaves the flag and URLs as they
 * were. setTab then stamps a tab name on each statement and copies each statement's currency onto
 * its first row. Call setTab after the list is filled, because it returns without effect while
 * statementData is null.
 */
package com.global.seller.center.business.wallet.finance.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinanceBean implements Serializable {

    public FinanceProfileBean earnings;
    public FinanceProfileBean wallet;
    public List<StatementBean> statementData;
    public boolean activate;
    public String walletActivationPageUrl;
    public String financeHelpPageUrl;

    /**
     * Replaces earnings, wallet and statementData with new objects, so earlier contents are
     * discarded. Each of the ten statements is numbered "280", then the loop index, then the
     * argument, so index 3 with argument "A" gives "2803A". All ten share the same period and
     * amount and get the same ten rows.
     */
    public void mockData(String statementNo) {
        earnings = new FinanceProfileBean();
        earnings.title = "earnings";
        earnings.tips = "tips";
        earnings.currency = "SGD";
        earnings.amount = "3,671.08";
        wallet = new FinanceProfileBean();
        wallet.title = "wallet";
        wallet.tips = "Available balance";
        wallet.currency = "SGD";
        wallet.amount = "3,671.08";

        statementData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            StatementBean statementBean = new StatementBean();
            statementBean.statementNo = "280" + i +statementNo;
            statementBean.statementPeriod = "11 February 2019 - 18 February 2019";
            statementBean.amount = "-1,856.00";
            statementBean.currency = "SGD";
            statementBean.statementRows = new ArrayList<>();
            statementBean.statementRows.add(new StatementItemBean("Opening balance from previous statement","-1,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Total amount of orders paid by customers", "1,100,123,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Shipping fee (Paid by customer)","-1,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Examplemart Promotional Fees","100,100,123,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Shipping fee (Charge by Examplemart)","-1,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Transactoin fee","1,123,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Returns","-1,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Sub-total","-1,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Closing Balance","-1,856.00"));
            statementBean.statementRows.add(new StatementItemBean("Payout Amount (SGD)","15,983,856.00"));
            statementData.add(statementBean);
        }
    }

    /**
     * Only the first row of a statement receives its currency. A statement whose row list is null
     * or empty is skipped.
     */
    public void setTab(String tabName) {
        if (statementData == null) {
            return;
        }
        for (int i = 0; i < statementData.size(); i++) {
            statementData.get(i).tabName = tabName;
            if (statementData.get(i).statementRows != null && statementData.get(i).statementRows.size() > 0) {
                statementData.get(i).statementRows.get(0).currency = statementData.get(i).currency;
            }
        }
    }
}
