/*
 * Saved record of a logged-in account, used for multi-account switching. It holds the login name,
 * last login time, country name and language name, plus a transient session Account. The Account
 * is transient and marked to be skipped by both fastjson and Gson, so a record restored from
 * storage has it null until setAccount is called. Until then getUserId and getUserInfo return
 * null, and getCountryCode derives the region from the stored country name.
 */
package com.global.seller.center.foundation.login.multi_account.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.global.seller.center.foundation.session.domain.Account;
import com.google.gson.annotations.Expose;
import com.microsoft.clarity.mk.CountryLanguageHelper;

public class AccountInfo implements com.global.seller.center.foundation.login.api.BaseAccountInfo {
    private String loginAccount;
    private long lastLoginTime;
    private String countryName;
    private String languageName;
    @JSONField(deserialize = false, serialize = false)
    @Expose(deserialize = false, serialize = false)
    private transient Account account;

    public AccountInfo() {
    }

    /**
     * Prefers the live Account's country code. Without it, maps the saved country name back to a
     * region id through CountryLanguageHelper.
     */
    public String getCountryCode() {
        if (account != null) {
            return account.countryCode;
        } else {
            return CountryLanguageHelper.getRegionId(countryName);
        }
    }

    @JSONField(deserialize = false, serialize = false)
    public String getUserId() {
        if(account != null){
            return account.userId;
        }
        return null;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getUserInfo() {
        if (account != null){
            return account.getUserInfo();
        }
        return null;
    }

    /**
     * Delegates using the Account's own login name, so account must not be null.
     */
    public AccountInfo(Account account) {
        this(account.getLoginAccount(),account);
    }

    /**
     * Derives the country name from the Account's code, then the starting language from that name.
     * The language step reads the field set just before it, so these two assignments must stay in
     * this order.
     */
    public AccountInfo(String loginAccount, Account account) {
        this.account = account;
        this.loginAccount = loginAccount;
        this.countryName = CountryLanguageHelper.getCountryName(account.countryCode);
        this.languageName = CountryLanguageHelper.getStartLanguage(countryName);
    }

    /**
     * Writes the region id for countryName back into the passed Account, which mutates the
     * caller's object; account must not be null.
     */
    public AccountInfo(Account account, String loginAccount, String countryName, String languageName) {
        this.account = account;
        this.loginAccount = loginAccount;
        this.countryName = countryName;
        this.account.countryCode = CountryLanguageHelper.getRegionId(countryName);
        this.languageName = languageName;
    }

    @JSONField(deserialize = false, serialize = false)
    public Account getAccount() {
        return account;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setAccount(Account account) {
        this.account = account;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }
}
