package com.sc.lazada.addproduct.bean.revamp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class GPTGenerateActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** "/product/gptgenerate" as the rich editor opens it: the keywords go out, the draft comes back. */
    @Test
    public void generatesTextFromKeywords() throws Exception {
        reply("mtop.oblaren.health.chatgpt.generator.balance", "{\"model\":{\"data\":{\"maxTokenCount\":100,\"usedTokenCount\":10}}}");
        reply("mtop.oblaren.health.chatgpt.generator.produce", "{\"model\":{\"data\":{\"gptText\":\"A red kettle that boils fast\","
                + "\"maxTokenCount\":100,\"usedTokenCount\":20}}}");
        MtopReplies.clear();
        HashMap<String, String> keywords = new HashMap<>();
        keywords.put("color", "red kettle");
        Intent intent = Dragon.navigation(RuntimeEnvironment.getApplication(), NavUri.get().scheme("lazadaseller")
                .host("com.sc.lazada").path("/product/gptgenerate")).thenExtra().putSerializable("PreSupposeKeyWord", keywords).getIntent(-1);
        assertEquals(GPTGenerateActivity.class.getName(), intent.getComponent().getClassName());
        GPTGenerateActivity activity = Robolectric.buildActivity(GPTGenerateActivity.class, intent).setup().get();
        idle();
        assertEquals(View.VISIBLE, activity.binding.guideCard.getVisibility());
        activity.binding.generateAction.performClick();
        idle();
        assertEquals("A red kettle that boils fast", activity.binding.contentText.getText().toString());
        MtopRequest produce = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.oblaren.health.chatgpt.generator.produce", produce.getApiName());
        assertTrue(produce.getData(), produce.getData().contains("red kettle"));
    }
}
