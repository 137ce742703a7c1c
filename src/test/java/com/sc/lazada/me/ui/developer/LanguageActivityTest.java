package com.sc.lazada.me.ui.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService;
import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;
import settings.SettingsMenuRegistry;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @After
    public void restoreTheLanguage() {
        com.microsoft.clarity.oi.a.locale = null;
    }

    @Test
    public void languageMenuListsTheCountriesLanguagesAndSwitchesToTheOneTapped() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().getService(ISettingsMenuService.class).registerSettingItem(app, 1);
        for (SettingsMenu menu : SettingsMenuRegistry.getInstance().getMenus(2, 1)) {
            if (app.getString(R.string.laz_me_language).equals(String.valueOf(menu.title))) {
                menu.getAction().execute();
            }
        }
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), opened.getComponent().getClassName());

        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, opened).setup().get();
        RadioGroup group = screen.findViewById(R.id.radio_group);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            names.add(((RadioButton) group.getChildAt(i)).getText().toString());
        }
        // the countries' languages, each once (Pakistan's Urdu only with its switch on); the app's English is checked
        assertEquals(List.of("clear", "English", "Bangla", "Sinhala", "Burmese"), names);
        assertEquals("en", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
        assertTrue(((RadioButton) group.getChildAt(1)).isChecked());

        group.getChildAt(2).performClick();
        assertFalse(((RadioButton) group.getChildAt(1)).isChecked());
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
        assertEquals("bn", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
        assertEquals("bn", com.microsoft.clarity.oi.a.f().getLanguage());
        assertEquals("bn", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
