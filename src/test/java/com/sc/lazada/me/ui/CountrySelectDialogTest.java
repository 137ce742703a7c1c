package com.sc.lazada.me.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.LoginTestReplies;
import com.sc.lazada.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CountrySelectDialogTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    /** Another country is confirmed, and signing in again there is refused: the reason is shown. */
    @Test
    public void aRefusedSignInAfterSwitchingCountrySaysWhy() throws Exception {
        replies.reply("mtop.lazada.lsms.user.passport", "{\"model\":{\"passport\":\"seller@example.com\",\"password\":\"secret-1\"}}");
        replies.fail("mtop.global.seller.login.loginByPassword", "FAIL_BIZ_LOGIN", "{}");
        Application app = RuntimeEnvironment.getApplication();
        com.microsoft.clarity.qc.a.k().y(Arrays.asList(app.getString(R.string.oblaren_login_pakistan), app.getString(R.string.oblaren_login_bangladesh)));
        GeneralInfoSettingsActivity settings = Robolectric.buildActivity(GeneralInfoSettingsActivity.class).setup().get();
        CountrySelectDialog countries = new CountrySelectDialog(settings);
        countries.show();

        RecyclerView list = countries.findViewById(R.id.login_dialog_recy);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(1).performClick();
        countries.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("failed", ShadowToast.getTextOfLatestToast());
    }
}
