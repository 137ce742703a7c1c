package com.zalnotra.msg.ui.component.belrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;
import com.taobao.orange.OrangeConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import belrilin.BelriLinManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Emoji rain: a buyer's message holding a configured keyword rains that keyword's images over the chat page. */
@RunWith(RobolectricTestRunner.class)
public class BelriLinViewNewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void defaultConfigs() {
        System.clearProperty(OrangeConfig.DIR_PROPERTY);
    }

    @Test
    public void keywordInABuyersMessageRainsItsImages() throws Exception {
        File heart = folder.newFile("heart.png");
        try (FileOutputStream out = new FileOutputStream(heart)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(folder.getRoot(), "lazada_im_config.json").toPath(),
                ("{\"belrilin_config\":\"{\\\"config\\\":[{\\\"key\\\":[\\\"love\\\"],\\\"url\\\":[\\\"file://" + heart.getPath() + "\\\"]}]}\"}")
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrangeConfig.DIR_PROPERTY, folder.getRoot().getPath());
        OrangeConfig.getInstance().reload();

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionCode", "s-rain")).setup().get();
        for (int i = 0; i < 100 && BelriLinManager.getInstance().getBitmaps2("love").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MessageDO plain = new MessageDO();
        plain.sessionCode = "s-rain";
        plain.senderId = "buyer-3";
        plain.text = "Lovely shop";
        ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a()).receive(plain);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, chat.belriLinView.getVisibility());

        MessageDO thanks = new MessageDO();
        thanks.sessionCode = "s-rain";
        thanks.senderId = "buyer-3";
        thanks.text = "I love it, thanks!";
        ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a()).receive(thanks);
        shadowOf(Looper.getMainLooper()).idle();
        chat.belriLinView.surfaceDestroyed(chat.belriLinView.getHolder());
        assertEquals(View.VISIBLE, chat.belriLinView.getVisibility());
        assertTrue(chat.belriLinView.bitmaps.size() == 1);
    }
}
