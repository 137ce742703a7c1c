package com.global.seller.center.foundation.router.service.wallet;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;

/**
 * The wallet's entry on the me screen: its settings-menu row, and a refresh of the data it shows.
 */
public interface IWalletService extends IProvider {
    SettingsMenu getWalletSettingsMenu(Context context, View parent, int group, int index);

    void refreshWalletEntryData();
}
