/*
 * Holds one transaction-detail response as a Serializable bean. Its string fields default to ""
 * and its status defaults to 0. Beyond plain accessors it derives several values.
 * getWithdrawAmount falls back to amount, the getPositive methods strip one leading sign, the
 * getNumber methods pass those unsigned strings to l.N, and getFee subtracts the two resulting
 * numbers. TransactionDetailActivity reads these derived values to fill its withdrawal rows.
 */
package com.global.seller.center.business.wallet.transaction;

import com.global.seller.center.business.wallet.entry.bean.BankCardInfo;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.zi.l;

import java.io.Serializable;

public class TransactionDetailBean implements Serializable {
    /**
     * The activity maps codes 1 to 4 to success, processing, failed and returned. The default of 0
     * matches none of them.
     */
    private int status;
    private String actualAmount = "";
    private String withdrawAmount = "";
    private String amount = "";
    private String currency = "";
    private String dateTime = "";
    private String returnTime = "";
    private String rejectReason = "";
    private String remark = "";
    private String transactionId = "";
    private String transactionType = "";
    /**
     * Unlike the string fields, this one has no default and is null until set.
     */
    private BankCardInfo bankCardDO;

    /**
     * Strips exactly one leading "-" or "+". For example, "-98.00" becomes "98.00", while "--98"
     * becomes "-98". A null value is returned unchanged.
     */
    public String getPositiveActualAmount() {
        if (actualAmount != null) {
            if (actualAmount.startsWith("-") || actualAmount.startsWith("+")) {
                return actualAmount.substring(1);
            }
        }
        return actualAmount;
    }

    /**
     * Applies the same single-sign strip to getWithdrawAmount. That method is called again on each
     * use, so the fallback to amount is re-evaluated every time.
     */
    public String getPositiveAmount() {
        if (getWithdrawAmount() != null) {
            if (getWithdrawAmount().startsWith("-") || getWithdrawAmount().startsWith("+")) {
                return getWithdrawAmount().substring(1);
            }
        }
        return getWithdrawAmount();
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getAmount() {
        return amount;
    }

    public BankCardInfo getBankCardDO() {
        return bankCardDO;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getFee() {
        // Both operands are unsigned and unboxed from Double. For example, a withdraw amount of
        // "-100" and an actual amount of "-98" give 100.0 - 98.0 = 2.0. String.valueOf of a double
        // always includes a decimal point, so the result is "2.0".
        double i = getNumberAmount() - getNumberActualAmount();
        return String.valueOf(i);
    }

    public Double getNumberActualAmount() {
        // Passes the unsigned actual amount to l.N and returns its Double unchanged.
        return l.N(getPositiveActualAmount());
    }

    public Double getNumberAmount() {
        return l.N(getPositiveAmount());
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }


    /**
     * Returns withdrawAmount when StringHelper.isNotBlank passes for it, and amount otherwise. Callers see one value
     * whichever of the two fields the response filled.
     */
    public String getWithdrawAmount() {
        return StringHelper.isNotBlank(withdrawAmount) ? withdrawAmount : amount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCardDO(BankCardInfo bankCardDO) {
        this.bankCardDO = bankCardDO;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
