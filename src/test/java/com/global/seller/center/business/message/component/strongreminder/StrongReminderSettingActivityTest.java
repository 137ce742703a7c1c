package com.global.seller.center.business.message.component.strongreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.global.seller.center.business.message.R;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The unanswered-chat reminder's page, opened by its link, turns the reminder on at the server. */
@RunWith(RobolectricTestRunner.class)
public class StrongReminderSettingActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void turnOnSavesTheSwitchAndClosesThePage() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.oblaren.im.seller.setting.save.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}".getBytes("UTF-8"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/strongreminder/setting"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        StrongReminderSettingActivity page = Robolectric.buildActivity(StrongReminderSettingActivity.class, link).setup().get();
        Button turn = page.findViewById(R.id.turn_btn);
        assertEquals("Turn on", turn.getText().toString());

        turn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject sent = null;
        for (mtopsdk.mtop.domain.MtopRequest request : MtopReplies.sent()) {
            sent = "mtop.oblaren.im.seller.setting.save".equals(request.getApiName()) ? new JSONObject(request.getData()) : sent;
        }
        assertEquals("chat_strong_reminder", sent.getString("code"));
        assertEquals("true", sent.getString("value"));
        assertTrue(ReminderManager.isLocalSwitchOpen());
        assertTrue(page.isFinishing());
    }
}
