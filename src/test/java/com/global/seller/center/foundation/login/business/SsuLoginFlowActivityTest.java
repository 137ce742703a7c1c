package com.global.seller.center.foundation.login.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.foundation.session.LoginModule;
import com.sc.lazada.app.activity.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class SsuLoginFlowActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        LoginModule.getInstance().logout();
    }

    private void reply(String api, String json) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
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
        reply("mtop.global.seller.login.loginByPassword", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{"
                + "\"loginUserDTO\":{\"email\":\"seller@example.com\",\"userName\":\"Shop One\"},"
                + "\"loginSession\":{\"sid\":\"sid-1\",\"refreshToken\":\"token-1\",\"cookieList\":[\"{name:sid,value:sid-1}\"]},"
                + "\"globalSellerDTO\":{\"sellerId\":\"900\",\"shortCode\":\"PK900\",\"sellerAccountId\":\"1001\"}}}");
        SsuLoginFlowActivity activity = open();

        activity.accountView.setInputText("seller@example.com");
        activity.passwordView.setInputText("secret-1");
        activity.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest login = sent.get(sent.size() - 1);
        assertEquals("mtop.global.seller.login.loginByPassword", login.getApiName());
        assertTrue(login.getData().contains("seller@example.com"));
        assertTrue(login.getData().contains("secret-1"));
        assertEquals("1001", LoginModule.getInstance().getUserId());
        assertEquals("sid-1", LoginModule.getInstance().getSessionId());
        assertEquals("seller@example.com", LoginModule.getInstance().getLoginKey());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
