package com.global.seller.center.middleware.ui.setting;

/**
 * Told when setting items that load later are ready, so the settings page rebuilds.
 */
public interface AsyncSettingMenuCallback {

    void refreshSetting();
}
