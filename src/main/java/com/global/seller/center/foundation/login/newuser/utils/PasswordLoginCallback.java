/*
 * Handles the outcomes of a password login. Each handled outcome is recorded three ways: an
 * AppTracker click event, an AppMonitor counter of 1.0 under the same name, and an AppMonitor
 * alarm under "Login_Page"/"loginByPwd". The loading indicator is then hidden and the user is
 * routed on. Event names are the page, then "_click_next", then an outcome suffix; for page "P", a
 * failure gives "P_click_next_fail". None of the handlers finish the activity, and completing the
 * phone is ignored.
 */
package com.global.seller.center.foundation.login.newuser.utils;

import android.os.SystemClock;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.newuser.LazForgetResetActivity;
import com.global.seller.center.foundation.login.newuser.LazLoginBaseActivity;
import com.global.seller.center.foundation.login.newuser.LazSetPasswordActivity;
import com.global.seller.center.foundation.login.newuser.model.CommonLoginCallback;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.taobao.orange.OrangeConfig;

import java.util.HashMap;
import java.util.Map;

import service.ServiceLocator;
import tracker.AppTracker;
import validator.EmailValidator;

public class PasswordLoginCallback implements CommonLoginCallback {

    public LazLoginBaseActivity activity;
    public String                loginFlow;
    public String                page;
    /**
     * elapsedRealtime in milliseconds at the caller's start; success subtracts it to get opt_time.
     */
    public long                  startTime;

    public PasswordLoginCallback(LazLoginBaseActivity activity, String loginFlow, String page, long startTime) {
        this.activity = activity;
        this.loginFlow = loginFlow;
        this.page = page;
        this.startTime = startTime;
    }

    @Override
    public void onLoginFailed(String account, String retCode, String retMsg) {
        if (activity != null) {
            // A fresh map is built for each event, so failure data never leaks into other events.
            Map<String, String> customMap = new HashMap<>();
            customMap.put("retCode", retCode);
            customMap.put("retMsg", retMsg);
            AppTracker.commitClickEvent(page, page + "_click_next" + "_fail", customMap);
            // Adds one to the counter for each failure.
            AppMonitor.Counter.commit(page, page + "_click_next" + "_fail", 1.0);

            AppMonitor.Alarm.commitFail("Login_Page", "loginByPwd", "FAIL", null);
            activity.hideLazLoading();
        }
    }

    @Override
    public void onLoginSuccess(String account) {
        if (activity != null) {
            long opt_time = SystemClock.elapsedRealtime() - startTime;
            Map<String, String> customMap = new HashMap<>();
            customMap.put("opt_time", String.valueOf(opt_time));
            AppTracker.commitClickEvent(page, page + "_click_next" + "_succ", customMap);
            AppMonitor.Counter.commit(page, page + "_click_next" + "_succ", 1.0);

            activity.hideLazLoading();
            // The post-login helper runs before the success alarm is sent, and this handler leaves
            // the activity open.
            LoginSuccessHelper.doAfterLoginSuccess(activity);
            EmailValidator validator = new EmailValidator(account);
            // Tags the success by account type. An account the EmailValidator accepts is tagged
            // "email"; everything else, including a malformed email or an empty string, is tagged
            // "phone".
            AppMonitor.Alarm.commitSuccess("Login_Page", "loginByPwd", validator.isValid() ? "email" : "phone");
        }
    }

    @Override
    public void shouldNcAuth(String account, String url) {
        if (activity != null) {
            AppTracker.commitClick(page, page + "_click_next" + "_auth");
            AppMonitor.Counter.commit(page, page + "_click_next" + "_auth", 1.0);

            AppMonitor.Alarm.commitFail("Login_Page", "loginByPwd", "NC_AUTH", null);
            activity.hideLazLoading();
            // Opens the NC auth URL in a container page with request code 1, which differs from
            // the 2 used for second verification.
            ServiceLocator.getInstance().getService(IContainerService.class).gotoContainerPage(this.activity, false, 1, url, null);
        }
    }

    @Override
    public void onRegisterSuccess(String account, String registerToken) {
        if (activity != null) {
            AppTracker.commitClick(page, page + "_click_next" + "_register");
            AppMonitor.Counter.commit(page, page + "_click_next" + "_register", 1.0);
            AppMonitor.Alarm.commitFail("Login_Page", "loginByPwd", "COMPLETE_PROFILE", null);
            activity.hideLazLoading();
            // parseBoolean accepts only "true", ignoring case, so any other config value leads to
            // the register guide instead of the password screen.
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
    public void shouldCompletePhone(String account, String token, String tag) {
        // NA
    }

    @Override
    public void shouldModifyPassword(String account, String token) {
        if (activity != null) {
            AppTracker.commitClick(page, page + "_click_next" + "_modify");
            AppMonitor.Counter.commit(page, page + "_click_next" + "_modify", 1.0);
            AppMonitor.Alarm.commitFail("Login_Page", "loginByPwd", "COMPLETE_PASSWORD_FOR_LOGIN", null);
            activity.hideLazLoading();
            // The token received here is forwarded as the reset screen's ticket.
            LazForgetResetActivity.newInstance(activity, account, token);
        }
    }

    @Override
    public void shouldSecondVerification(String account, String token, String tag, String url) {
        if (activity != null) {
            activity.hideLazLoading();
            AppTracker.commitClick(page, page + "_click_next" + "_secondverify");
            AppMonitor.Counter.commit(page, page + "_click_next" + "_secondverify", 1.0);
            AppMonitor.Alarm.commitFail("Login_Page", "loginByPwd", "REDIRECT", null);
            activity.hideLazLoading();
            ServiceLocator.getInstance().getService(IContainerService.class).gotoContainerPage(activity, false, 2, url, null);
        }
    }

}
