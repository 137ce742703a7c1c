package com.global.seller.center.business.message.component.strongreminder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;
import com.taobao.orange.OrangeConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The unanswered-chat reminder: with the reminder on, a buyer's chat left unread past the popup interval is reminded over the page on top. */
@RunWith(RobolectricTestRunner.class)
public class ReminderServiceTest {
    @Rule
    public TemporaryFolder configs = new TemporaryFolder();

    @After
    public void defaultConfigs() {
        System.clearProperty(OrangeConfig.DIR_PROPERTY);
        OrangeConfig.getInstance().reload();
    }

    @Test
    public void overdueUnreadChatIsReminded() throws Exception {
        Files.write(new File(configs.getRoot(), "imconfig.json").toPath(),
                "{\"strong_reminder_work_time\":\"0-24\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrangeConfig.DIR_PROPERTY, configs.getRoot().getPath());
        OrangeConfig.getInstance().reload();
        MessageDO question = new MessageDO();
        question.sessionCode = "s-late";
        question.senderId = "buyer-9";
        question.text = "Is it in stock?";
        question.sendTime = System.currentTimeMillis() - 10 * 60 * 1000L;
        ServiceBus.getInstance().get(BaseMessageService.class, com.microsoft.clarity.la.a.a()).receive(question);
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("sessionCode", "s-other")).setup();

        Application app = RuntimeEnvironment.getApplication();
        ReminderManager.saveLocalSwitch(ReminderManager.VALUE_TRUE);
        ReminderManager.startReminderService(app);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ReminderService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog reminder = ShadowDialog.getLatestDialog();
        String text = ((TextView) reminder.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.contains("waiting for your reply"));
    }
}
