package com.global.seller.center.business.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A buyer's picture in the chat opens full screen, and Save keeps it in the Pictures folder. */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest {
    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    @Test
    public void chatPictureOpensFullScreenAndSaves() throws Exception {
        File picture = files.newFile("parcel.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MessageDO message = new MessageDO();
        message.sessionCode = "s-3";
        message.senderId = "buyer-3";
        message.imageUrl = picture.getPath();
        ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a()).receive(message);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://native.m.seller-app.example/chat_page")).putExtra("sessionCode", "s-3");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, link).setup().get();
        chat.messageList.performItemClick(chat.messageList, 0, 0);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), opened.getComponent().getClassName());

        ImageDetailActivity page = Robolectric.buildActivity(ImageDetailActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, page.imageFragment.getImage().getWidth());
        ViewGroup actions = (ViewGroup) page.titleBar.getChildAt(2);
        TextView save = (TextView) actions.getChildAt(0);
        assertEquals("Save", save.getText().toString());
        save.performClick();

        assertTrue(page.isFinishing());
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
    }
}
