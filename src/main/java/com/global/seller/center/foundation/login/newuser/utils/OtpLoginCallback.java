/*
 * Handles the outcomes of an OTP login from a verify-code screen. Each result is tracked with
 * AppTracker on the caller's page and reported to AppMonitor alarms under "Login_Page"/"otpLogin"
 * before routing. Tracking maps come from activity.getUtArgs(), with result fields added to them.
 * Success runs the shared post-login helper and then finishes the screen. Register,
 * modify-password and complete-phone also finish it, after opening any next screen. NC auth is
 * ignored, and second verification leaves the screen open under a container page.
 */
package com.global.seller.center.foundation.login.newuser.utils;

import android.os.SystemClock;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.newuser.LazForgetResetActivity;
import com.global.seller.center.foundation.login.newuser.LazSetPasswordActivity;
import com.global.seller.center.foundation.login.newuser.LazVerifyCodeBaseActivity;
import com.global.seller.center.foundation.login.newuser.model.CommonLoginCallback;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

import service.ServiceLocator;
import tracker.AppTracker;

public class OtpLoginCallback implements CommonLoginCallback {

    public final LazVerifyCodeBaseActivity activity;
    public final String  loginType = "otp";
    public final String  page;
    /**
     * Supplied by the caller in elapsedRealtime milliseconds, so opt_time is measured from the
     * caller's own start point.
     */
    public long          startTime;
    /**
     * For a different success event name, call setClickEventSuffix before onLoginSuccess. With
     * page "P", the default produces "P_click_next_succ".
     */
    public String clickEventSuffix = "_click_next_succ";

    public OtpLoginCallback(LazVerifyCodeBaseActivity activity, String page, long startTime) {
        this.activity = activity;
        this.page = page;
        this.startTime = startTime;
    }

    public void setClickEventSuffix(String clickEventSuffix) {
        this.clickEventSuffix = clickEventSuffix;
    }

    public String pendingTag;

    @Override
    public void onLoginFailed(String account, String retCode, String retMsg) {
        if (activity != null) {
            // retCode and retMsg are put into the map returned by getUtArgs, so the failure event
            // carries the activity's arguments plus these two keys.
            Map<String, String> customMap = activity.getUtArgs();
            customMap.put("retCode", retCode);
            customMap.put("retMsg", retMsg);
            AppTracker.commitClickEvent(page, page + "_click_next" + "_fail", customMap);
            AppMonitor.Alarm.commitFail("Login_Page", "otpLogin", "FAIL", null);
            activity.hideLazLoading();
        }
    }

    @Override
    public void onLoginSuccess(String account) {
        if (activity != null) {
            long opt_time = SystemClock.elapsedRealtime() - startTime;
            Map<String, String> customMap = activity.getUtArgs();
            customMap.put("opt_time", String.valueOf(opt_time));
            AppTracker.commitClickEvent(page, page + clickEventSuffix, customMap);

            // When the activity names an SMS-complete page, the same map, including opt_time, is
            // also sent as an event under that page name.
            String smsCompletePageName = activity.getSnsCompletePageName();
            if (smsCompletePageName != null) {
                AppTracker.commitClickEvent(smsCompletePageName, smsCompletePageName, customMap);
            }

            AppMonitor.Alarm.commitSuccess("Login_Page", "otpLogin", null);
            activity.hideLazLoading();
            // Runs with the activity before finish() is called at the end of this handler.
            LoginSuccessHelper.doAfterLoginSuccess(activity);
            activity.finish();
        }
    }

    @Override
    public void shouldNcAuth(String account, String url) {
        // 此处不做处理
    }

    @Override
    public void onRegisterSuccess(String account, String registerToken) {
        if (activity != null) {
            AppTracker.commitClickEvent(page, page + "_click_next" + "_register", activity.getUtArgs());
            // Registration is reported as an alarm failure with code "COMPLETE_PROFILE", not as a
            // success.
            AppMonitor.Alarm.commitFail("Login_Page", "otpLogin", "COMPLETE_PROFILE", null);
            activity.hideLazLoading();
            // parseBoolean accepts only "true", ignoring case; any other config value sends the
            // user to the register guide, and the activity is finished afterwards either way.
            boolean needPassword = Boolean.parseBoolean(OrangeConfig.getInstance().getConfig("LOGIN_PAGE", "needPassword", "true"));
            // 去设置密码或者完成引导
            if (needPassword) {
                LazSetPasswordActivity.newInstance(activity, registerToken);
            } else {
                LazLoginUtils.completeRegisterGuide();
            }
            activity.finish();
        }
    }

    @Override
    public void shouldCompletePhone(String account, String ticket, String tag) {
        if (activity != null) {
            // Only closes the screen; it does no tracking and does not hide the loading indicator.
            activity.finish();
        }
    }

    @Override
    public void shouldModifyPassword(String account, String ticket) {
        if (activity != null) {
            AppTracker.commitClickEvent(page, page + "_click_next" + "_modify", activity.getUtArgs());
            AppMonitor.Alarm.commitFail("Login_Page", "otpLogin", "COMPLETE_PASSWORD_FOR_LOGIN", null);
            activity.hideLazLoading();

            LazForgetResetActivity.newInstance(activity, account, ticket);
            activity.finish();
        }
    }

    @Override
    public void shouldSecondVerification(String account, String ticket, String tag, String url) {
        if (activity != null) {
            activity.hideLazLoading();
            AppTracker.commitClickEvent(page, page + "_click_next" + "_secondverify", activity.getUtArgs());
            AppMonitor.Alarm.commitFail("Login_Page", "otpLogin", "REDIRECT", null);
            activity.hideLazLoading();
            // Uses request code 2, the same code the password callback uses for second
            // verification.
            ServiceLocator.getInstance().getService(IContainerService.class).gotoContainerPage(this.activity, false, 2, url, null);
        }
    }

    public void release() {
    }
}
