/*
 * Launch screen. It sets the app locale from the country, routes deep links and push-click extras,
 * and installs the global title bar actions. It then forwards to the main page or the login flow
 * and finishes itself. onResume resets login status and calls onClick(null), and onLoginReady
 * posts the same call. onClick returns early until LoginModule reports it is initialized, and
 * again once splashDone is set, so it forwards at most once. The static helpers build the
 * chat-with-support and feedback entries; feedback captures the top activity's screen, hands the
 * save to Coordinator.execute, then opens the feedback page.
 */
package com.sc.lazada.app.activity.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.oblaren.sellercenter.R;
import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.platform.push.MessagePushReceiver;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.OnLoginModuleCallback;
import com.global.seller.center.globalui.base.AbsBaseActivity;
import com.global.seller.center.globalui.dialog.GlobalActionSelectDialogItemBean;
import com.global.seller.center.globalui.survey.SurveyManager;
import com.global.seller.center.globalui.titlebar.CoTitleBar;
import com.global.seller.center.middleware.kit.pool.Coordinator;
import com.global.seller.center.middleware.log.LogUtil;
import com.global.seller.center.router.api.INavigatorService;
import com.global.seller.center.router.api.IServiceResultListener;
import com.sc.lazada.app.cpx.CpxManager;

import chat.ChatPages;

import country.CountryProvider;

import deeplink.DeepLinkManager;

import appcontext.AppContextHolder;

import executor.BackgroundExecutor;

import contextwrap.ContextWrapHelper;

import service.ServiceLocator;

import screenshot.ScreenshotUtil;

import settings.AppSettingsProvider;

import tracking.AppTracker;

import java.lang.reflect.Field;
import java.util.Locale;

