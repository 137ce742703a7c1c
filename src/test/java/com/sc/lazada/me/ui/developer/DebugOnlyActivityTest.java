package com.sc.lazada.me.ui.developer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.sc.lazada.R;
import com.tmall.wireless.disguiser.main.MockActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;
import settings.SettingsMenuRegistry;

@RunWith(RobolectricTestRunner.class)
public class DebugOnlyActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("debug.menu");
    }

    @Test
    public void debugMenuOpensTheDebugPageWhoseEasyMockEntryOpensTheMockTool() {
        System.setProperty("debug.menu", "true");
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().getService(ISettingsMenuService.class).registerSettingItem(app, 1);
        for (SettingsMenu menu : SettingsMenuRegistry.getInstance().getMenus(2, 1)) {
            if ("Debug Only".equals(String.valueOf(menu.title))) {
                menu.getAction().execute();
            }
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugOnlyActivity.class.getName(), opened.getComponent().getClassName());

        DebugOnlyActivity debug = Robolectric.buildActivity(DebugOnlyActivity.class, opened).setup().get();
        ViewGroup list = debug.findViewById(R.id.lyt_debug_list);
        assertEquals(28, list.getChildCount());
        list.getChildAt(2).performClick();
        assertEquals(MockActivity.class.getName(),
                shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }
}
