/*
 * Builds the entries of the account settings screen and registers them in display order. Each get
 * method returns a SettingsMenu with a type (1, 2 or IM_MENU_TYPE), a title and an action that
 * runs only when tapped. Most actions navigate through navigate, which joins a path to the
 * NavConfig scheme and host, and most also record a tracking event and a click.
 * registerSettingItem looks up the registered ISettingsMenuService, asks it for menus, and adds
 * them to SettingsMenuRegistry at positions that shift with the share service, the IM flag, the
 * setting-page flag, the country and the debug status. getSubmitClaimMenu and getSelectCountryMenu
 * return null.
 */
package com.sc.lazada.me;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import appconfig.AppConfigManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLog;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.global.seller.center.router.api.INavigatorService;
import com.global.seller.center.share.api.IShareService;

import country.CountryManager;

import links.NavigationUrls;

import service.ServiceLocator;

import nav.NavConfig;

import runtime.AppRuntime;

import settings.SettingsMenuRegistry;

import tracking.TrackUtils;

@Route(path = "/me/settingsmenu")
public class SettingsMenuService implements ISettingsMenuService {
    public static String LOG_TAG = "SettingsMenuHelper";
    public static final String MENU_ID_QUICK_REPLY = "menuid_quick_reply";
    public static final String MENU_ID_AUTO_REPLY = "menuid_auto_reply";
    /**
     * Type used by the admin-account, work-time, quick-reply and auto-reply menus; the other built
     * menus use 1 or 2.
     */
    public static final int IM_MENU_TYPE = 1000;

    public static final String MESSAGE_SWITCH_KEY = "message_switch";

    public static final String FLUTTER_ABOUT_PAGE = "flutter_about";

    public static void navigate(Context context, String path, Bundle bundle) {
        Uri uri = NavUri.get()
                .scheme(NavConfig.getScheme())
                .host(NavConfig.getHost())
                .path(path)
                .build();
        ServiceLocator.getInstance().getService(INavigatorService.class).navigate(context, uri.toString(), bundle);
    }