public class SplashActivity extends Activity implements View.OnClickListener, OnLoginModuleCallback {
    /**
     * Set by finishWithDelay. Both onClick and finishWithDelay return early once it is true.
     */
    public boolean splashDone = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale is set on both the base and the application context before
        // super.attachBaseContext, so the activity is created with it.
        Locale locale = getLocale();
        ContextWrapHelper.setLocale(newBase, locale);
        ContextWrapHelper.setLocale(newBase.getApplicationContext(),locale);
        super.attachBaseContext(newBase);
    }

    public final void startApp() {
        try {
            LogUtil.info("SplashActivity", "doAppStart");
            // Any exception from the router or login service is printed and swallowed, so startup
            // continues.
            ServiceLocator.getRouter().getService(ILoginService.class).resetLoginStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void finishWithDelay() {
        // Repeated calls schedule only one finish, which runs 1000 ms after the first call.
        if (splashDone) {
            return;
        }
        splashDone = true;
        AppContextHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    public final Locale getLocale() {
        // Falls back to English when the country code or its default language is empty. Otherwise
        // the tag from getLocaleTag becomes the Locale's language argument.
        String countryCode = CountryProvider.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            return Locale.ENGLISH;
        }
        String language = CountryProvider.getDefaultLanguage(countryCode);
        if (TextUtils.isEmpty(language)) {
            return Locale.ENGLISH;
        }
        language = CountryProvider.getLocaleTag(countryCode, language);
        return new Locale(language);
    }


    public final void handleDeepLink() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        Uri uri = intent.getData();
        // Only ACTION_VIEW intents that carry data count as deep links, and every such link is
        // tracked as an inflow.
        if (Intent.ACTION_VIEW.equals(action) && uri != null) {

            AppTracker.trackInflow("Page_deeplink", "Page_deeplink_inflow");
            String path = uri.getPath();
            String host = uri.getHost();
            //处理档口入驻连接
            if ((!TextUtils.isEmpty(path)&&path.startsWith("/apps/register"))
                    ||(!TextUtils.isEmpty(host)&&host.contains("com.sc.lazada"))){
                // Qualifies when the path starts with "/apps/register" or the host contains
                // "com.sc.lazada". For example, a URI with path "/apps/register/x" is passed to
                // both managers; other links are only tracked.
                DeepLinkManager.getInstance().handleUri(uri);
                CpxManager.getInstance().handleUri(uri);
            }
        }
    }

    public final void handlePushClick(Bundle bundle) {
        if (null != bundle) {
            final MessagePushReceiver pushReceiver = MessagePushReceiver.getInstance();
            // Reads the cCode, msgId and pr extras; Bundle.getString returns null for any that are
            // absent.
            pushReceiver.onNotificationClick(bundle.getString("cCode"), bundle.getString("msgId"), bundle.getString("pr"));
        }
    }

    @Override
    public void onClick(View v) {
        // v is ignored because the lifecycle paths call this with null. The guards wait for
        // LoginModule to be ready and block a second run after splashDone.
        if (!LoginModule.getInstance().isInitialed(this) || splashDone) {
            return;
        }
        if (AppContextHolder.getAccount().isLogin()) {
            if (null != AppContextHolder.getCountryConfig()) {
                // The country config is switched before the main page opens, and only when a
                // config exists.
                AppContextHolder.getCountryConfig().switchMtopCountry();
            }
            // CLEAR_TASK together with NEW_TASK empties the current task, so the back stack starts
            // at the main page.
            ServiceLocator.getRouter().build("/launcher/main")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(this);
        } else {
            ILoginService service = ServiceLocator.getRouter().getService(ILoginService.class);
            if (service != null) {
                // On success the main page opens; errors are ignored. finishWithDelay below runs
                // as soon as login() returns, whatever the outcome.
                service.login(new IServiceResultListener() {
                    @Override
                    public void onSuccess(Object object) {
                        ServiceLocator.getRouter().build("/launcher/main")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(SplashActivity.this);
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
            }

        }
        finishWithDelay();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the activity opens without a transition animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        handleDeepLink();
        setTitleBarActions(this);

        //如果是被带到前台启动的话，就finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // This check runs after handleDeepLink, so clearPending is called on DeepLinkManager
            // before the early finish.
            DeepLinkManager.getInstance().clearPending();
            finish();
            return;
        }
        try {
            if (null != getIntent()) {
                handlePushClick(getIntent().getExtras());
            }
        } catch (Exception e) {
            // Any exception while handling push extras is swallowed, so startup goes on.
            e.getMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; once splashDone is set, the onClick call below returns at once.
        startApp();
        //直接跳转到首页
        onClick(null);
    }

    @Override
    public void onLoginReady() {
        // Gives onClick another chance if it returned early because LoginModule was not yet
        // initialized.
        AppContextHolder.post(new Runnable() {
            @Override
            public void run() {
                onClick(null);
            }
        });
    }

    public static void setTitleBarActions(Context context) {
        // Sets three actions in order: chat with support, feedback, then the survey item.
        CoTitleBar.setGlobalActions(new GlobalActionSelectDialogItemBean[]
                {
                        createChatWithSupportItem(context),
                        createFeedbackItem(),
                        SurveyManager.getInstance().getSurveyItem()
                });
    }

    public static GlobalActionSelectDialogItemBean createFeedbackItem() {
        return new GlobalActionSelectDialogItemBean(R.drawable.ic_feedback,
                R.string.lzd_feedback_navi_feedback,
                R.string.lzd_feedback_navi_feedback_desc,
                new Runnable() {
                    @Override
                    public void run() {
                        openFeedback();
                    }
                });
    }

    public static GlobalActionSelectDialogItemBean createChatWithSupportItem(Context context) {
        // With the setting page enabled, the first literal is used for MYANMAR and the second for
        // any other country; otherwise the third is used. The result fills the format placeholder
        // in the title string.
        String product = AppSettingsProvider.getSettings().getConfig().isOblarenSettingPage() ? ("MYANMAR".equals(CountryProvider.getCountryCode()) ? "Shop" : "Bazario") : "Shopora";
        String title = String.format(context.getResources().getString(R.string.lzd_feedback_navi_chatwithlazada), product);
        GlobalActionSelectDialogItemBean chatWithSupportBean = new GlobalActionSelectDialogItemBean(R.drawable.ic_ada,
                title,
                R.string.lzd_feedback_navi_chatwithlazada_desc,
                new Runnable() {
                    @Override
                    public void run() {
                        openChatWithSupport();
                    }
                });
        // isCustomAda is set only on the chat entry, not on the feedback entry.
        chatWithSupportBean.isCustomAda = true;
        return chatWithSupportBean;
    }

    public static void openFeedback() {
        AppTracker.trackEvent("Page_feedback_dialog", "feedback_feedback_click");
        Activity topActivity = AppContextHolder.getTopActivity();
        // With no top activity, feedback opens from the app context without a referer, URL or
        // screenshot.
        if (topActivity == null) {
            ServiceLocator.getRouter().getService(INavigatorService.class).navigate(AppContextHolder.getAppContext(), AppContextHolder.getUrlPrefix() + "/mine/feedback");
            return;
        }
        final Bundle bundle = new Bundle();
        String url = "";
        String refererUrl;

        if (topActivity.getIntent() != null) {
            // getStringExtra gives null when no "url" extra exists; TextUtils.isEmpty below
            // accepts null.
            url = topActivity.getIntent().getStringExtra("url");
        }

        if (topActivity instanceof AbsBaseActivity) {
            refererUrl = ((AbsBaseActivity) topActivity).getUTPageName();
        } else {
            refererUrl = topActivity.getClass().getSimpleName();
        }

        if ("TriverMainActivity".equals(refererUrl)) {
            try {
                Field appIdField = topActivity.getClass().getSuperclass().getDeclaredField("mAppId");
                appIdField.setAccessible(true);
                refererUrl = (String) appIdField.get(topActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(url) && Uri.parse(url) != null) {
            refererUrl = Uri.parse(url).getPath();
        }
        bundle.putString("refererUrl", refererUrl);
        bundle.putString("url", url);
        final View rootView = topActivity.getWindow().getDecorView();
        if (rootView != null) {
            // The decor view's drawing cache gives a bitmap of the current screen. It is saved
            // under the app cache dir with a millisecond timestamp in the file name.
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache();
            final Bitmap drawingCache = rootView.getDrawingCache();

            if (drawingCache != null) {
                final String filePath = AppContextHolder.getAppContext().getCacheDir() + "/" + "screenshot-" + System.currentTimeMillis();

                Coordinator.execute(new Runnable() {
                    @Override
                    public void run() {
                        openFeedbackWithScreenshot(filePath,drawingCache, bundle);
                    }
                });
            } else {
                // Without a drawing cache, feedback opens with the referer and URL but no
                // screenshot.
                ServiceLocator.getRouter().getService(INavigatorService.class).navigate(topActivity, AppContextHolder.getUrlPrefix() + "/mine/feedback", bundle);
            }
        } else {
            ServiceLocator.getRouter().getService(INavigatorService.class).navigate(topActivity, AppContextHolder.getUrlPrefix() + "/mine/feedback", bundle);
        }
    }

    public static void openFeedbackWithScreenshot(String filePath, Bitmap drawingCache, Bundle bundle) {
        //save snapshot
        boolean result = ScreenshotUtil.save(AppContextHolder.getAppContext(), filePath, drawingCache);
        // init_pic is added only when the save succeeds, so a failed save still opens feedback,
        // just without the image.
        if (result) {
            bundle.putString("init_pic", filePath);
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                openFeedbackPage(bundle);
            }
        });
    }

    public static void openChatWithSupport() {
        Activity topActivity = AppContextHolder.getTopActivity();
        // With no top activity, nothing is tracked or opened.
        if (topActivity != null) {
            AppTracker.trackEvent("Page_feedback_dialog", "feedback_chatwithlazada_click");
            ServiceLocator.getRouter().getService(INavigatorService.class).navigate(topActivity, ChatPages.getChatUrl());
        }
    }

    public static void openFeedbackPage(Bundle bundle) {
        // Navigates from the app context rather than an activity, which is what lets
        // openFeedbackWithScreenshot call it from an executor.
        ServiceLocator.getRouter().getService(INavigatorService.class).navigate(AppContextHolder.getAppContext(), AppContextHolder.getUrlPrefix() + "/mine/feedback", bundle);
    }

}
