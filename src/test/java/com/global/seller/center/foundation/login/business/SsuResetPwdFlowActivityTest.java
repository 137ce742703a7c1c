package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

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
public class SsuResetPwdFlowActivityTest {
    @Rule
    public LoginTestReplies replies = new LoginTestReplies();

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        LoginModule.getInstance().logout();
        replies.reply("mtop.global.seller.passwordManage.applyResetPassword", "{\"token\":\"apply-1\",\"type\":\"COMMON_VERIFICATION\"}");
        replies.reply("mtop.global.seller.identification.getIdentificationList", "{\"userVerificationList\":["
                + "{\"name\":\"SMS\",\"account\":\"300****567\",\"deliveryType\":\"SMS\",\"type\":\"SMS\"}]}");
        replies.reply("mtop.global.seller.verificationCode.sendSms", "{}");
        replies.reply("mtop.global.seller.identification.verifyIdentificationOTPCode", "{\"token\":\"reset-1\"}");
        replies.reply("mtop.global.seller.passwordManage.completeResetPassword", "{"
                + "\"loginUserDTO\":{\"phone\":\"3001234567\"},\"loginSession\":{\"sid\":\"sid-r\",\"refreshToken\":\"token-r\"},"
                + "\"globalSellerDTO\":{\"sellerAccountId\":\"3003\"}}");
        LoginData data = new LoginData();
        data.setCountryName("PAKISTAN");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SsuResetPwdFlowActivity.class)
                .putExtra("inputAccount", "").putExtra("extra_login_data", data);
        SsuResetPwdFlowActivity reset = Robolectric.buildActivity(SsuResetPwdFlowActivity.class, intent).setup().get();
        SsuResetPwdInputFragment input = (SsuResetPwdInputFragment) reset.getSupportFragmentManager().findFragmentByTag("ssu_reset_password");
        input.accountField.setInputText("3001234567");
        input.continueButton.performClick();
        LoginTestReplies.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(replies.last("mtop.global.seller.passwordManage.applyResetPassword").getData().contains("3001234567"));

        Intent verifyIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SsuVerifyFlowActivity verify = Robolectric.buildActivity(SsuVerifyFlowActivity.class, verifyIntent).setup().get();
        LoginTestReplies.await(() -> replies.last("mtop.global.seller.identification.getIdentificationList") != null);
        ViewGroup ways = verify.findViewById(R.id.verify_list_container);
        ways.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SsuVertifyCodeFragment code = (SsuVertifyCodeFragment) verify.getSupportFragmentManager().findFragmentByTag("ssu_login_signupflow_verify");
        LoginTestReplies.await(() -> replies.last("mtop.global.seller.verificationCode.sendSms") != null);
        assertTrue(replies.last("mtop.global.seller.verificationCode.sendSms").getData().contains("apply-1"));

        code.codeView.setText("654321");
        code.nextButton.performClick();
        LoginTestReplies.await(() -> verify.getSupportFragmentManager().findFragmentByTag("ssu_login_signupflow_set_pwd") != null);
        assertTrue(replies.last("mtop.global.seller.identification.verifyIdentificationOTPCode").getData().contains("654321"));

        SsuSetPasswordFragment password = (SsuSetPasswordFragment) verify.getSupportFragmentManager().findFragmentByTag("ssu_login_signupflow_set_pwd");
        password.firstPasswordView.setInputText("Renewed#456");
        password.secondPasswordView.findViewById(R.id.et_input_text).requestFocus();
        password.secondPasswordView.setInputText("Renewed#456");
        password.createAccountButton.performClick();
        LoginTestReplies.await(() -> LoginModule.getInstance().getSessionId() != null);

        assertTrue(replies.last("mtop.global.seller.passwordManage.completeResetPassword").getData().contains("reset-1"));
        assertEquals("3003", LoginModule.getInstance().getUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
