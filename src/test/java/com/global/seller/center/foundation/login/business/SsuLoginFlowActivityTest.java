package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.global.seller.center.foundation.login.LoginTestReplies;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.session.LoginModule;
import com.sc.lazada.app.activity.main.MainActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mtopsdk.mtop.domain.MtopRequest;

@RunWith(RobolectricTestRunner.class)
public class SsuLoginFlowActivityTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    @Before
    public void setUp() {
        LoginModule.getInstance().logout();
    }

    private SsuLoginFlowActivity open() {
        LoginData data = new LoginData();
        data.setCountryName("PAKISTAN");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsuLoginFlowActivity.class)
                .putExtra("extra_login_data", data);
        return Robolectric.buildActivity(SsuLoginFlowActivity.class, intent).setup().get();
    }

    @Test
    public void sellerLogsInWithEmailAndPasswordAndGoesToTheMainScreen() throws Exception {
        replies.reply("mtop.global.seller.login.loginByPassword", "{"
                + "\"loginUserDTO\":{\"email\":\"seller@example.com\",\"userName\":\"Shop One\"},"
                + "\"loginSession\":{\"sid\":\"sid-1\",\"refreshToken\":\"token-1\",\"cookieList\":[\"{name:sid,value:sid-1}\"]},"
                + "\"globalSellerDTO\":{\"sellerId\":\"900\",\"shortCode\":\"PK900\",\"sellerAccountId\":\"1001\"}}");
        SsuLoginFlowActivity activity = open();

        activity.accountView.setInputText("seller@example.com");
        activity.passwordView.setInputText("secret-1");
        activity.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MtopRequest login = replies.last("mtop.global.seller.login.loginByPassword");
        assertTrue(login.getData().contains("seller@example.com"));
        assertTrue(login.getData().contains("secret-1"));
        assertEquals("1001", LoginModule.getInstance().getUserId());
        assertEquals("sid-1", LoginModule.getInstance().getSessionId());
        assertEquals("seller@example.com", LoginModule.getInstance().getLoginKey());
        assertEquals("pk", com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefusedPasswordShowsTheServersMessageAndStaysSignedOut() throws Exception {
        replies.fail("mtop.global.seller.login.loginByPassword", "FAIL_BIZ_LOGIN",
                "{\"errorCode\":{\"displayMessage\":\"Wrong password\"}}");
        SsuLoginFlowActivity activity = open();

        activity.accountView.setInputText("seller@example.com");
        activity.passwordView.setInputText("wrong-1");
        activity.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(LoginModule.getInstance().getSessionId());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
