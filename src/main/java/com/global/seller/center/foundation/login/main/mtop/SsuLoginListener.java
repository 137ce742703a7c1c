/*
 * Turns a login response into either a stored session or a callback event. On error it commits a
 * failure alarm and reports onLoginFailure with errorCode.displayMessage, v or a fixed text. On
 * success it either asks for a captcha (NC_AUTH), fails when loginUserDTO or loginSession is
 * missing, or builds an Account from globalSellerDTO, loginUserDTO and loginSession. The account
 * is then dispatched to ILoginService with the LoginData given at construction, two success alarms
 * are committed and onLoginSuccess is posted. setCallback, setLoginAccountType and start() need to
 * run before the response arrives.
 */
package com.global.seller.center.foundation.login.main.mtop;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.main.OnLoginCallback;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.wc.e;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SsuLoginListener extends DegradeMtopListener {

    private WeakReference<OnLoginCallback> mCallback;
    /**
     * Set by start(); if start() never runs it stays 0, and the measured login time becomes the
     * whole current epoch time.
     */
    private long mStartTime;
    /**
     * Account name passed to dispatchLoginSuccess, taken from the email or phone according to
     * accountType. It lives on the listener, so it can keep a value from an earlier response.
     */
    private String mAccount;
    private int accountType = 0;//0邮箱登录  1手机号登录
    /**
     * May be null; the isAddAccount check guards against that, and it is passed on unchanged to
     * the account info and dispatchLoginSuccess.
     */
    private final LoginData mGlobalLoginData;

    public SsuLoginListener(LoginData loginData) {
        this.mGlobalLoginData = loginData;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCallback != null) {
            mCallback.clear();
            mCallback = null;
        }
    }

    @Override
    public void onResponseError(String api, String v, JSONObject data) {
        // The failure alarm is committed for every error before any branching.
        AppMonitor.Alarm.commitFail("Page_login", "requestLogin", api, v);
        // Message order is errorCode.displayMessage, then a non-empty v, then "login error".
        // Counts are always reported as 0 and 1. Only the displayMessage branch shows a toast,
        // even without a callback. An errorCode that is not an object returns silently.
        if (data != null && data.has("errorCode")) {
            JSONObject errorObj = data.optJSONObject("errorCode");
            if (errorObj == null) {
                return;
            }
            String displayMessage = errorObj.optString("displayMessage");
            com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                @Override
                public void run() {
                    OnLoginCallback callback = getCallback();
                    TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), displayMessage);
                    if (callback != null) {
                        callback.onLoginFailure(api, 0, 1, displayMessage);
                    }
                }
            });

        } else {
            if (!TextUtils.isEmpty(v)) {
                com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        OnLoginCallback callback = getCallback();
                        if (callback != null) {
                            callback.onLoginFailure(api, 0, 1, v);
                        }
                    }
                });

            } else {
                com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        OnLoginCallback callback = getCallback();
                        if (callback != null) {
                            callback.onLoginFailure(api, 0, 1, "login error");
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onResponseSuccess(String api, String v, final JSONObject data) {
        if (data != null) {
            // NC_AUTH means a captcha is needed, so nothing is built or dispatched.
            if (!data.isNull("loginNextStepAction")
                    && TextUtils.equals("NC_AUTH", data.optString("loginNextStepAction"))) {
                com.microsoft.clarity.cj.EnvironmentHelper.post(() -> {
                    OnLoginCallback callback = getCallback();
                    if (callback != null) {
                        callback.onOpenSecureCaptcha();
                    }
                });

                return;
            }

            Account account = new Account();

            // These two failures call onLoginFailure directly rather than through
            // EnvironmentHelper.post, and commit no alarm.
            if (data.isNull("loginUserDTO")) {
                OnLoginCallback callback = getCallback();

                if (callback != null) {
                    callback.onLoginFailure(api, 0, 1, "user data is empty");
                }
                return;
            }
            if (data.isNull("loginSession")) {
                OnLoginCallback callback = getCallback();
                if (callback != null) {
                    callback.onLoginFailure(api, 0, 1, "user data is empty");
                }
                return;
            }
            // Without globalSellerDTO, userId, realSellerId, shorCode and newSeller keep their
            // Account defaults.
            if (!data.isNull("globalSellerDTO")) {
                JSONObject globalSellerDTO = data.optJSONObject("globalSellerDTO");

                account.newSeller = globalSellerDTO.optString("newSeller");
                account.realSellerId = globalSellerDTO.optString("sellerId");
                account.shorCode = globalSellerDTO.optString("shortCode");
                account.userId = globalSellerDTO.optString("sellerAccountId");
            }

            JSONObject loginUserDTO = data.optJSONObject("loginUserDTO");
            JSONObject loginSession = data.optJSONObject("loginSession");

            String email = null;
            if (!loginUserDTO.isNull("email")) {
                email = loginUserDTO.optString("email");
            }

            // In email mode (0) a non-blank email becomes mAccount, and an empty email switches
            // the field to phone mode (1) for this and later responses. Example: empty email and
            // phone 123 give mode 1 and mAccount 123.
            account.email = email;
            if (StringHelper.isNotBlank(email)) {
                if (accountType == 0) {//只有邮箱登录才设置账号
                    mAccount = email;
                }
            }
            if (accountType == 0) {
                if (TextUtils.isEmpty(email)) {
                    accountType = 1;
                }
            }

            String userName = null;
            if (!loginUserDTO.isNull("userName")) {
                userName = loginUserDTO.optString("userName");
            }
            account.userName = userName;
            account.showNick = userName;
            // Any non-null phone marks the account for phone binding; it becomes mAccount only in
            // phone mode.
            if (loginUserDTO.has("phone") && !loginUserDTO.isNull("phone")) {
                account.needBinddingPhone = true;
                account.phone = loginUserDTO.optString("phone");
                if (accountType == 1) {//只有手机号登录才设置账号
                    mAccount = account.phone;
                }
            }

            // Fallback for when neither rule set mAccount, such as phone mode with no phone in the
            // response: a non-empty email is used.
            if (TextUtils.isEmpty(mAccount)) {
                if (!TextUtils.isEmpty(email)) {
                    mAccount = email;
                }
            }

            account.sid = !loginSession.isNull("sid") ? loginSession.optString("sid") : null;

            account.refreshToken = !loginSession.isNull("refreshToken") ? loginSession.optString("refreshToken") : null;

            // Only the session expiry is read, so 0 is passed as the token expiry; a missing
            // sessionExpiredTime also becomes 0.
            long sessionTime = loginSession.optLong("sessionExpiredTime");
            LoginModule.updateTokenExpireTime(account, sessionTime, 0L);
            // Empty cookies are dropped; a missing cookieList leaves module unset.
            JSONArray cookieArray = loginSession.optJSONArray("cookieList");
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


            // Example: start() at 1000 and a response at 3500 give 2500 ms. That time is passed
            // along with the current LoginModule account, the new account and the add-account
            // flag.
            long endTime = System.currentTimeMillis();
            long loginTime = endTime - mStartTime;
            Account currentAccount = LoginModule.getInstance().getAccount();
            com.microsoft.clarity.vc.a.b(loginTime, currentAccount, account, mGlobalLoginData != null && mGlobalLoginData.isAddAccount);

            // Dispatch passes true as the last argument and happens before the alarms and
            // callback; if the router finds no service, onLoginSuccess is still posted.
            ILoginService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
            if (service != null) {
                AccountInfo accountInfo = new AccountInfo(account, mAccount, e.a(mGlobalLoginData), e.c(mGlobalLoginData));
                service.dispatchLoginSuccess(mGlobalLoginData, mAccount, accountInfo, true);
            }

            AppMonitor.Alarm.commitSuccess("Page_login", "login");//登录成功
            AppMonitor.Alarm.commitSuccess("Page_login", "requestLogin");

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
        } else {
            // A null body is posted as a failure with "login data is empty".
            com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
                @Override
                public void run() {
                    OnLoginCallback callback = getCallback();
                    if (callback != null) {
                        callback.onLoginFailure(api, 0, 1, "login data is empty");
                    }
                }
            });

        }
    }

    @Nullable
    private OnLoginCallback getCallback() {
        return mCallback != null ? mCallback.get() : null;
    }

    /**
     * Held weakly, so a collected callback is skipped rather than kept alive.
     */
    public void setCallback(OnLoginCallback callback) {
        this.mCallback = callback != null ? new WeakReference<>(callback) : null;
    }

    /**
     * 0 selects the email and 1 the phone; onResponseSuccess may change 0 to 1.
     */
    public void setLoginAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * Call right before sending the request so the elapsed time covers only the request.
     */
    public void start() {
        mStartTime = System.currentTimeMillis();
    }
}
