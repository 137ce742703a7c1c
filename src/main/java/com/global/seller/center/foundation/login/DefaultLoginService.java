/*
 * Keeps the seller's sign-in session and a saved list of accounts the app can switch between. Each
 * account's profile is stored as AccountInfo JSON in the multi_account store under its user id,
 * with the ordered id list under account_ids, while the Account holding the refresh token goes
 * into SecurityGuard's dynamic data store under the same id. getAccountInfo returns an entry only
 * when both halves exist and the token is non-empty. Login success runs through
 * dispatchLoginSuccess, which switches the session, binds tracking, saves the account info and
 * loads permissions. The methods for router.service.login.ILoginService forward to the other
 * interface's methods, wrapping ServiceResultListener in IServiceResultListener.
 */
package com.global.seller.center.foundation.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import university.UniversityPresenterV2;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.global.seller.center.foundation.login.api.IBioService;
import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.login.multi_account.DrzAccountInfo;
import com.global.seller.center.foundation.login.newuser.auth.smartlock.SmartLockHelper;
import com.global.seller.center.foundation.login.newuser.bio.BioServiceImpl;
import com.global.seller.center.foundation.login.newuser.utils.AccountUtils;
import com.global.seller.center.foundation.login.newuser.utils.LazLoginUtils;
import com.global.seller.center.foundation.login.newuser.utils.LazNetUtils;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.SessionAccounts;
import com.global.seller.center.foundation.session.SessionPrefs;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.permission.role.IRolePermissionService;
import com.global.seller.center.router.api.IServiceResultListener;
import com.taobao.tao.remotebusiness.login.IRemoteLoginAdapter;
import com.taobao.tao.remotebusiness.login.onLoginListener;


import runtime.AppRuntime;

import tracking.SessionTracker;
import tracking.TrackUtils;

