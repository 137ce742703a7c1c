package com.sc.lazada.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;
import settings.SettingsMenuRegistry;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuServiceTest {

    private static List<String> titles(int group) {
        List<String> titles = new ArrayList<>();
        for (SettingsMenu menu : SettingsMenuRegistry.getInstance().getMenus(group, 1)) {
            titles.add(String.valueOf(menu.title));
        }
        return titles;
    }

    @Test
    public void settingsMenuServiceFillsTheAccountAndOtherGroupsInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        ISettingsMenuService service = ServiceLocator.getInstance().getService(ISettingsMenuService.class);
        assertTrue(service instanceof SettingsMenuService);

        service.registerSettingItem(app, 1);
        assertEquals(List.of(app.getString(R.string.laz_profile_account_setting_title), app.getString(R.string.laz_me_generalinformation),
                app.getString(R.string.share_facebook_page)), titles(1));
        List<String> other = titles(2);
        assertEquals(app.getString(R.string.lazada_finance_account_statement), other.get(0));
        assertEquals(app.getString(R.string.laz_im_setting_title), other.get(2));
        assertEquals(app.getString(R.string.laz_me_language), other.get(3));
        assertEquals(app.getString(R.string.laz_me_feedback), other.get(5));
        assertEquals(app.getString(R.string.laz_me_about), other.get(6));

        // registering again replaces the entries instead of adding them twice
        service.registerSettingItem(app, 1);
        assertEquals(other, titles(2));
    }
}
