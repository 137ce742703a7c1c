package com.zalnotra.msg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.sc.lazada.R;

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

/** A notification's page, opened by its link: the detail the server gives for its id. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void notificationLinkShowsTheDetailFromTheServer() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.oblaren.seller.message.detail.get.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"id\":31,\"title\":\"Policy update\","
                        + "\"content\":{\"templateName\":\"richText\",\"templateParams\":{\"content\":\"New return rules from May\"}}}}}").getBytes("UTF-8"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/notification/detail?id=31"));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent resolved = link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        NotificationDetailActivity page = Robolectric.buildActivity(NotificationDetailActivity.class, resolved).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("31", new JSONObject(MtopReplies.sent().get(0).getData()).getString("messageId"));
        assertEquals("Policy update", ((TextView) page.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("New return rules from May", ((TextView) page.findViewById(R.id.notification_content)).getText().toString());
    }
}
