/*
 * Builds the entries of the seller settings menu: each getter returns a SettingsMenu with a
 * priority, a title, often a menu id, and an action that runs only when the entry is chosen.
 * Actions route through Dragon on the AppUriConfig scheme and host, open a container page through
 * ARouter's IContainerService, pass a path to com.microsoft.clarity.zi.b.e, or show a dialog. Most
 * then log a click through UTTrackUtil, using com.microsoft.clarity.b30.b.d plus a suffix. The
 * four IM entries share openImSettings, and the finance entry reads the static config fields at
 * click time.
 */
package com.oblaren.sellercenter;

import android.content.Context;
import android.text.TextUtils;

import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.me.ui.CountrySelectDialog;

public class OblarenMenuSettingHelper implements ISettingsMenuService {

    public static String LOG_TAG = "SettingsMenuHelper";

    /**
     * Set as the menu id in getQuickReplyMenu; AUTO_REPLY_MENU_ID below is used the same way by
     * getAutoReplyMenu.
     */
    public static final String QUICK_REPLY_MENU_ID = "menuid_quick_reply";

    public static final String AUTO_REPLY_MENU_ID = "menuid_auto_reply";

    public static final String MESSAGE_SWITCH_KEY = "message_switch";

    /**
     * Priority shared by the four IM entries; every other entry uses 1 or 2.
     */
    public static final int PRIORITY_TOP = 1000;

    public static final String FLUTTER_ABOUT_PAGE = "flutter_about";

    /**
     * These three statics are public and not final, and getFinanceMenu reads them through their
     * getters each time its action runs, so a change made before a click takes effect without
     * rebuilding the menu.
     */
    public static String bizName = "common";
    public static String accountStatementKey = "accountStatementPath";
    public static String accountStatementPagePath = "/accountstatement/mainPage";

    /**
     * Empty; each getter builds its menu on its own, so nothing here must run before them.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public SettingsMenu getGenerationInfoMenu(final Context context) {
        // Each action captures the context argument, so a built menu keeps that context referenced
        // for as long as the menu itself is held.
        return new SettingsMenu.Builder()
                .setPriority(1)
                .setMenuId("menuid_general_information")
                .setTitle(context.getResources().getString(R.string.lazada_me_generalinformation))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Passes "me/accountsetting" first and then logs the click with suffix
                        // "general"; most entries keep this act-then-log order.
                        com.microsoft.clarity.zi.b.e(context, "me/accountsetting");
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "general", "lazada_me_generalinformation");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getSubmitClaimMenu(Context context, final String url) {
        // The url is captured as given and handed unchanged to the container page, with an empty
        // string as the third argument.
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_submit_claim")
                .setTitle(context.getResources().getString(R.string.lazada_me_submit_claim))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context ,url, "");
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "submit_claim", "lazada_me_submit_claim");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getFeedbackMenu(Context context, String url) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_feedback")
                .setTitle(context.getResources().getString(R.string.lazada_me_feedback))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Unlike most entries, the click is logged before navigating.
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "feed_back", "lazada_me_feedback");
                        // The destination is fixed: /newFeedback on the scheme from AppUriConfig.getScheme() and the
                        // host from AppUriConfig.getHost().
                        Dragon.navigation(context, NavUri.get()
                                .host(AppUriConfig.getHost())
                                .scheme(AppUriConfig.getScheme())
                                .path("/newFeedback")
                        ).start();
                    }
                }).build();
    }

    @Override
    public SettingsMenu getSellerHelpMenu(Context context, final String url) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_seller_helper")
                .setTitle(context.getResources().getString(R.string.lazada_me_help_center))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // A null or empty url skips navigation, but the click below is still
                        // logged; with url "" the help_center click is recorded and no page opens.
                        if (!TextUtils.isEmpty(url)) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context ,url, "");
                        }
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "help_center", "lazada_me_help_center");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getAboutMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_about")
                .setTitle(context.getResources().getString(R.string.lazada_me_about))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Passes "aboutus" to the same helper used by the general-information
                        // entry, then logs suffix "about".
                        com.microsoft.clarity.zi.b.e(context, "aboutus");
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "about", "lazada_me_about");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getTutorialMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_tutorial")
                .setTitle(context.getResources().getString(R.string.lazada_me_tutorial))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        com.microsoft.clarity.zi.b.e(context, "tutorial");
                        // Logged with the literal suffix "6" instead of a word.
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "6", "lazada_me_tutorial");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getChatSettingMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_chat_setting")
                .setTitle(context.getResources().getString(R.string.lazada_me_im))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // This entry logs no click.
                        com.microsoft.clarity.zi.b.e(context, "me/chatsetting");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getLanguageSettingMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_language_setting")
                .setTitle(context.getResources().getString(R.string.lazada_me_language))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        com.microsoft.clarity.zi.b.e(context, "me/languagesetting");
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "language", "lazada_me_language");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getNotificationMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_notifications_setting")
                .setTitle(context.getResources().getString(R.string.lazada_me_notification))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Passes "notification_settings", then logs suffix "notifications".
                        com.microsoft.clarity.zi.b.e(context, "notification_settings");
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "notifications", "lazada_me_notification");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getUniversityMenu(Context context, final String url) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_oblaren_university")
                .setTitle(context.getResources().getString(R.string.lazada_me_lazadauniversity))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Navigates to the captured url without an empty check, then logs with
                        // suffix "7".
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context ,url, "");
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "7", "lazada_me_lazadauniversity");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getSelectCountryMenu(Context context) {
        // Has no menu id. The icon's drawable id comes from
        // com.microsoft.clarity.qc.a.k().g().flagId when this getter runs, not on click, so a
        // later change in that value shows only after getSelectCountryMenu is called again.
        return new SettingsMenu.Builder()
                .setPriority(1)
                .setTitle(context.getResources().getString(R.string.lazada_me_country))
                .setIcon(context.getResources().getDrawable(com.microsoft.clarity.qc.a.k().g().flagId))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Each click creates and shows a new CountrySelectDialog on the context
                        // captured at build time.
                        new CountrySelectDialog(context).show();
                    }
                }).build();
    }


    @Override
    public SettingsMenu getFinanceMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setMenuId("menuid_account_statement")
                .setTitle(context.getResources().getString(R.string.lazada_finance_account_statement))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Calls OrangeConfigCountryHelper.getConfigByCountry with the current
                        // bizName and accountStatementKey and passes accountStatementPagePath as
                        // the third argument; with the initial values these are "common",
                        // "accountStatementPath" and "/accountstatement/mainPage". The returned
                        // path goes straight to com.microsoft.clarity.zi.b.e.
                        String path = OrangeConfigCountryHelper.getConfigByCountry(OblarenMenuSettingHelper.getBizName(), OblarenMenuSettingHelper.getAccountStatementKey(), OblarenMenuSettingHelper.getAccountStatementPagePath());
                        com.microsoft.clarity.zi.b.e(context, path);
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "finance", "lazada_me_finance");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getDebugMenu(Context context) {
        // The title is a fixed English string rather than a string resource, and the entry has
        // neither a menu id nor click logging.
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setTitle("Debug Only")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        com.microsoft.clarity.zi.b.e(context, "me/debug");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getSellerAccountMenu(Context context) {
        // Fixed English title rather than a string resource, priority 1, and no click logging.
        return new SettingsMenu.Builder()
                .setPriority(1)
                .setMenuId("menuid_account_setting")
                .setTitle("Account Settings")
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Navigation uses com.microsoft.clarity.cj.EnvironmentHelper.getContext() instead of the captured
                        // context. The extra biz_from=me_page goes with the request.
                        Dragon.navigation(
                                com.microsoft.clarity.cj.EnvironmentHelper.getContext(),
                                NavUri.get()
                                        .scheme(AppUriConfig.getScheme())
                                        .host(AppUriConfig.getHost())
                                        .path("/profile/accountsetting")
                        ).thenExtra()
                                .putString("biz_from", "me_page")
                                .start();
                    }
                }).build();
    }

    /**
     * These getters return whatever the public fields hold when called; the finance action calls
     * them on each click.
     */
    public static String getBizName() {
        return bizName;
    }