import service.ServiceLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultLoginService implements ILoginService, com.global.seller.center.foundation.router.service.login.ILoginService {
    /**
     * The most account ids that saveAccountInfo keeps.
     */
    public static final int MAX_ACCOUNT_COUNT = 6;
    /**
     * Preference store that holds one AccountInfo JSON per user id, plus the JSON id list under
     * KEY_ACCOUNT_IDS.
     */
    public static final String SP_MULTI_ACCOUNT = "multi_account";
    /**
     * The key of the account id list in SP_MULTI_ACCOUNT.
     */
    public static final String KEY_ACCOUNT_IDS = "account_ids";
    /**
     * Preference store read only by migrateAccountInfo, where DrzAccountInfo JSON is keyed by
     * Account.getDrzUserInfo().
     */
    public static final String SP_ACCOUNT_INFOS = "account_infos";
    public static final String API_LOGOUT = "mtop.global.seller.logout.logout";

    /**
     * Deletes the secure Account copy for this user id. It returns quietly when the security
     * manager or its store is unavailable, and any exception is ignored.
     */
    public static void removeAccountSecurity(String str) {
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(AppRuntime.getContext());
            if (securityGuardManager == null) {
                return;
            }
            IDynamicDataStoreComponent dynamicDataStoreComp = securityGuardManager.getDynamicDataStoreComp();
            if (dynamicDataStoreComp == null) {
                return;
            }
            dynamicDataStoreComp.removeStringDDpEx(str, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the Account as fastjson JSON under the user id in the dynamic data store. It returns
     * the store's result, or false when the store is unavailable or a call throws.
     */
    public static boolean putAccountSecurity(String str, Account account) {
        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(AppRuntime.getContext());
            if (securityGuardManager == null) {
                return false;
            }
            IDynamicDataStoreComponent dynamicDataStoreComp = securityGuardManager.getDynamicDataStoreComp();
            if (dynamicDataStoreComp == null) {
                return false;
            }
            return dynamicDataStoreComp.putStringDDpEx(str, JSON.toJSONString(account), 0);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads back what putAccountSecurity wrote and parses it into an Account. A missing store or
     * any exception during the read or the parse yields null.
     */
    public static Account getAccountSecurity(String str) {
        try {
            SecurityGuardManager instance = SecurityGuardManager.getInstance(AppRuntime.getContext());
            if (instance == null) {
                return null;
            }
            IDynamicDataStoreComponent dynamicDataStoreComp = instance.getDynamicDataStoreComp();
            if (dynamicDataStoreComp == null) {
                return null;
            }
            return JSON.parseObject(dynamicDataStoreComp.getStringDDpEx(str, 0), Account.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Needs both a located IRolePermissionService and a non-empty user id, else nothing loads. The
     * three permission sets are requested one after another with the same flag.
     */
    public static void loadPermissions(String str) {
        IRolePermissionService iRolePermissionService = ServiceLocator.getInstance().getService(IRolePermissionService.class);
        if (iRolePermissionService != null && !TextUtils.isEmpty(str)) {
            iRolePermissionService.loadPermission(str, true);
            iRolePermissionService.loadModuleAccess(str, true);
            iRolePermissionService.loadNewPermission(str, true);
        }
    }

    /**
     * True only when the component service reports the biz code "lazada".
     */
    public static boolean isLazada() {
        if (TextUtils.equals(ServiceLocator.getInstance().getService(IComponentService.class).getBizCode(), "lazada")) {
            return true;
        }
        return false;
    }

    /**
     * Has four outcomes. A null account gives null. No stored string gives a fresh DrzAccountInfo
     * wrapping the account. A string that parses gets the account attached and is returned. A
     * parse failure or a null parse gives null. For example, a key with no entry gives new
     * DrzAccountInfo(account) rather than null.
     */
    public static DrzAccountInfo getDrzAccountInfo(SharedPreferences sharedPreferences, Account account) {
        if (account == null) {
            return null;
        }
        String string = sharedPreferences.getString(account.getDrzUserInfo(), null);
        if (!TextUtils.isEmpty(string)) {
            try {
                DrzAccountInfo drzAccountInfo = JSON.parseObject(string, DrzAccountInfo.class);
                if (drzAccountInfo != null) {
                    drzAccountInfo.setAccount(account);
                    return drzAccountInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } else {
            return new DrzAccountInfo(account);
        }
    }

    /**
     * Nothing to set up; every method here reads its state from LoginModule, the preference stores
     * or the secure store on demand.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Copies the current user's linked accounts from the account_infos store into the
     * multi-account store, going through saveAccountInfo. Nothing happens when there is no current
     * user id or no matching Account.
     */
    @Override
    public void migrateAccountInfo() {
        Account account;
        SharedPreferences prefs = SessionPrefs.getPrefs(SP_ACCOUNT_INFOS);
        String currentUserId = SessionAccounts.getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)) {
            account = SessionAccounts.findAccount(currentUserId);
        } else {
            account = null;
        }
        if (account != null) {
            List<Account> linkedAccounts = SessionAccounts.getLinkedAccounts(account);
            // An entry whose stored JSON fails to parse gives null and is skipped. Each save
            // stamps the current time, so later accounts in this list end up with the newer
            // lastLoginTime.
            for (int i = 0; i < linkedAccounts.size(); i++) {
                DrzAccountInfo drzAccountInfo = getDrzAccountInfo(prefs, linkedAccounts.get(i));
                if (drzAccountInfo != null) {
                    saveAccountInfo(drzAccountInfo.copy2CommonAccountInfo());
                }
            }
        }
    }

    @Override
    public void autoLogin(final IServiceResultListener iServiceResultListener) {
        // Cancel and fail both arrive at the listener as onError with a null code; success reports
        // Boolean.TRUE.
        getMtopLoginAdapter().login(new onLoginListener() {
            @Override
            public void onLoginCancel() {
                iServiceResultListener.onError(null, "login cancel");
            }

            @Override
            public void onLoginFail() {
                iServiceResultListener.onError(null, "login fail");
            }

            @Override
            public void onLoginSuccess() {
                IServiceResultListener listener = iServiceResultListener;
                if (listener != null) {
                    listener.onSuccess(Boolean.TRUE);
                }
            }
        }, false);
    }

    @Override
    public boolean isLogin() {
        return AppRuntime.getAuth().isLogin();
    }

    /**
     * Builds an AccountInfo from LoginModule's current account and login email with the current
     * country and language codes. It also saves it, so the id joins the saved list. It returns
     * null when there is no account or the email is empty.
     */
    public final AccountInfo buildCurrentAccountInfo() {
        String countryCode = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();
        String languageCode = com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode();
        Account account = LoginModule.getInstance().getAccount();
        String loginEmail = LoginModule.getInstance().getLoginEmail();
        if (account == null || TextUtils.isEmpty(loginEmail)) {
            return null;
        }
        AccountInfo accountInfo = new AccountInfo(account, loginEmail, countryCode, languageCode);
        saveAccountInfo(accountInfo);
        return accountInfo;
    }

    @Override
    public Object getAccountInfo(String str) {
        AccountInfo accountInfo;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String string = com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).getString(str, null);
        if (!TextUtils.isEmpty(string) && (accountInfo = JSON.parseObject(string, AccountInfo.class)) != null) {
            Account accountSecurity = getAccountSecurity(str);
            // A profile whose secure copy is gone or has an empty refresh token counts as absent,
            // so getAllAccountInfos leaves it out.
            if (accountSecurity == null || TextUtils.isEmpty(accountSecurity.refreshToken)) {
                return null;
            }
            // The Account from the secure store replaces any account data carried in the profile
            // JSON.
            accountInfo.setAccount(accountSecurity);
            return accountInfo;
        }
        return null;
    }

    @Override
    public Object getAllAccountInfos() {
        List<String> parseArray;
        AccountInfo accountInfo;
        ArrayList<AccountInfo> arrayList = new ArrayList<>();

        String string = com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).getString(KEY_ACCOUNT_IDS, null);
        if (!TextUtils.isEmpty(string) && (parseArray = JSON.parseArray(string, String.class)) != null && !parseArray.isEmpty()) {
            for (String str : parseArray) {
                if (!TextUtils.isEmpty(str) && (accountInfo = (AccountInfo) getAccountInfo(str)) != null) {
                    arrayList.add(accountInfo);
                }
            }
        }

        // Fallback when no saved account resolves. The current session account is built and also
        // persisted by buildCurrentAccountInfo.
        if (arrayList.isEmpty()) {
            AccountInfo accountInfo2 = buildCurrentAccountInfo();
            if (accountInfo2 != null) {
                arrayList.add(accountInfo2);
            }
        }

        // Sorts newest login first. For example, lastLoginTime values 100, 300 and 200 come out as
        // 300, 200, 100, which getLoginAccountInfo relies on by taking index 0.
        if (arrayList.size() > 1) {
            Collections.sort(arrayList, (accountInfo3, accountInfo4) -> {
                if (accountInfo3.getLastLoginTime() > accountInfo4.getLastLoginTime()) {
                    return -1;
                }
                return 1;
            });
        }
        return arrayList;
    }

    @Override
    public IBioService getBioService() {
        // A new BioServiceImpl is created on every call.
        return new BioServiceImpl();
    }

    @Override
    public IRemoteLoginAdapter getMtopLoginAdapter() {
        // The same MtopLoginImpl singleton is used for login, relogin and onLoginComplete.
        return MtopLoginImpl.getInstance();
    }

    @Override
    public void logout(String str) {
        // An empty id falls back to the current user's id.
        if (TextUtils.isEmpty(str)) {
            str = LoginModule.getInstance().getUserId();
        }
        if (!TextUtils.isEmpty(str)) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("refreshToken", LoginModule.getInstance().getAccount().refreshToken);
            // The logout request carries the current account's refresh token, and no callback is
            // given, so the rest of the steps do not wait for its result.
            LazNetUtils.invokeMtop(API_LOGOUT, true, jSONObject, null);
            // Removing the id from the saved list and from the secure store keeps the account out
            // of getAllAccountInfos and the switch list.
            removeAccountInfo(str);
            LoginModule.getInstance().logout();
            UniversityPresenterV2.getInstance().unbindAccount(str);
            com.microsoft.clarity.ad.c.g().onLogout(str);
        }

        // Navigation runs even when no user id was found.
        Dragon.navigation(AppRuntime.getContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("register_login_entry")).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    @Override
    public void switchAccount(@NonNull String str, Object obj, IServiceResultListener iServiceResultListener) {
        if (obj != null) {
            AccountInfo accountInfo = (AccountInfo) obj;
            if (loginWithAccountInfo(accountInfo)) {
                if (iServiceResultListener != null) {
                    iServiceResultListener.onSuccess(accountInfo);
                }
            } else if (iServiceResultListener != null) {
                iServiceResultListener.onError(null, "add account fail");
            }
        } else {
            UniversityPresenterV2.getInstance().unbindAccount(LoginModule.getInstance().getUserId());
            MtopLoginImpl.getInstance().reloginWith((AccountInfo) getAccountInfo(str));
        }
    }

    /**
     * Needs a non-null Account with a non-null refresh token; unlike getAccountInfo, an empty
     * token passes here. The session is stored as LoginData before the switch.
     */
    public final boolean loginWithAccountInfo(AccountInfo accountInfo) {
        if (accountInfo == null) {
            return false;
        }
        Account account = accountInfo.getAccount();
        if (account == null || account.refreshToken == null) {
            return false;
        }
        new LoginData(accountInfo).saveToStorage();
        // The unbind reads LoginModule's user id before dispatchLoginSuccess switches it, so it is
        // the previous user that is unbound.
        UniversityPresenterV2.getInstance().unbindAccount(LoginModule.getInstance().getUserId());
        dispatchLoginSuccess(accountInfo.getLoginAccount(), accountInfo);
        return true;
    }

    @Override
    public void login(IServiceResultListener iServiceResultListener) {
        // The login home keeps the country the seller picks in this LoginData and hands it to the
        // flow; it starts at the app's country when that is a login country, else it is asked for.
        LoginData loginData = new LoginData();
        // Passes the LoginData's country name through CountryLanguageHelper.getCountryName and
        // stores the result back before the screen opens.
        loginData.setCountryName(com.microsoft.clarity.mk.CountryLanguageHelper.getCountryName(loginData.getCountryName()));
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an Activity.
        Dragon.navigation(AppRuntime.getContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/ssu_login_home")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .thenExtra().putParcelable("extra_login_data", loginData).start();
    }

    @Override
    public void dispatchLoginSuccess(@NonNull String str, @NonNull Object obj) {
        Account account = null;
        AccountInfo accountInfo = obj instanceof AccountInfo ? (AccountInfo) obj : null;
        if (accountInfo != null) {
            account = accountInfo.getAccount();
        } else if (obj instanceof Account) {
            account = (Account) obj;
        }

        if (!(account == null || TextUtils.isEmpty(str))) {
            // The session switch, cookies, account binding and tracking refresh all run before the
            // account is saved and permissions load, so those steps see the new user.
            LoginModule.getInstance().switchEmail(str, account);
            LoginModule.getInstance().setCookies(account.module);
            UniversityPresenterV2.getInstance().bindAccount(account.userId);
            SessionTracker.setUserId(str);
            TrackUtils.refresh();
            // A bare Account carries no account info to persist
            if (accountInfo != null) {
                saveAccountInfo(accountInfo);
            }
            loadPermissions(account.userId);
            com.microsoft.clarity.ad.c.g().onLogin(account.userId);
        }
        // Runs in every case, including when the account or the key was missing and nothing was
        // switched.
        MtopLoginImpl.getInstance().onLoginComplete();
    }

    @Override
    public void updateLoginAccount(Context context, String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            AccountInfo accountInfo = (AccountInfo) getAccountInfo(LoginModule.getInstance().getUserId());
            if (!(accountInfo == null || TextUtils.isEmpty(accountInfo.getLoginAccount()))) {
                accountInfo.setLoginAccount(str);
                String jSONString = JSON.toJSONString(accountInfo);
                com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).putString(LoginModule.getInstance().getUserId(), jSONString);
                // Also saves the new account name and str2 through SmartLockHelper.
                new SmartLockHelper(context).saveCredentialByAccount(str, str2);
            }
            AccountUtils.setLoginAccount(AccountUtils.getCurrentUserId(), str);
        }
    }

    @Override
    public void updateLoginAccountLanguage(Context context, String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            AccountInfo accountInfo = (AccountInfo) getAccountInfo(LoginModule.getInstance().getUserId());
            if (accountInfo != null) {
                accountInfo.setLanguageName(str2);
                String jSONString = JSON.toJSONString(accountInfo);
                com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).putString(LoginModule.getInstance().getUserId(), jSONString, true);
            }

            List<String> cookies = LoginModule.getInstance().getCookies();
            List<String> arrayList = new ArrayList<>();
            for (String str3 : cookies) {
                JSONObject parseObject = JSON.parseObject(str3);
                String countryCode = com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode();
                parseObject.put("_lang", LazLoginUtils.langValue(countryCode, str2));
                parseObject.put("hng", LazLoginUtils.hngValue(countryCode, str2));
                arrayList.add(parseObject.toJSONString());
            }
            // The rewritten list replaces LoginModule's cookies before refreshCookies, so the
            // refresh uses the new language values.
            LoginModule.getInstance().setCookies(arrayList);
            LazLoginUtils.refreshCookies();
        }
    }

    @Override
    public void resetLoginStatus() {
    }

    @Override
    public boolean isLoginCookieValid() {
        return true;
    }

    public void saveAccountInfo(@NonNull AccountInfo accountInfo) {
        String userId = accountInfo.getUserId();
        Account account = accountInfo.getAccount();
        // The time is stamped before serializing, so the stored JSON carries it and the sort in
        // getAllAccountInfos puts this account first.
        accountInfo.setLastLoginTime(System.currentTimeMillis());

        String jSONString = JSON.toJSONString(accountInfo);
        com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).putString(userId, jSONString);
        // The Account goes to the secure store separately, and its boolean result is not checked.
        putAccountSecurity(userId, account);

        String string = com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).getString(KEY_ACCOUNT_IDS, null);
        List parseArray;
        if (!TextUtils.isEmpty(string)) {
            parseArray = JSON.parseArray(string, String.class);
            // An id already in the list keeps its place; only new ids are appended at the end.
            if (parseArray != null && !parseArray.contains(userId)) {
                parseArray.add(userId);
            }
        } else {
            parseArray = new ArrayList();
            parseArray.add(userId);
        }

        // A list that fails to parse gives null, and the stored list is then left unchanged.
        if (parseArray != null) {
            // Only the last six account ids are kept
            if (parseArray.size() > MAX_ACCOUNT_COUNT) {
                // For example, seven ids [a,b,c,d,e,f,g] become [b,c,d,e,f,g]. The dropped id's
                // profile JSON and secure Account stay stored but are no longer listed.
                parseArray = parseArray.subList(parseArray.size() - MAX_ACCOUNT_COUNT, parseArray.size());
            }
            String jSONString2 = JSON.toJSONString(parseArray);
            com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).putString(KEY_ACCOUNT_IDS, jSONString2);
        }
        // Records the user id under the region id derived from the account's country name.
        AccountUtils.saveUser(com.microsoft.clarity.mk.CountryLanguageHelper.getRegionId(accountInfo.getCountryName()), userId);
    }

    @Override
    public boolean removeAccountInfo(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean removed = false;
        String string = com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).getString(KEY_ACCOUNT_IDS, null);
        if (!TextUtils.isEmpty(string)) {
            List<String> parseArray = JSON.parseArray(string, String.class);
            if (parseArray != null && parseArray.remove(str)) {
                String jSONString = JSON.toJSONString(parseArray);
                com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).putString(KEY_ACCOUNT_IDS, jSONString);
                com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).remove(str);
                removeAccountSecurity(str);
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public boolean removeAllAccountInfos() {
        String string = com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).getString(KEY_ACCOUNT_IDS, null);
        if (!TextUtils.isEmpty(string)) {
            List<String> parseArray = JSON.parseArray(string, String.class);
            if (parseArray != null && !parseArray.isEmpty()) {
                for (String str : parseArray) {
                    com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).remove(str);
                    removeAccountSecurity(str);
                }
            }
        }

        com.microsoft.clarity.aj.PreferenceStore.of(SP_MULTI_ACCOUNT).remove(KEY_ACCOUNT_IDS);
        return true;
    }

    @Override
    public boolean saveAccountSecurity(String str, String str2) {
        return putAccountSecurity(str, JSON.parseObject(str2, Account.class));
    }

    // The same service as callers of router.service.login.ILoginService see it.

    @Override
    public void login() {
        // A null listener, since the login screen reports no result here.
        login((IServiceResultListener) null);
    }

    /** fastLogin: the session was lost; ask first (LoginSpringBoardActivity), then log in. */
    @Override
    public void login(boolean fastLogin) {
        if (fastLogin) {
            // The activity is named by its class string and started from the application context,
            // hence NEW_TASK.
            android.content.Intent intent = new android.content.Intent().setClassName(AppRuntime.getContext(), "com.global.seller.center.foundation.login.business.LoginSpringBoardActivity");
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            AppRuntime.getContext().startActivity(intent);
        } else {
            login((IServiceResultListener) null);
        }
    }

    /** The most recently signed-in saved account, or null. */
    @Override
    public Object getLoginAccountInfo() {
        // Calling this may persist the current session account when no saved account resolves,
        // because getAllAccountInfos falls back to building it.
        List<?> infos = (List<?>) getAllAccountInfos();
        return infos.isEmpty() ? null : infos.get(0);
    }

    @Override
    public Object getAccountInfo(Object userId) {
        // A non-string id is turned into its string form; for example, a Long 123 looks up "123".
        return userId == null ? null : getAccountInfo(String.valueOf(userId));
    }

    @Override
    public void switchAccount(Object info, @NonNull Object targetInfo, boolean isAutoSwitch, ServiceResultListener<Object> listener) {
        // targetInfo is never null here, so switchAccount always takes the loginWithAccountInfo
        // path, never relogin.
        AccountInfo target = (AccountInfo) targetInfo;
        switchAccount(target.getUserId(), targetInfo, new IServiceResultListener() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    listener.onSuccess(object);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    @Override
    public void autoLogin(ServiceResultListener listener) {
        // The IServiceResultListener wrapper passes results and errors to the router listener when
        // that listener is set.
        autoLogin(new IServiceResultListener() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    listener.onSuccess(object);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    /**
     * From a login screen: loginKey is the account signed in with, info its AccountInfo. The app
     * takes the flow's country and language first, as loginWithAccountInfo does.
     */
    @Override
    public void dispatchLoginSuccess(Object loginData, @NonNull String loginKey, @NonNull Object info, boolean isRegister) {
        // LoginData from the flow takes precedence. If neither form is given, nothing is stored,
        // but the dispatch still runs.
        if (loginData instanceof LoginData) {
            ((LoginData) loginData).saveToStorage();
        } else if (info instanceof AccountInfo) {
            new LoginData((AccountInfo) info).saveToStorage();
        }
        dispatchLoginSuccess(loginKey, info);
    }

    @Override
    public void updateLoginLanguage(String language) {
        // The language serves as both the non-empty gate and the value written.
        updateLoginAccountLanguage(AppRuntime.getContext(), language, language);
    }

    @Override
    public void logout() {
        // Null makes logout use the current user id.
        logout((String) null);
    }

    @Override
    public void logout(int logoutType, boolean showLoading) {
        // Logs out the current user through logout(null), the same as logout().
        logout((String) null);
    }

    @Override
    public void updateLoginAccount(String loginAccount) {
        // An empty string goes to SmartLockHelper as the second credential value.
        updateLoginAccount(AppRuntime.getContext(), loginAccount, "");
    }

    public static boolean isAccount(Object obj) {
        return obj instanceof Account;
    }
}
