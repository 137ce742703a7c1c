package com.sc.lazada.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.foundation.session.domain.Account;
import com.sc.lazada.R;
import com.sc.lazada.me.SettingsMenuService;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LazProfileAccountSettingActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    public static void reply(TemporaryFolder folder, String api, String body) throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, folder.getRoot().getPath());
        Files.write(new File(folder.getRoot(), api + ".json").toPath(), body.getBytes("UTF-8"));
    }

    public static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void accountSettingsShowTheLoginEmailAndPhoneAndAPhoneChangeVerifiesBothWays() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.global.seller.member.getUserInfo", "{\"ret\":[\"SUCCESS::ok\"],\"data\":"
                + "{\"email\":\"seller@example.com\",\"phone\":\"91234567\",\"phonePrefixCode\":\"65\"}}");
        Account account = new Account();
        account.userId = "100";
        account.sid = "s1";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);

        Application app = RuntimeEnvironment.getApplication();
        new SettingsMenuService().getSellerAccountMenu(app).getAction().execute();
        Intent opened = shadowOf(app).getNextStartedActivity();
        LazProfileAccountSettingActivity screen = Robolectric.buildActivity(LazProfileAccountSettingActivity.class, opened).setup().get();
        waitFor(() -> screen.settingInfo != null);

        assertEquals("seller@example.com", ((TextView) screen.emailItem.findViewById(R.id.item_content)).getText().toString());
        assertEquals("+65 91234567", ((TextView) screen.phoneItem.findViewById(R.id.item_content)).getText().toString());

        // changing the phone first verifies the seller by one of the two ways the reply gave
        screen.phoneItem.performClick();
        Intent verify = shadowOf(screen).getNextStartedActivityForResult().intent;
        JSONArray ways = new JSONArray(verify.getStringExtra(LazProfileModifyVerifyActivity.EXTRA_OTP_TYPE_LIST));
        assertEquals("modify_phone", verify.getStringExtra(LazProfileModifyVerifyActivity.EXTRA_MODIFY_TYPE));
        assertEquals("email", ways.getJSONObject(0).getString("type"));
        assertEquals("sms", ways.getJSONObject(1).getString("type"));
    }

    public static JSONObject sentParams(String api) throws Exception {
        MtopRequest sent = null;
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) sent = request;
        }
        return new JSONObject(sent.getData());
    }

    private LazProfileAccountSettingActivity verifiedChange() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.global.seller.member.getUserInfo", "{\"ret\":[\"SUCCESS::ok\"],\"data\":"
                + "{\"email\":\"seller@example.com\",\"phone\":\"91234567\",\"phonePrefixCode\":\"65\"}}");
        Account account = new Account();
        account.userId = "100";
        account.sid = "s1";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LazProfileAccountSettingActivity.class)
                .putExtra(LazProfileAccountSettingActivity.BIZ_FROM_KEY, LazProfileAccountSettingActivity.ME_PAGE);
        LazProfileAccountSettingActivity screen = Robolectric.buildActivity(LazProfileAccountSettingActivity.class, open).setup().get();
        waitFor(() -> screen.settingInfo != null);
        return screen;
    }

    @Test
    public void aVerifiedSellerSetsANewLoginEmailWithTheCodeSentToIt() throws Exception {
        LazProfileAccountSettingActivity settings = verifiedChange();
        settings.emailItem.performClick();
        Intent verify = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("token", "verified-1"));
        Intent opened = shadowOf(settings).getNextStartedActivity();
        LazProfileModifyPhoneOrEmailActivity screen = Robolectric.buildActivity(LazProfileModifyPhoneOrEmailActivity.class, opened).setup().get();

        reply(replies, "mtop.global.seller.verificationCode.sendEmail", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"success\":\"true\"}}");
        reply(replies, "mtop.global.seller.identification.verifyIdentificationEmailCode", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"token\":\"t2\"}}");
        ((EditText) screen.findViewById(R.id.profile_widget_input_et)).setText("new@example.com");
        screen.findViewById(R.id.profile_widget_verify_code_send).performClick();
        waitFor(() -> screen.findViewById(R.id.profile_widget_verify_code_input_layout).getVisibility() == View.VISIBLE);
        JSONObject send = sentParams("mtop.global.seller.verificationCode.sendEmail");
        assertEquals("new@example.com", send.getString("account"));
        assertEquals("verified-1", send.getString("token"));

        ((EditText) screen.findViewById(R.id.profile_widget_verify_code_et)).setText("123456");
        screen.findViewById(R.id.profile_modify_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> { Intent next = shadowOf(app).peekNextStartedActivity(); return next != null && next.getData() != null; });
        assertEquals("123456", sentParams("mtop.global.seller.identification.verifyIdentificationEmailCode").getString("code"));
        assertEquals("/profile/verify_success", shadowOf(app).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void aVerifiedSellerChangesThePasswordWhenItKeepsTheRule() throws Exception {
        LazProfileAccountSettingActivity settings = verifiedChange();
        settings.passwordItem.performClick();
        Intent verify = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("modify_password", verify.getStringExtra(LazProfileModifyVerifyActivity.EXTRA_MODIFY_TYPE));
        shadowOf(settings).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("token", "verified-2"));
        LazProfileModifyPasswordActivity screen = Robolectric.buildActivity(LazProfileModifyPasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        reply(replies, "mtop.global.seller.passwordManage.completeResetPassword", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        ((EditText) screen.findViewById(R.id.profile_modify_new_pwd_et)).setText("simple");
        ((EditText) screen.findViewById(R.id.profile_modify_confirm_pwd_et)).setText("simple");
        screen.findViewById(R.id.profile_modify_btn).performClick();
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.profile_modify_new_pwd_et)).setText("Sunny#2024");
        ((EditText) screen.findViewById(R.id.profile_modify_confirm_pwd_et)).setText("Sunny#2024");
        screen.findViewById(R.id.profile_modify_btn).performClick();
        waitFor(screen::isFinishing);
        JSONObject sent = sentParams("mtop.global.seller.passwordManage.completeResetPassword");
        assertEquals("verified-2", sent.getString("token"));
        assertEquals("Sunny#2024", sent.getString("password"));
        assertTrue(screen.isFinishing());
    }
}
