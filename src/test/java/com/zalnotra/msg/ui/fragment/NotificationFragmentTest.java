package com.zalnotra.msg.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.global.seller.center.globalui.widget.CustomTabLayout;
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

/** The notification centre of the messages tab: one tab per label from the server, each tab its own list. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String body) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), body.getBytes("UTF-8"));
    }

    @Test
    public void notificationsShowALabelTabEachAndATabShowsItsList() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.oblaren.seller.message.label.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":["
                + "{\"labelCode\":\"ALL\",\"labelName\":\"All\",\"unreadNumber\":3},"
                + "{\"labelCode\":\"ORDER\",\"labelName\":\"Orders\",\"unreadNumber\":0}]}}");
        reply("mtop.oblaren.seller.message.inbox.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"pageNo\":1,\"pageSize\":10,\"total\":1,"
                + "\"modelList\":[{\"id\":21,\"title\":\"Order 777 paid\",\"read\":false,"
                + "\"content\":{\"templateName\":\"text\",\"templateParams\":{\"content\":\"Ship it today\"}}}]}}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabBar.setSelectedItemId(main.tabs.indexOf(MainActivity.TABS[2]));
        MessagesFragment messages = (MessagesFragment) main.getSupportFragmentManager().findFragmentByTag("messages");
        messages.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationFragment centre = (NotificationFragment) messages.getChildFragmentManager().findFragmentByTag("notifications");

        assertEquals(2, centre.tabLayout.getTabCount());
        assertEquals("All", centre.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Orders", centre.tabLayout.getTabAt(1).getText().toString());
        assertEquals(true, ((CustomTabLayout) centre.tabLayout.getTabAt(0).getCustomView()).hasBadgeDrawable());
        assertEquals(false, ((CustomTabLayout) centre.tabLayout.getTabAt(1).getCustomView()).hasBadgeDrawable());

        centre.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationListFragment page = (NotificationListFragment) centre.getChildFragmentManager().findFragmentByTag("f1");
        MtopRequest inbox = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.oblaren.seller.message.inbox.list", inbox.getApiName());
        assertEquals("ORDER", new JSONObject(inbox.getData()).getString("label"));
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 480, 1600);
        View first = page.recyclerView.getChildAt(0);
        assertEquals("Order 777 paid", ((TextView) first.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Ship it today", ((TextView) first.findViewById(R.id.notification_content)).getText().toString());
    }
}
