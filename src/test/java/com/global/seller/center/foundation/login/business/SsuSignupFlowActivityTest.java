package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.global.seller.center.foundation.login.LoginTestReplies;
import com.global.seller.center.foundation.login.R;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.session.LoginModule;
import com.sc.lazada.app.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SsuSignupFlowActivityTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    @Test
    public void newSellerGetsACodeBySmsSetsAPasswordAndIsSignedUp() throws Exception {
        LoginModule.getInstance().logout();
        replies.reply("mtop.oblaren.member.user.getOTPOptions", "{\"otpOptionList\":["
                + "{\"deliveryType\":\"SMS\",\"text\":\"SMS\",\"available\":true}]}");
        replies.reply("mtop.global.seller.verificationCode.sendSms", "{}");
        replies.reply("mtop.global.seller.login.loginByOTP", "{\"token\":\"signup-1\"}");
        replies.reply("mtop.global.seller.register.registerByToken", "{"
                + "\"loginUserDTO\":{\"phone\":\"3001234567\",\"userName\":\"New Shop\"},"
                + "\"loginSession\":{\"sid\":\"sid-new\",\"refreshToken\":\"token-new\"},"
                + "\"globalSellerDTO\":{\"sellerId\":\"77\",\"sellerAccountId\":\"2002\"}}");
        LoginData data = new LoginData();
        data.setCountryName("PAKISTAN");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsuSignupFlowActivity.class)
                .putExtra("input_phone", "3001234567").putExtra("extra_login_data", data);
        SsuSignupFlowActivity flow = Robolectric.buildActivity(SsuSignupFlowActivity.class, intent).setup().get();
        LoginTestReplies.await(() -> replies.last("mtop.oblaren.member.user.getOTPOptions") != null);

        SsuSignUpPhoneNumerFragment phone = (SsuSignUpPhoneNumerFragment) flow.getSupportFragmentManager().findFragmentByTag("ssu_signup_input_phone");
        phone.bottomLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SsuVertifyCodeFragment verify = (SsuVertifyCodeFragment) flow.getSupportFragmentManager().findFragmentByTag("ssu_login_signupflow_verify");
        LoginTestReplies.await(() -> replies.last("mtop.global.seller.verificationCode.sendSms") != null);
        assertTrue(replies.last("mtop.global.seller.verificationCode.sendSms").getData().contains("3001234567"));

        verify.codeView.setText("123456");
        verify.nextButton.performClick();
        LoginTestReplies.await(() -> flow.getSupportFragmentManager().findFragmentByTag("ssu_login_signupflow_set_pwd") != null);
        assertTrue(replies.last("mtop.global.seller.login.loginByOTP").getData().contains("123456"));

        SsuSetPasswordFragment password = (SsuSetPasswordFragment) flow.getSupportFragmentManager().findFragmentByTag("ssu_login_signupflow_set_pwd");
        password.firstPasswordView.setInputText("Secret#123");
        password.secondPasswordView.findViewById(R.id.et_input_text).requestFocus();
        password.secondPasswordView.setInputText("Secret#123");
        password.createAccountButton.performClick();
        LoginTestReplies.await(() -> LoginModule.getInstance().getSessionId() != null);

        assertTrue(replies.last("mtop.global.seller.register.registerByToken").getData().contains("signup-1"));
        assertEquals("2002", LoginModule.getInstance().getUserId());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