    public static void navigateToPath(Context context, String path) {
        navigate(context, path, null);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public SettingsMenu getSellerAccountMenu(Context context) {
        // The title is read from the context resources when the menu is built. The action lambda
        // captures the context and runs navigation and tracking only on tap.
        return new SettingsMenu.Builder().setType(1)
                .setTitle(context.getResources().getString(R.string.laz_profile_account_setting_title))
                .setAction(() -> {
                    // Navigation is started before both tracking calls.
                    navigateToPath(context, "/profile/accountsetting");
                    TrackUtils.trackEvent(MeTrackEvents.SELLER_ACCOUNT, "lazada_me_selleraccount");
                    TrackUtils.trackClick("Page_me", "Page_me_selleraccount");
                }).build();
    }

    @Override
    public SettingsMenu getFinanceMenu(Context context) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.lazada_finance_account_statement))
                .setAction(() -> {
                    navigateToPath(context, "accountstatement");
                    TrackUtils.trackEvent(MeTrackEvents.FINANCE, "lazada_me_finance");
                    TrackUtils.trackClick("Page_me", "Page_me_finance");
                }).build();
    }

    @Override
    public SettingsMenu getChatSettingMenu(Context context) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.laz_im_setting_title))
                .setAction(() -> {
                    // The chat setting entry records only a click, with no tracking event.
                    navigateToPath(context, "mine/chatsetting");
                    TrackUtils.trackClick("Page_me", "Page_me_chatsetting");
                }).build();
    }

    @Override
    public SettingsMenu getGenerationInfoMenu(Context context) {
        return new SettingsMenu.Builder().setType(1)
                .setTitle(context.getResources().getString(R.string.laz_me_generalinformation))
                .setAction(() -> {
                    navigateToPath(context, "mine/generalInfo");
                    TrackUtils.trackEvent(MeTrackEvents.GENERAL_INFORMATION, "lazada_me_generalinformation");
                    TrackUtils.trackClick("Page_me", "Page_me_general");
                }).build();
    }

    @Override
    public SettingsMenu getLanguageSettingMenu(Context context) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.laz_me_language))
                .setAction(() -> {
                    navigateToPath(context, "me/languagesetting");
                    TrackUtils.trackEvent(MeTrackEvents.LANGUAGE, "lazada_me_language");
                    TrackUtils.trackClick("Page_me", "Page_me_language");
                }).build();
    }

    @Override
    public SettingsMenu getFeedbackMenu(Context context, String feedbackListUrl) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.laz_me_feedback))
                .setAction(() -> {
                    // A non-empty url goes to the navigator as a full url. A null or empty url
                    // falls back to the "/mine/feedback" path. Tracking runs in both cases.
                    if (!TextUtils.isEmpty(feedbackListUrl)) {
                        ServiceLocator.getInstance().getService(INavigatorService.class)
                                .navigate(context, feedbackListUrl);
                    } else {
                        navigateToPath(context, "/mine/feedback");
                    }
                    TrackUtils.trackEvent(MeTrackEvents.FEEDBACK, "lazada_me_feedback");
                    TrackUtils.trackClick("Page_me", "Page_me_feedback");
                }).build();
    }


    @Override
    public SettingsMenu getUniversityMenu(Context context, String universityUrl) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.lazada_me_lazadauniversity))
                .setAction(() -> {
                    // universityUrl is handed to the navigator exactly as given.
                    ServiceLocator.getInstance().getService(INavigatorService.class)
                            .navigate(context, universityUrl);
                    TrackUtils.trackEvent(MeTrackEvents.UNIVERSITY, "lazada_me_lazadauniversity");
                    TrackUtils.trackClick("Page_me", "Page_me_university");
                }).build();
    }

    @Override
    public SettingsMenu getSubmitClaimMenu(Context context, String url) {
        // Like the country menu, not offered by these settings.
        return null;
    }

    @Override
    public SettingsMenu getSelectCountryMenu(Context context) {
        return null;
    }

    @Override
    public SettingsMenu getSellerHelpMenu(Context context, String helpUrl) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.laz_me_help_center))
                .setAction(() -> {
                    // With an empty helpUrl nothing is opened, but both tracking calls still run.
                    if (!TextUtils.isEmpty(helpUrl)) {
                        ServiceLocator.getInstance().getService(INavigatorService.class)
                                .navigate(context, helpUrl);
                    }
                    TrackUtils.trackEvent(MeTrackEvents.HELP_CENTER, "lazada_me_help_center");
                    TrackUtils.trackClick("Page_me", "Page_me_helpcenter");
                }).build();
    }

    @Override
    public SettingsMenu getAboutMenu(Context context) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.laz_me_about))
                .setAction(() -> {
                    navigateToPath(context, "aboutus");
                    TrackUtils.trackEvent(MeTrackEvents.ABOUT, "lazada_me_about");
                    TrackUtils.trackClick("Page_me", "Page_me_about");
                }).build();
    }

    @Override
    public SettingsMenu getTutorialMenu(Context context) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.lazada_me_tutorial))
                .setAction(() -> {
                    navigateToPath(context, "tutorial");
                    TrackUtils.trackEvent(MeTrackEvents.TUTORIAL, "lazada_me_tutorial");
                    TrackUtils.trackClick("Page_me", "Page_me_tutorial");
                }).build();
    }

    @Override
    public SettingsMenu getNotificationMenu(Context context) {
        return new SettingsMenu.Builder().setType(2)
                .setTitle(context.getResources().getString(R.string.laz_me_notification))
                .setAction(() -> {
                    navigateToPath(context, "/mine/notification");
                    TrackUtils.trackEvent(MeTrackEvents.NOTIFICATION, "lazada_me_notification");
                    TrackUtils.trackClick("Page_me", "Page_me_notifications");
                }).build();
    }

    @Override
    public SettingsMenu getAdminAccountMenu(Context context) {
        return new SettingsMenu.Builder().setType(IM_MENU_TYPE)
                .setTitle(context.getResources().getString(R.string.laz_im_setting_adminaccount))
                .setAction(() -> {
                    // The admin-account, work-time and quick-reply menus all open
                    // "im_settings_detail". The "k_im_settings" value selects the page:
                    // "setting_im_admin", "setting_im_work" or "setting_im_q".
                    Bundle bundle = new Bundle();
                    bundle.putString("k_im_settings", "setting_im_admin");
                    navigate(context, "im_settings_detail", bundle);
                }).build();
    }

    @Override
    public SettingsMenu getDebugMenu(Context context) {
        // Fixed title with no resource lookup, and no tracking.
        return new SettingsMenu.Builder().setType(2)
                .setTitle("Debug Only")
                .setAction(() -> navigateToPath(context, "me/debug")).build();
    }

    @Override
    public SettingsMenu getWorkTimeMenu(Context context) {
        return new SettingsMenu.Builder().setType(IM_MENU_TYPE)
                .setTitle(context.getResources().getString(R.string.laz_im_setting_worktime))
                .setAction(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("k_im_settings", "setting_im_work");
                    navigate(context, "im_settings_detail", bundle);
                }).build();
    }

    /**
     * 初始化设置菜单
     *
     * @param context context
     * @param index   传给 Facebook 设置菜单的参数
     */
    @Override
    public void registerSettingItem(Context context, int index) {
        // The menus come from whatever implementation ServiceLocator has registered, not
        // necessarily this instance. If none is registered, the call logs an error and adds
        // nothing.
        ISettingsMenuService sIService = ServiceLocator.getInstance().getService(ISettingsMenuService.class);
        if (sIService == null) {
            AppLog.e(LOG_TAG, "ISettingsMenuService not registed");
            return;
        }
        //Account Setting
        SettingsMenu sellerAccountMenu = sIService.getSellerAccountMenu(context);
        // First group: account at 0, general information at 1.
        SettingsMenuRegistry.getInstance().addMenu(sellerAccountMenu, 0);
        //General Info
        SettingsMenu generationInfoMenu = sIService.getGenerationInfoMenu(context);
        SettingsMenuRegistry.getInstance().addMenu(generationInfoMenu, 1);


        //FB 分享
        IShareService shareService = ServiceLocator.getInstance().getService(IShareService.class);
        // id holds the next free position in the second group; its value of 2 is used only if the
        // IM branch below is skipped.
        int id = 2;
        // The share service's menu takes position 2 of the first group only when a share service
        // is registered.
        if (shareService != null) {
            SettingsMenu facebookSettingMenu = (SettingsMenu) shareService.getFacebookSettingMenu(context, index);
            SettingsMenuRegistry.getInstance().addMenu(facebookSettingMenu, 2);
        }

        // Second group, positions start from 0 again
        //Account Statement
        SettingsMenuRegistry.getInstance().addMenu(sIService.getFinanceMenu(context), 0);
        //Notification
        SettingsMenuRegistry.getInstance().addMenu(sIService.getNotificationMenu(context), 1);
        // With IM enabled, the chat setting takes position 2 and every later entry moves down by
        // one.
        if (AppConfigManager.getInstance().getConfig().hasIM()) {
            //IM
            SettingsMenu chatSettingMenu = sIService.getChatSettingMenu(context);
            SettingsMenuRegistry.getInstance().addMenu(chatSettingMenu, 2);
            id = 3;
        }
        //Language
        SettingsMenu languageSettingMenu = sIService.getLanguageSettingMenu(context);
        // Worked example: with IM, language is at 3, university at 4 and id becomes 5; without IM
        // they are 2, 3 and 4.
        SettingsMenuRegistry.getInstance().addMenu(languageSettingMenu, id);
        SettingsMenu universityMenu = sIService.getUniversityMenu(context, NavigationUrls.getUniversityUrl());
        SettingsMenuRegistry.getInstance().addMenu(universityMenu, id + 1);
        id = id + 2;
        // When the config's setting-page flag is on, help center and then feedback are added.
        // Otherwise only feedback is added, with a url chosen by country.
        if (AppConfigManager.getInstance().getConfig().isLazadaSettingPage()) {
            //Help Center
            SettingsMenu helpMenu = sIService.getSellerHelpMenu(context, NavigationUrls.getHelpCenterUrl());
            SettingsMenuRegistry.getInstance().addMenu(helpMenu, id++);
            //Feedback
            SettingsMenu feedbackMenu = sIService.getFeedbackMenu(context, "qap://feedback-list.js");
            SettingsMenuRegistry.getInstance().addMenu(feedbackMenu, id++);
        } else { // Feedback 跳转
            // Stays empty for countries other than the five below, and the menu is still added. In
            // this class getFeedbackMenu navigates to "/mine/feedback" when the url is empty.
            String feedbackUrl = "";
            // The country is compared by exact uppercase name and fetched again for each check.
            if ("MYANMAR".equals(CountryManager.getCountry())) {
                feedbackUrl = "https://forms.example/forms/contact_us_mm?spm=a2a0e.12023905.3402696670.1.53b834be91glBo";
            } else if ("SRILANKA".equals(CountryManager.getCountry())) {
                feedbackUrl = "https://forms.example/forms/contact_us_lk";
            } else if ("BANGLADESH".equals(CountryManager.getCountry())) {
                feedbackUrl = "https://forms.example/forms/contact_us_bd?spm=a2a0e.12001111.4218627360.1.45c334bewH2bpn";
            } else if ("NEPAL".equals(CountryManager.getCountry())) {
                feedbackUrl = "https://forms.example/forms/contact_us_np?spm=a2a0e.12023718.6849472010.1.480234beroc986";
            } else if ("PAKISTAN".equals(CountryManager.getCountry())) {
                feedbackUrl = "https://forms.example/forms/contact_us_pk?spm=a2a0e.12024445.3096154340.1.5c6f2bc1dvrqV9";
            }
            // An empty feedbackUrl still produces a menu, because getFeedbackMenu handles the
            // empty case.
            SettingsMenu feedbackMenu = sIService.getFeedbackMenu(context, feedbackUrl);
            SettingsMenuRegistry.getInstance().addMenu(feedbackMenu, id++);
        }

        //About
        SettingsMenu aboutMenu = sIService.getAboutMenu(context);
        // About follows the last entry above. With IM and the flag on, help is at 5, feedback at 6
        // and about at 7; without either, feedback is at 4 and about at 5.
        SettingsMenuRegistry.getInstance().addMenu(aboutMenu, id++);

        //Debug Only
        if (AppRuntime.isDebuggable() || AppRuntime.isDebugMenuEnabled()) {
            SettingsMenu debugMenu = sIService.getDebugMenu(context);
            SettingsMenuRegistry.getInstance().addMenu(debugMenu, id++);
        }
    }

    @Override
    public SettingsMenu getQuickReplyMenu(Context context) {
        // The quick-reply and auto-reply menus are the only ones given ids, MENU_ID_QUICK_REPLY
        // and MENU_ID_AUTO_REPLY.
        return new SettingsMenu.Builder().setType(IM_MENU_TYPE)
                .setTitle(context.getResources().getString(R.string.laz_im_setting_quickreply))
                .setId(MENU_ID_QUICK_REPLY)
                .setAction(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("k_im_settings", "setting_im_q");
                    navigate(context, "im_settings_detail", bundle);
                }).build();
    }

    @Override
    public SettingsMenu getAutoReplyMenu(Context context) {
        return new SettingsMenu.Builder().setType(IM_MENU_TYPE)
                .setTitle(context.getResources().getString(R.string.laz_im_setting_autoreply))
                .setId(MENU_ID_AUTO_REPLY)
                .setAction(() -> {
                    // Unlike navigate, this takes the scheme and host from AppRuntime rather than
                    // NavConfig, and it navigates without a bundle.
                    Uri uri = NavUri.get().scheme(AppRuntime.getScheme())
                            .host(AppRuntime.getHost()).path("/flutter/im/welcomemessage").build();
                    ServiceLocator.getInstance().getService(INavigatorService.class).navigate(context, uri.toString());
                }).build();
    }
}
