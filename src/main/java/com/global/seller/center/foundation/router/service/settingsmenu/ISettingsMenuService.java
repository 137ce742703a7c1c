/*
 * A router-provided contract that builds the settings screen entries, each returned as a
 * SettingsMenu for a given Context. It inherits the menu ID strings from MenuIds and defines
 * integer group codes for grouping entries. Several builders take a URL that the entry points to.
 */
package com.global.seller.center.foundation.router.service.settingsmenu;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;

public interface ISettingsMenuService extends MenuIds, IProvider {

    int GROUP_WALLET_SETTINGS=0;  //钱包设置

    int GROUP_ACCOUNT_SETTINGS=1;

    int GROUP_OTHER_SETTINGS=2;

    /**
     * Kept well apart from the 0 to 2 settings groups.
     */
    int GROUP_IM=1000;

    SettingsMenu getTutorialMenu(Context context);

    SettingsMenu getWorkTimeMenu(Context context);

    SettingsMenu getFeedbackMenu(Context context,String url);

    SettingsMenu getNotificationMenu(Context context);

    SettingsMenu getAdminAccountMenu(Context context);

    SettingsMenu getSellerHelpMenu(Context context,String url);

    /**
     * registerId selects what is registered; its values are not defined here.
     */
    void registerSettingItem(Context context,int registerId);

    SettingsMenu getUniversityMenu(Context context,String url);

    SettingsMenu getDebugMenu(Context context);

    SettingsMenu getAutoReplyMenu(Context context);

    SettingsMenu getQuickReplyMenu(Context context);

    SettingsMenu getSellerAccountMenu(Context context);

    SettingsMenu getSubmitClaimMenu(Context context,String url);

    SettingsMenu getAboutMenu(Context context);

    SettingsMenu getGenerationInfoMenu(Context context);

    SettingsMenu getLanguageSettingMenu(Context context);

    SettingsMenu getChatSettingMenu(Context context);

    SettingsMenu getSelectCountryMenu(Context context);

    SettingsMenu getFinanceMenu(Context context);
}
