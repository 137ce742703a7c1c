package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.global.seller.center.foundation.login.model.dto.LoginCountryItem;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.utils.LoginUtils;
import com.global.seller.center.foundation.login.widget.CountrySelectDialog;
import com.global.seller.center.foundation.session.LoginModule;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SsuLoginHomeActivityTest {

    @Test
    public void countryComesFirstThenThePasswordEntryOpensTheLoginFlow() {
        LoginModule.getInstance().logout();
        LoginData noCountry = new LoginData();
        noCountry.setCountryName("");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/ssu_login_home"))
                .setClass(RuntimeEnvironment.getApplication(), SsuLoginHomeActivity.class)
                .putExtra("extra_login_data", noCountry);
        SsuLoginHomeActivity home = Robolectric.buildActivity(SsuLoginHomeActivity.class, intent).setup().get();

        assertTrue(ShadowDialog.getLatestDialog() instanceof CountrySelectDialog);
        home.mobilePwdEntry.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        LoginCountryItem pakistan = LoginUtils.buildCountryList(Collections.singletonList("PAKISTAN")).get(0);
        home.countrySelect.selectCountry(pakistan);
        home.mobilePwdEntry.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SsuLoginFlowActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login_form_home", false));
        LoginData passed = next.getParcelableExtra("extra_login_data");
        assertEquals("PAKISTAN", passed.getCountryName());
    }
}
