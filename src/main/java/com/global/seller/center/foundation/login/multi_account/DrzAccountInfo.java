package com.global.seller.center.foundation.login.multi_account;

import com.alibaba.fastjson.annotation.JSONField;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.domain.Account;

/**
 * An account saved by the earlier account store ("account_infos" preferences): its login key,
 * country and language, stored as JSON under the account's user id.
 */
public class DrzAccountInfo {
    public String loginAccount;
    public String countryName;
    public String languageName;
    public long lastLoginTime;
    @JSONField(serialize = false, deserialize = false)
    private transient Account account;

    public DrzAccountInfo() {
    }

    public DrzAccountInfo(Account account) {
        this.account = account;
        this.loginAccount = account.getLoginAccount();
    }

    @JSONField(serialize = false, deserialize = false)
    public void setAccount(Account account) {
        this.account = account;
    }

    /** The same account in the form the current account store keeps. */
    public AccountInfo copy2CommonAccountInfo() {
        AccountInfo info = countryName != null
                ? new AccountInfo(account, loginAccount, countryName, languageName)
                : new AccountInfo(loginAccount, account);
        info.setLastLoginTime(lastLoginTime);
        return info;
    }
}
