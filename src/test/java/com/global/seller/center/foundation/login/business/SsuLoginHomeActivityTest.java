package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.LoginTestReplies;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.login.widget.CountrySelectDialog;
import com.global.seller.center.foundation.session.LoginModule;
import com.sc.lazada.app.activity.ad.SplashActivity;
import com.sc.lazada.app.activity.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SsuLoginHomeActivityTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    @Test
    public void aNewSellerPicksTheirCountryFirstAndSignsInThere() throws Exception {
        replies.reply("mtop.global.seller.login.loginByPassword", "{"
                + "\"loginUserDTO\":{\"email\":\"seller@example.com\",\"userName\":\"Shop One\"},"
                + "\"loginSession\":{\"sid\":\"sid-1\",\"refreshToken\":\"token-1\",\"cookieList\":[\"{name:sid,value:sid-1}\"]},"
                + "\"globalSellerDTO\":{\"sellerId\":\"900\",\"shortCode\":\"PK900\",\"sellerAccountId\":\"1001\"}}");
        LoginModule.getInstance().logout();
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SsuLoginHomeActivity home = Robolectric.buildActivity(SsuLoginHomeActivity.class, opened).setup().get();

        CountrySelectDialog countries = (CountrySelectDialog) ShadowDialog.getLatestDialog();
        home.mobilePwdEntry.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = countries.findViewById(LoginResources.IdRes2.login_dialog_recy);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        home.mobilePwdEntry.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SsuLoginFlowActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("login_form_home", false));
        LoginData passed = next.getParcelableExtra("extra_login_data");
        assertEquals("PAKISTAN", passed.getCountryName());

        SsuLoginFlowActivity flow = Robolectric.buildActivity(SsuLoginFlowActivity.class, next).setup().get();
        flow.accountView.setInputText("seller@example.com");
        flow.passwordView.setInputText("secret-1");
        flow.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1001", LoginModule.getInstance().getUserId());
        assertEquals("pk", com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