    public static String getAccountStatementKey() {
        return accountStatementKey;
    }

    public static String getAccountStatementPagePath() {
        return accountStatementPagePath;
    }

    @Override
    public SettingsMenu getAdminAccountMenu(Context context) {
        // No menu id is set for this entry or the work-time entry, unlike the quick- and
        // auto-reply entries.
        return new SettingsMenu.Builder()
                .setPriority(PRIORITY_TOP)
                .setTitle(context.getResources().getString(R.string.lazada_setting_im_adminaccount))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Opens the IM settings detail with key "setting_im_admin".
                        openImSettings(context, "setting_im_admin");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getWorkTimeMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(PRIORITY_TOP)
                .setTitle(context.getResources().getString(R.string.lazada_setting_im_worktime))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        // Key "setting_im_work" selects the work-time settings in the shared IM
                        // detail route.
                        openImSettings(context, "setting_im_work");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getQuickReplyMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(PRIORITY_TOP)
                .setTitle(context.getResources().getString(R.string.lazada_me_quickreply))
                .setMenuId(QUICK_REPLY_MENU_ID)
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        openImSettings(context, "setting_im_q");
                    }
                }).build();
    }

    @Override
    public SettingsMenu getAutoReplyMenu(Context context) {
        return new SettingsMenu.Builder()
                .setPriority(PRIORITY_TOP)
                .setTitle(context.getResources().getString(R.string.lazada_me_autoreply))
                .setMenuId(AUTO_REPLY_MENU_ID)
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        openImSettings(context, "setting_im_a");
                    }
                }).build();
    }


    /**
     * Empty; both arguments are ignored.
     */
    @Override
    public void registerSettingItem(Context context, int i) {

    }

    /**
     * Only delegates, so openImSettings and navigateImSettingsDetail reach the same route with the
     * same key.
     */
    public static void openImSettings(final Context context, String about) {
        navigateImSettingsDetail(context, about);
    }

    public static void navigateImSettingsDetail(final Context context, String settings) {
        // Routes to path "im_settings_detail" on the AppUriConfig scheme and host, putting the key
        // under extra "k_im_settings"; quick reply, for example, sends "setting_im_q".
        Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("im_settings_detail"))
                .thenExtra().putString("k_im_settings", settings).start();
    }

    public SettingsMenu getContactUsMenu(final Context context, final String url) {
        return new SettingsMenu.Builder()
                .setPriority(2)
                .setTitle(context.getResources().getString(R.string.lazada_me_contact_us))
                .setAction(new SettingsMenu.ISettingsAction() {
                    @Override
                    public void execute() {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class).gotoContainerPage(context ,url, "");
                        UTTrackUtil.commitClickEventWithSpm(com.microsoft.clarity.b30.b.d + "contact_us", "lazada_me_contact_us");
                    }
                }).build();
    }
}
