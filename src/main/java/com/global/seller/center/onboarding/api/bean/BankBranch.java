/*
 * Serializable holder for a bank branch entry, built either from an alias name and one value or
 * from an alias name and a list of UIEntity.Option choices.
 */
package com.global.seller.center.onboarding.api.bean;

import java.io.Serializable;
import java.util.List;

public class BankBranch implements Serializable {

    public BankBranch() {
    }

    public BankBranch(String aliasName, String value) {
        this.aliasName = aliasName;
        this.value = value;
    }

    public BankBranch(String aliasName, List<UIEntity.Option> options) {
        this.aliasName = aliasName;
        this.options = options;
    }

    public String aliasName;    //银行分行别名
    public String bankName;  //银行名称
    public String value;
    public List<UIEntity.Option> options;
    public boolean disabled;
}
