package com.microsoft.clarity.w20;

import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.sc.lazada.me.ui.developer.DebugOnlyActivity;

/** The developer menu's "Switch Environment" entry: opens the environment switch dialog. */
public class b implements SettingsMenu.ISettingsAction {

    private final DebugOnlyActivity activity;

    public b(DebugOnlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        DebugOnlyActivity.runInitView(activity);
    }
}
