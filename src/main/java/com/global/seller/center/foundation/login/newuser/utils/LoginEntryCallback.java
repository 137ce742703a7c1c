/*
 * Reacts to each outcome of a login started from the entry page. Each outcome is reported to
 * AppTracker under page "Page_loginnew_entry", with the entry point appended to the event name,
 * and the user is then routed to the next screen or guide. Every handler first checks that the
 * activity is non-null and hides its loading indicator. Timed events measure elapsed realtime from
 * when this instance was created, not from any later call.
 */
package com.global.seller.center.foundation.login.newuser.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.login.newuser.LazForgetResetActivity;
import com.global.seller.center.foundation.login.newuser.LazLoginBaseActivity;
import com.global.seller.center.foundation.login.newuser.LazOtpLoginActivity;
import com.global.seller.center.foundation.login.newuser.LazSetPasswordActivity;
import com.global.seller.center.foundation.login.newuser.model.CommonLoginCallback;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.taobao.orange.OrangeConfig;

import java.util.HashMap;
import java.util.Map;

import appcontext.AppContextHolder;
import service.ServiceLocator;
import toast.ToastUtils;
import tracker.AppTracker;

public class LoginEntryCallback implements CommonLoginCallback {

    public LazLoginBaseActivity activity;
    public final String pageName = "Page_loginnew_entry";
    /**
     * Set when the instance is constructed and never reset. With startTime 1000 and success
     * arriving at 3500, the tracked opt_time is "2500" milliseconds.
     */
    public long startTime = SystemClock.elapsedRealtime();
    /**
     * Appended to every event name. For example, "email" gives
     * "Page_loginnew_entry_login_fail_email" on failure.
     */
    public String entryPoint;

    public LoginEntryCallback(LazLoginBaseActivity activity, String entryPoint) {
        this.activity = activity;
        this.entryPoint = entryPoint;
    }

    @Override
    public void onLoginFailed(String account, String retCode, String retMsg) {
        if (activity != null) {
            activity.hideLazLoading();
            // Shows the server message when it is non-empty and the generic failure string
            // otherwise. The tracked retMsg below is still the raw value, which may be empty or
            // null.
            String errorMsg = TextUtils.isEmpty(retMsg) ? AppContextHolder.getContext().getResources().getString(R.string.lazada_login_buyer_failed) : retMsg;
            ToastUtils.showToast(AppContextHolder.getContext(), errorMsg);
            Map<String, String> customMap = new HashMap<>();
            customMap.put("retCode", retCode);
            customMap.put("retMsg", retMsg);
            String failEvent = "Page_loginnew_entry_login_fail_" + entryPoint;
            AppTracker.commitClickEvent(pageName, failEvent, customMap);
        }
    }

    @Override
    public void onLoginSuccess(String account) {
        // Only hides the loading indicator and tracks the elapsed time; no navigation happens in
        // this handler.
        if (activity != null) {
            activity.hideLazLoading();
            long opt_time = SystemClock.elapsedRealtime() - startTime;
            Map<String, String> customMap = new HashMap<>();
            customMap.put("opt_time", String.valueOf(opt_time));
            String successEvent = "Page_loginnew_entry_login_succ_" + entryPoint;
            AppTracker.commitClickEvent(pageName, successEvent, customMap);
        }
    }

    @Override
    public void shouldNcAuth(String account, String url) {
        if (activity != null) {
            AppTracker.commitClick(pageName, "Page_loginnew_entry" + "_auth_" + entryPoint);
            activity.hideLazLoading();
            // Opens the verification URL in a container page, passing request code 101.
            ServiceLocator.getInstance().getService(IContainerService.class).gotoContainerPage(this.activity, false, 101, url, null);
        }
    }

    @Override
    public void onRegisterSuccess(String account, String registerToken) {
        if (activity != null) {
            String registerEvent = "Page_loginnew_entry"+ "_register_" + entryPoint;
            AppTracker.commitClick(pageName, registerEvent);
            activity.hideLazLoading();
            // Boolean.parseBoolean is true only for "true" in any letter case, so a config value
            // such as "yes", or null, sends the user to the register guide instead of the password
            // screen. The default argument is "true".
            boolean needPassword = Boolean.parseBoolean(OrangeConfig.getInstance().getConfig("LOGIN_PAGE", "needPassword", "true"));
            // 去设置密码或者完成引导
            if (needPassword) {
                LazSetPasswordActivity.newInstance(activity, registerToken);
            } else {
                LazLoginUtils.completeRegisterGuide();
            }
        }
    }

    @Override
    public void shouldCompletePhone(String account, String ticket, String tag) {
        if (activity != null) {
            activity.hideLazLoading();
            String registerEvent = "Page_loginnew_entry" + "_complete_phone_" + entryPoint;
            // The OTP screen is launched before tracking, so the tracked opt_time runs from
            // construction up to this launch.
            LazOtpLoginActivity.newInstance(this.activity, ticket, tag);
            long opt_time = SystemClock.elapsedRealtime() - startTime;
            Map<String, String> customMap = new HashMap<>();
            customMap.put("opt_time", String.valueOf(opt_time));
            AppTracker.commitClickEvent(pageName, registerEvent, customMap);
        }
    }

    @Override
    public void shouldModifyPassword(String account, String ticket) {
        if (activity != null) {
            String modifyEvent = "Page_loginnew_entry"+ "_modify_" + entryPoint;
            AppTracker.commitClick(pageName, modifyEvent);
            activity.hideLazLoading();
            // The account and ticket are passed unchanged to the reset screen.
            LazForgetResetActivity.newInstance(activity, account, ticket);
        }
    }

    @Override
    public void shouldSecondVerification(String account, String ticket, String tag, String url) {
        if (activity != null) {
            activity.hideLazLoading();
            String secondVerifyEvent = "Page_loginnew_entry"+ "_secondverify_" + entryPoint;
            AppTracker.commitClick(pageName, secondVerifyEvent);
            activity.hideLazLoading();
            // Opens the second-verification URL with request code 102.
            ServiceLocator.getInstance().getService(IContainerService.class).gotoContainerPage(this.activity, false, 102, url, null);
        }
    }
}
