/*
 * Runs auto-login for a saved account, applies the result to that account's Account object, and
 * switches the app's country, language and session for an account. autoLogin checks the account,
 * then sends userId and refreshToken to the auto-login API through requestMtop. requestMtop
 * requests three country-specific domains and adds region, language and traffic headers. On
 * success, cookies, phone, email, expiry times and sid are copied from the response into the
 * Account before the listener is notified. switchAccount runs switchCountry and then
 * persistAccount, in that order.
 */
package com.global.seller.center.foundation.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.middleware.kit.config.IMtopConfig;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.ad.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.common.MtopListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginEnviroment {

    /**
     * Same API name as MtopLoginImpl.AUTO_LOGIN_API, so both login paths call one endpoint.
     */
    public static final String AUTO_LOGIN_API = "mtop.global.seller.login.autoLogin";
    /**
     * Failure code for local checks that fail before any request is sent.
     */
    public static final String UNKNOWN_FAIL_CODE_KEY = "UNKNOWN_FAIL_CODE";

    public static void autoLogin(final AccountInfo accountInfo, final AutoLoginListener listener) {
        if (accountInfo == null) {
            if (listener != null) {
                listener.onLoginFail(UNKNOWN_FAIL_CODE_KEY, "no account info!");
            }
            return;
        }

        // accountInfo must carry an Account, since its fields are read without a null check.
        final Account account = accountInfo.getAccount();
        String userId = account.userId;
        String refreshToken = account.refreshToken;

        // Both values are sent to the API. If either is empty, the call fails at once and no
        // request is made.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(refreshToken)) {
            if (listener != null) {
                listener.onLoginFail(UNKNOWN_FAIL_CODE_KEY, "invalid account info!");
            }
            return;
        }

        Map<String, String> apiParams = new HashMap<>();
        apiParams.put("userId", userId);
        apiParams.put("refreshToken", refreshToken);

        // The saved account's own userInfo, country and language are passed, so the request is
        // made for that account's region.
        requestMtop(account.getUserInfo(), AUTO_LOGIN_API, accountInfo.getCountryName(), accountInfo.getLanguageName(), apiParams, new DegradeMtopListener() {
            /**
             * Success
             * @param ret
             * @param msg
             * @param data
             */
            @Override
            public void onResponseSuccess(String ret, String msg, JSONObject data) {
                // The Account returned by getAccount is updated before onLoginSuccess runs.
                updateAccountFromJson(account, data);
                if (listener != null) {
                    listener.onLoginSuccess(accountInfo);
                }
            }

            /**
             * Error
             * @param ret
             * @param msg
             * @param data
             */
            @Override
            public void onResponseError(String ret, String msg, JSONObject data) {
                // The server's ret and msg pass through unchanged, and no Account field is written
                // on error.
                if (listener != null) {
                    listener.onLoginFail(ret, msg);
                }
            }
        });
    }

    public static void requestMtop(String userInfo, String apiName, String country, String lang, Map<String, String> params, MtopListener listener) {
        // Domains for indexes 0, 1 and 2 are looked up for the given country, and all three are
        // handed to sendRequestWithDomains.
        IMtopConfig config = com.microsoft.clarity.bj.a.c().e();
        String[] mtopDomains = new String[]{
                config.getMtopDomain(0, country),
                config.getMtopDomain(1, country),
                config.getMtopDomain(2, country)
        };

        // The region and language headers come from the country and language arguments, not from
        // any stored setting.
        Map<String, String> mtopHeader = new HashMap<>();
        String regionID = com.microsoft.clarity.mk.CountryLanguageHelper.getRegionId(country);
        String language = com.microsoft.clarity.mk.CountryLanguageHelper.getLocaleTag(com.microsoft.clarity.mk.CountryLanguageHelper.getLocaleTag(country, lang));
        mtopHeader.put("x-i18n-regionID", regionID);
        mtopHeader.put("x-i18n-language", language);
        mtopHeader.put("traffic", "seller");

        NetUtil.sendRequestWithDomains(userInfo, mtopDomains, apiName, params, mtopHeader, listener);
    }

    /**
     * Account fields change only when both loginUserDTO and loginSession are present and non-null.
     * Otherwise, and on a null response, the account is left unchanged.
     */
    public static void updateAccountFromJson(Account account, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        //Parse UserInfo
        if (!jsonObject.isNull("loginUserDTO") && !jsonObject.isNull("loginSession")) {
            JSONObject loginUser = jsonObject.optJSONObject("loginUserDTO");
            JSONObject sessionJson = jsonObject.optJSONObject("loginSession");
            // account.module is replaced only when cookieList exists. Empty strings are dropped,
            // so an array of empty strings yields an empty list.
            JSONArray cookies = sessionJson.optJSONArray("cookieList");
            if(cookies != null){
                List<String> cookiesStrList = new ArrayList<>();
                for (int j = 0, len = cookies.length(); j < len; j++) {
                    String cookie = cookies.optString(j);
                    if (!TextUtils.isEmpty(cookie)) {
                        cookiesStrList.add(cookie);
                    }
                }
                account.module = cookiesStrList;
            }

            // A phone key that is present, even with an empty value, sets needBinddingPhone to
            // true.
            if (loginUser.has("phone")) {
                String phone = loginUser.optString("phone");
                account.phone = phone;
                account.needBinddingPhone = true;
            }

            if (loginUser.has("email")) {
                String email = loginUser.optString("email");
                account.email = email;
            }

            // Missing expiry fields read as 0 through optLong and are still passed on to
            // updateTokenExpireTime.
            long sessionExpiredTime = sessionJson.optLong("sessionExpiredTime");
            long tokenExpiredTime = sessionJson.optLong("tokenExpireTime");
            LoginModule.updateTokenExpireTime(account, sessionExpiredTime, tokenExpiredTime);
            // optString gives an empty string for a missing sid, and in that case the previous sid
            // is kept.
            String sid = sessionJson.optString("sid");
            if (!TextUtils.isEmpty(sid)) {
                account.sid = sid;
            }
        }
    }

    public interface AutoLoginListener {
        void onLoginFail(String ret, String msg);

        void onLoginSuccess(@NonNull AccountInfo accountInfo);
    }

    /**
     * 根据用户信息的国家和语言切换至指定环境
     * @param userInfo
     */
    public static void switchCountry(String userInfo) {
        // 1. Update Language Enviroment
        com.microsoft.clarity.mk.CountryLanguageHelper.setCountry(userInfo);

        // 2. Update Mtop Enviroment
        com.microsoft.clarity.ni.a.a();
        // Runs only after setCountry has applied the country from userInfo.
        com.microsoft.clarity.cj.EnvironmentHelper.getContextHolder().switchMtopCountry();
    }

    public static void switchAccount(String userInfo, String currentSessionId) {
        // The environment is switched before the session is persisted.
        switchCountry(userInfo);

        persistAccount(currentSessionId);
    }

    public static void persistAccount(String sessionId) {
        // The same session ID goes to setLanguageName and then to the persisting call, each time
        // an account is switched.
        com.microsoft.clarity.mk.CountryLanguageHelper.setLanguageName(sessionId);
        c.g().e(sessionId);
    }

}
