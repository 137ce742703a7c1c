package com.global.seller.center.foundation.session.domain;

import java.util.List;

/**
 * One signed-in seller account as the login APIs return it: ids, shop, contact data, the session
 * id and refresh token, their expiry times and the session cookies (module). Stored as JSON.
 */
public class Account {
    public String userId;
    public String userName;
    public String sellerId;
    public String realSellerId;
    public String showNick;
    public String shorCode;
    public long shopId;
    public String shopName;
    public String storeUrl;
    public int isMaster;
    public String masterId;
    public boolean needBinddingPhone;
    public String phone;
    public String email;
    public String loginKey;
    public String avatarUrl;
    public String countryCode;
    public String newSeller;
    public String sid;
    /** 1 when the seller must change the password. */
    public int passwordStatus;
    public String refreshToken;
    public long sessionExpiredTime;
    public long tokenExpiredTime;
    public int errorCount;
    public List<String> module;

    /** The key the account signs in with: e-mail, else phone. */
    public String getLoginAccount() {
        if (loginKey != null && !loginKey.isEmpty()) {
            return loginKey;
        }
        return email != null && !email.isEmpty() ? email : phone;
    }

    /** Names the account for the mtop instance and the per-user stores: its user id. */
    public String getUserInfo() {
        return userId;
    }

    public String getDrzUserInfo() {
        return userId;
    }
}
