package com.global.seller.center.foundation.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.session.domain.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in session of this app: the current account, the login key it signed in with and
 * every account signed in on this device. Kept in the "login_module" preferences, so a restart
 * stays signed in.
 */
public class LoginModule {
    public static final String PREFS = "login_module";
    private static final LoginModule INSTANCE = new LoginModule();

    private Context context;
    private boolean loaded;
    private Account account;
    private String loginKey;
    private List<Account> accounts = new ArrayList<>();

    public static LoginModule getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context c) {
        if (context == null && c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
            SessionPrefs.init(context);
        }
        if (!loaded && context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            fromJson(prefs.getString("state", null));
            loaded = true;
        }
    }

    /** Loads the stored session; a caller that is a Context hands it in. Ready at once after that. */
    public boolean isInitialed(OnLoginModuleCallback callback) {
        if (callback instanceof Context) {
            init((Context) callback);
        }
        return loaded;
    }

    private String toJson() {
        State state = new State();
        state.account = account;
        state.loginKey = loginKey;
        state.accounts = accounts;
        return JSON.toJSONString(state);
    }

    private void fromJson(String json) {
        State state = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, State.class);
        account = state != null ? state.account : null;
        loginKey = state != null ? state.loginKey : null;
        accounts = state != null && state.accounts != null ? state.accounts : new ArrayList<>();
    }

    private synchronized void save() {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("state", toJson()).apply();
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(toJson());
    }

    public void readFromParcel(Parcel parcel) {
        fromJson(parcel.readString());
        save();
    }

    /** Makes account the current one, signed in with loginKey, and keeps it among the accounts. */
    public synchronized void switchEmail(String loginKey, Account account) {
        this.loginKey = loginKey;
        this.account = account;
        if (account.loginKey == null) {
            account.loginKey = loginKey;
        }
        removeAccount(account.userId);
        accounts.add(0, account);
        save();
    }

    private void removeAccount(String userId) {
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(accounts.get(i).userId, userId)) {
                accounts.remove(i);
            }
        }
    }

    public void saveLoginAccount(String loginKey, Account account) {
        if (account != null) {
            account.loginKey = loginKey;
            switchEmail(loginKey, account);
        }
    }

    /** Ends the current session and drops its account from the list. */
    public synchronized void logout() {
        if (account != null) {
            removeAccount(account.userId);
        }
        account = null;
        loginKey = null;
        save();
    }

    /** Makes the current session the one requests are sent with (kept for the next start too). */
    public void registerMtopMainSession() {
        save();
    }

    public static void updateTokenExpireTime(Account account, long sessionExpiredTime, long tokenExpiredTime) {
        if (account != null) {
            account.sessionExpiredTime = sessionExpiredTime;
            account.tokenExpiredTime = tokenExpiredTime;
        }
    }

    public void updateTokenExpireTime(long sessionExpiredTime, long tokenExpiredTime) {
        updateTokenExpireTime(account, sessionExpiredTime, tokenExpiredTime);
        save();
    }

    /** The session expiry is a time in milliseconds; 0 means it was never given. */
    public boolean isSidExpired() {
        return account != null && account.sessionExpiredTime > 0 && System.currentTimeMillis() > account.sessionExpiredTime;
    }

    private Account current() {
        if (account == null) {
            account = new Account();
        }
        return account;
    }

    public Account getAccount() {
        return account;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public int getAccountSize() {
        return accounts.size();
    }

    public String getUserInfo() {
        return account != null ? account.getUserInfo() : null;
    }

    public String getUserId() {
        return account != null ? account.userId : null;
    }

    public String getRealSellerId() {
        return account != null ? account.realSellerId : null;
    }

    public String getShopName() {
        return account != null ? account.shopName : null;
    }

    public void setStoreName(String name) {
        current().shopName = name;
        save();
    }

    public String getUserName() {
        return account != null ? account.userName : null;
    }

    public String getAvatarUrl() {
        return account != null ? account.avatarUrl : null;
    }

    public void setAvatarUrl(String url) {
        current().avatarUrl = url;
        save();
    }

    public String getSellerShorCode() {
        return account != null ? account.shorCode : null;
    }

    public String getShowNick() {
        return account != null ? account.showNick : null;
    }

    public String getPhone() {
        return account != null ? account.phone : null;
    }

    public void setPhone(String phone) {
        current().phone = phone;
        save();
    }

    public long getShopId() {
        return account != null ? account.shopId : 0;
    }

    public void setShopId(long shopId) {
        current().shopId = shopId;
        save();
    }

    public String getStoreUrl() {
        return account != null ? account.storeUrl : null;
    }

    public void setStoreUrl(String url) {
        current().storeUrl = url;
        save();
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getLoginEmail() {
        return loginKey;
    }

    public String getEmail() {
        return account != null ? account.email : null;
    }

    public String getEmailOrPhone() {
        String email = getEmail();
        return TextUtils.isEmpty(email) ? getPhone() : email;
    }

    public boolean isNewSeller() {
        return account != null && ("true".equalsIgnoreCase(account.newSeller) || "1".equals(account.newSeller));
    }

    public String getToken() {
        return account != null ? account.refreshToken : null;
    }

    public void setToken(String token) {
        current().refreshToken = token;
        save();
    }

    public String getSessionId() {
        return account != null ? account.sid : null;
    }

    public void setSessionId(String sid) {
        current().sid = sid;
        save();
    }

    public List<String> getCookies() {
        return account != null && account.module != null ? account.module : new ArrayList<>();
    }

    public void setCookies(List<String> cookies) {
        current().module = cookies;
        save();
    }

    /** The stored form of the module. */
    public static class State {
        public Account account;
        public String loginKey;
        public List<Account> accounts;
    }
}
