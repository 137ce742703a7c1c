/*
 * Turns a login response into either a stored session or a callback event. An error response may
 * ask for a captcha, or report a failure with error and left counts; in the six-in-one country
 * flow it instead shows a toast, logs out and returns without notifying the callback. A success
 * response either redirects to registration or builds an Account from flat fields, sets the
 * crossboard and isNewSeller preferences, dispatches the account to ILoginService and posts
 * onLoginSuccess. setParams must run before the response arrives, or no callback is notified and
 * the email sent with the account is null.
 */
package com.global.seller.center.foundation.login.main.mtop;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.main.OnLoginCallback;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.middleware.core.utils.AppUtils;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.mk.CountryLanguageHelper;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.zi.i;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class LoginListener extends DegradeMtopListener {

    private static final String Tag = "LoginListener";

    private String mCountryName;
    private String mLanguageName;
    private int mRet;
    /**
     * Filled only by error responses; a later response that lacks or fails to parse the counts
     * reports the earlier values.
     */
    private int mErrorCount;
    private int mLeftCount;
    /**
     * Switches errors to the toast-and-logout path and forces the crossboard preference to true on
     * success.
     */
    private boolean isFromSixinOneCountry;
    private String mEmail;

    /**
     * The openCaptcha value that turns an error into a captcha request instead of a failure.
     */
    private static final int OPEN_CAPTCHA = 1;

    private WeakReference<OnLoginCallback> mCallback;

    /**
     * The callback and email arrive later through setParams.
     */
    public LoginListener(boolean isFromSixinOneCountry, String countryName, String languageName) {

        this.isFromSixinOneCountry = isFromSixinOneCountry;
        this.mCountryName = countryName;
        this.mLanguageName = languageName;
    }

    /**
     * Maps CountryLanguageHelper.getCountryCode() to an upper-case code for the logo prefix. Any other value falls back to "PK".
     */
    public String getCountryCode() {
        String code = "PK";
        if ("pk".equals(CountryLanguageHelper.getCountryCode())) {
            code = "PK";
        } else if ("bd".equals(CountryLanguageHelper.getCountryCode())) {
            code = "BD";
        } else if ("lk".equals(CountryLanguageHelper.getCountryCode())) {
            code = "LK";
        } else if ("np".equals(CountryLanguageHelper.getCountryCode())) {
            code = "NP";
        } else if ("mm".equals(CountryLanguageHelper.getCountryCode())) {
            code = "MM";
        }
        return code;
    }

    @Override
    public void onDestroy() {
        // Clearing the reference stops any Runnable that is already posted from reaching the
        // callback.
        super.onDestroy();
        if (mCallback != null) {
            mCallback.clear();
            mCallback = null;
        }
    }

    @Override
    public void onResponseError(String api, String v, JSONObject data) {
        i.b("Login", "onResponseError:" + data);
        // In the six-in-one flow every error takes this path, whatever its body: toast, logout
        // through ILoginService if the router finds one, a Six_in_One failure alarm, and no
        // callback.
        if (isFromSixinOneCountry) {
            TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), LoginResources.StringRes2.lazada_login_operation_failed_please_try_again_later);
            ILoginService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
            if (service != null) {
                service.logout();
            }
            com.microsoft.clarity.ul.c.a().o();
            AppMonitor.Alarm.commitFail("Page_login", "login", "Six_in_One", api, v);
            return;
        }
        if (data != null) {
            // optInt gives 0 for a missing key, so only an explicit 1 asks for a captcha; that
            // path commits no failure alarm and sends no onLoginFailure.
            int openCaptcha = data.optInt("openCaptcha");
            if (openCaptcha == OPEN_CAPTCHA) {
                if (mCallback != null) {
                    com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                        @Override
                        public void run() {
                            OnLoginCallback callback = getCallback();
                            if (callback != null) {
                                callback.onOpenSecureCaptcha();
                            }
                        }
                    });

                }
                return;
            } else {
                String errorCountStr = data.optString("errorCount");
                String leftCountStr = data.optString("leftCount");
                // Both counts are parsed only when errorCount is non-empty. Example: "2" and "3"
                // give 2 and 3, while "2" with an empty leftCount sets mErrorCount to 2, then
                // throws, leaving mLeftCount as it was.
                if (!TextUtils.isEmpty(errorCountStr)) {
                    try {
                        mErrorCount = Integer.valueOf(errorCountStr);
                        mLeftCount = Integer.valueOf(leftCountStr);
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }

        // Reached for a null body or any non-captcha error; api becomes the failure code and v the
        // message given to the callback.
        AppMonitor.Alarm.commitFail("Page_login", "login", api, v);
        if (mCallback != null) {
            final String code = api;
            final String errorMsg = v;
            com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                @Override
                public void run() {
                    OnLoginCallback callback = getCallback();
                    if (callback != null) {
                        callback.onLoginFailure(code, mErrorCount, mLeftCount, errorMsg);
                    }
                }
            });

        }
    }

    @Override
    public void onResponseSuccess(String api, String v, final JSONObject data) {
        // The response carries session tokens, so only the event is logged
        i.b("Login", "onResponseSuccess");
        // A null body does nothing: no account, alarm or callback.
        if (data != null) {
            String redirectUrl = null;
            // isNull covers both a missing key and JSON null, leaving the value null in either
            // case; the same guard is used for the optional fields below.
            if (!data.isNull("redirectUrl")) {
                redirectUrl = data.optString("redirectUrl");
            }
            // A redirect URL that passes StringHelper.isNotBlank sends the user to registration. In that case no
            // account is built or stored.
            if (StringHelper.isNotBlank(redirectUrl)) {
                final String finalRedirectUrl = redirectUrl;
                if (mCallback != null) {
                    com.microsoft.clarity.cj.EnvironmentHelper.post(() -> {
                        OnLoginCallback callback = getCallback();
                        if (callback != null) {
                            callback.onGoToRegister(finalRedirectUrl);
                        }
                    });
                }
                return;
            }

            // errorCount is parsed only when present and numeric; otherwise the Account default
            // stays.
            Account account = new Account();
            String errorCountStr = null;
            if (!data.isNull("errorCount")) {
                errorCountStr = data.optString("errorCount");
            }
            if (!TextUtils.isEmpty(errorCountStr)) {
                try {
                    account.errorCount = Integer.valueOf(errorCountStr);
                } catch (NumberFormatException e) {
                }
            }
            String emailAddr = null;
            if (!data.isNull("email")) {
                emailAddr = data.optString("email");
            }
            // mEmail keeps the value from setParams unless the response email passes StringHelper.isNotBlank.
            if (StringHelper.isNotBlank(emailAddr)) {
                mEmail = emailAddr;
            }

            account.userName = !data.isNull("userName") ? data.optString("userName") : null;

            account.userId = !data.isNull("userId") ? data.optString("userId") : null;

            // shortCode fills sellerId, showNick and shorCode alike, while the response's sellerId
            // goes to realSellerId.
            String sellId = !data.isNull("shortCode") ? data.optString("shortCode") : null;
            account.sellerId = sellId;
            account.showNick = sellId;
            account.shorCode = sellId;

            account.realSellerId = !data.isNull("sellerId") ? data.optString("sellerId") : null;

            // optLong and optInt give 0 when shopId or isMaster is missing.
            account.shopId = data.optLong("shopId");

            account.shopName = !data.isNull("shopName") ? data.optString("shopName") : null;

            account.isMaster = data.optInt("isMaster");
            // Any non-null phone marks the account as needing phone binding and stores the number.
            if (data.has("phone") && !data.isNull("phone")) {
                account.needBinddingPhone = true;
                account.phone = data.optString("phone");
            }
            // A logoName starting with http is used as-is. Otherwise a fixed prefix ending in
            // getCountryCode() plus -seller- is stripped, and the rest is used if it starts with
            // http. Every other case passes the original, unstripped logoName to
            // AppUtils.buildImageUrl. Example: for region bd, the prefix ends in -BD-seller-.
            if (data.has("logoName") && !data.isNull("logoName")) {
                String logoName = data.optString("logoName");
                if (!TextUtils.isEmpty(logoName) && (logoName.startsWith("http") || logoName.startsWith("https"))) {
                    account.avatarUrl = logoName;
                } else {
                    String prefixUrl = "lazada-PRD-" + getCountryCode() + "-seller-";
                    if (!TextUtils.isEmpty(logoName) && logoName.startsWith(prefixUrl)) {
                        logoName = logoName.substring(prefixUrl.length());
                        if (!TextUtils.isEmpty(logoName) && (logoName.startsWith("http") || logoName.startsWith("https"))) {
                            account.avatarUrl = logoName;
                        } else {
                            account.avatarUrl = AppUtils.buildImageUrl(data.optString("logoName"), true);
                        }
                    } else {
                        account.avatarUrl = AppUtils.buildImageUrl(data.optString("logoName"), true);
                    }
                }
            }
            // A missing expiry time arrives as 0 when both times are handed to
            // LoginModule.updateTokenExpireTime.
            account.sid = !data.isNull("sid") ? data.optString("sid") : null;

            account.refreshToken = !data.isNull("refreshToken") ? data.optString("refreshToken") : null;

            long sessionTime = data.optLong("sessionExpireTime");
            long expireTime = data.optLong("tokenExpireTime");

            LoginModule.updateTokenExpireTime(account, sessionTime, expireTime);

            // The condition groups as (crossboard and region my) or six-in-one. Example:
            // crossboard true with region sg stores false, while the six-in-one flow stores true
            // whatever the response says.
            String country = CountryLanguageHelper.getRegionId(mCountryName);
            if (data.optBoolean("crossboard") && "my".equals(country) || isFromSixinOneCountry) {
                PreferenceStore.of(account.userId).putBoolean("crossboard", true);
            } else {
                PreferenceStore.of(account.userId).putBoolean("crossboard", false);
            }
            // optBoolean gives false when newSeller is missing.
            PreferenceStore.of(account.userId).putBoolean("isNewSeller", data.optBoolean("newSeller"));
            // Empty entries are dropped, so module can be shorter than the array; a missing array
            // leaves module unset.
            JSONArray cookieArray = data.optJSONArray("module");
            if (cookieArray != null) {
                account.module = new ArrayList<>();
                int size = cookieArray.length();
                for (int i = 0; i < size; i++) {
                    String cookie = cookieArray.optString(i);
                    if (!TextUtils.isEmpty(cookie)) {
                        account.module.add(cookie);
                    }
                }
            }

            // Dispatch passes null login data and false, and happens before the alarm and
            // callback; if the router finds no service, onLoginSuccess is still posted.
            ILoginService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
            if (service != null) {
                AccountInfo accountInfo = new AccountInfo(account, mEmail, mCountryName, mLanguageName);
                service.dispatchLoginSuccess(null, mEmail, accountInfo, false);
            }
            if (isFromSixinOneCountry) {
                AppMonitor.Alarm.commitSuccess("Page_login", "login", "Six_in_One");
            } else {
                AppMonitor.Alarm.commitSuccess("Page_login", "login");
            }

            if (mCallback != null) {
                com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        OnLoginCallback callback = getCallback();
                        if (callback != null) {
                            callback.onLoginSuccess();
                        }
                    }
                });

            }
        }
    }

    /**
     * A null callback turns off all notifications; the email here is replaced only by a non-blank
     * email from the response.
     */
    public void setParams(OnLoginCallback callback, String mEmail) {
        this.mCallback = callback != null ? new WeakReference<>(callback) : null;
        this.mEmail = mEmail;
    }

    @Nullable
    private OnLoginCallback getCallback() {
        return mCallback != null ? mCallback.get() : null;
    }

}
