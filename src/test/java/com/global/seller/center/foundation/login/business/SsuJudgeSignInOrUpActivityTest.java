package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.global.seller.center.foundation.login.LoginTestReplies;
import com.global.seller.center.foundation.login.utils.LoginData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mtopsdk.mtop.domain.MtopRequest;

@RunWith(RobolectricTestRunner.class)
public class SsuJudgeSignInOrUpActivityTest {
    private static final String API = "mtop.oblaren.member.user.getUserByPhone";

    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    private Intent enterPhone(String hasPassword) throws Exception {
        replies.reply(API, "{\"hasPassword\":\"" + hasPassword + "\"}");
        LoginData data = new LoginData();
        data.setCountryName("BANGLADESH");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsuJudgeSignInOrUpActivity.class)
                .putExtra("extra_login_data", data);
        SsuJudgeSignInOrUpActivity activity = Robolectric.buildActivity(SsuJudgeSignInOrUpActivity.class, intent).setup().get();
        activity.mobileInput.setInputContent("1712345678");
        activity.nextButton.performClick();
        LoginTestReplies.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPhoneWithAPasswordGoesToThePasswordLogin() throws Exception {
        Intent next = enterPhone("true");

        MtopRequest lookup = replies.last(API);
        assertTrue(lookup.getData().contains("1712345678"));
        assertTrue(lookup.getData().contains("880"));
        assertEquals(SsuLoginFlowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("only_pwd", next.getStringExtra("login_type"));
        assertEquals("1712345678", next.getStringExtra("input_phone"));
    }

    @Test
    public void aPhoneWithoutAPasswordGoesToSignUp() throws Exception {
        Intent next = enterPhone("false");

        assertEquals(SsuSignupFlowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1712345678", next.getStringExtra("input_phone"));
    }
}
