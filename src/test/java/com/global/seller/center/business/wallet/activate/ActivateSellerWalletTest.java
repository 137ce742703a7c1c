package com.global.seller.center.business.wallet.activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.global.seller.center.business.wallet.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class ActivateSellerWalletTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void basicInfoThenSmsCodeActivates() throws Exception {
        reply("mtop.lazada.lsms.wallet.activate.info", "{\"model\":{\"accountType\":1,\"fullName\":\"Ann Lee\","
                + "\"phone\":\"91234567\",\"nationCode\":\"65\",\"email\":\"ann@shop.sg\"}}");
        reply("mtop.lazada.lsms.wallet.sms.send", "{\"model\":true}");
        reply("mtop.lazada.lsms.wallet.activate", "{\"model\":true}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();

        ActivateSellerWalletFirstActivity first = Robolectric.buildActivity(ActivateSellerWalletFirstActivity.class).setup().get();
        settle();
        assertEquals("+65 91234567", ((TextView) first.mobilePhoneItem.findViewById(R.id.item_tv_content)).getText().toString());
        assertEquals("Individual", ((TextView) first.accountTypeItem.findViewById(R.id.item_tv_content)).getText().toString());
        assertTrue(first.nextButton.isEnabled());
        first.nextButton.performClick();
        // outside Thailand and the Philippines the SMS step follows the basic information
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(ActivateSellerWalletThirdActivity.class.getName(), next.getComponent().getClassName());

        ActivateSellerWalletThirdActivity third = Robolectric.buildActivity(ActivateSellerWalletThirdActivity.class, next).setup().get();
        settle();
        assertEquals("Resend in 179 s", third.getCodeText.getText().toString());
        third.captchaInput.setText("123456");
        third.nextButton.performClick();
        settle();

        List<MtopRequest> sent = MtopReplies.sent();
        assertEquals("mtop.lazada.lsms.wallet.sms.send", sent.get(1).getApiName());
        assertEquals("91234567", new JSONObject(sent.get(1).getData()).getString("phone"));
        MtopRequest activate = sent.get(2);
        assertEquals("mtop.lazada.lsms.wallet.activate", activate.getApiName());
        JSONObject params = new JSONObject(activate.getData());
        assertEquals("123456", params.getString("captchaCode"));
        assertEquals("1", params.getString("accountType"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(third.isFinishing());
    }
}
