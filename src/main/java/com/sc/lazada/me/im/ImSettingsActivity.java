package com.sc.lazada.me.im;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.global.seller.center.foundation.router.service.im.IMessageService;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.sc.lazada.R;
import com.sc.lazada.me.SettingsMenuService;
import com.taobao.qui.component.menuitem.CoMenuItemListView;

import service.ServiceLocator;
import settings.SettingsMenuRegistry;

/**
 * The me tab's chat settings ("mine/chatsetting"): the IM settings entries that the message service
 * registers (quick reply, auto reply, work time, admin account, the IM_MENU_TYPE group); a tap runs
 * the entry's action.
 */
public class ImSettingsActivity extends AbsBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_im_settings);
        IMessageService messageService = ServiceLocator.getInstance().getService(IMessageService.class);
        if (messageService != null) {
            messageService.registerIMSettingItem(this);
        }
        CoMenuItemListView list = findViewById(R.id.lyt_im_settings);
        list.initSettingItems(SettingsMenuRegistry.getInstance().getMenus(SettingsMenuService.IM_MENU_TYPE, 1));
        list.setOnItemClickListener((parent, item, position) -> {
            SettingsMenu menu = SettingsMenuRegistry.getInstance().getMenu(SettingsMenuService.IM_MENU_TYPE, position);
            if (menu != null && menu.getAction() != null) {
                menu.getAction().execute();
            }
        });
    }
}
