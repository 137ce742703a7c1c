package com.zalnotra.msg.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sc.lazada.R;
import com.sc.lazada.app.activity.main.MainActivity;

import java.io.File;
import java.nio.file.Files;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notifications page of the main screen's messages tab: the inbox from the server, a tap marks one read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListFragmentTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes("UTF-8"));
    }

    @Test
    public void messagesTabShowsTheInboxAndATapMarksTheNotificationRead() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.oblaren.seller.message.inbox.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"pageNo\":1,\"pageSize\":10,\"total\":2,"
                + "\"modelList\":[{\"id\":11,\"title\":\"Order 501 shipped\",\"read\":false,\"sendTimeFormatted\":\"10:20\","
                + "\"content\":\"{\\\"templateName\\\":\\\"text\\\",\\\"templateParams\\\":{\\\"content\\\":\\\"Your parcel left the warehouse\\\"}}\"},"
                + "{\"id\":12,\"title\":\"Flash sale tomorrow\",\"read\":true,\"content\":{\"templateName\":\"banner\",\"templateParams\":{\"banner\":\"\"}}}]}}");
        reply("mtop.oblaren.seller.message.label.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":[{\"labelCode\":\"ALL\",\"labelName\":\"All\",\"unreadNumber\":1}]}}");
        reply("mtop.oblaren.seller.message.receipt.read", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":true}}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.setSelectedItemId(main.tabs.indexOf(MainActivity.TABS[2]));
        MessagesFragment messages = (MessagesFragment) main.getSupportFragmentManager().findFragmentByTag("messages");
        messages.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationFragment centre = (NotificationFragment) messages.getChildFragmentManager().findFragmentByTag("notifications");
        NotificationListFragment page = (NotificationListFragment) centre.getChildFragmentManager().findFragmentByTag("f0");
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 480, 1600);

        MtopRequest inbox = null;
        for (MtopRequest sent : MtopReplies.sent()) {
            if ("mtop.oblaren.seller.message.inbox.list".equals(sent.getApiName())) {
                inbox = sent;
            }
        }
        assertEquals("ALL", new JSONObject(inbox.getData()).getString("label"));
        View first = page.recyclerView.getChildAt(0);
        assertEquals("Order 501 shipped", ((TextView) first.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Your parcel left the warehouse", ((TextView) first.findViewById(R.id.notification_content)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.notification_unread).getVisibility());
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The centre then syncs the tabs' unread counts.
        assertEquals("mtop.oblaren.seller.message.label.list", MtopReplies.sent().get(MtopReplies.sent().size() - 1).getApiName());
        MtopRequest read = MtopReplies.sent().get(MtopReplies.sent().size() - 2);
        assertEquals("mtop.oblaren.seller.message.receipt.read", read.getApiName());
        assertEquals("[11]", new JSONObject(read.getData()).getString("messageId"));
        page.recyclerView.layout(0, 0, 480, 1600);
        assertTrue(page.viewModel.getItems().get(0) instanceof com.zalnotra.msg.ui.data.model.Notification);
        assertEquals(View.GONE, page.recyclerView.getChildAt(0).findViewById(R.id.notification_unread).getVisibility());
    }
}
