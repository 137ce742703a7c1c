package com.global.seller.center.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.global.seller.center.foundation.login.api.ILoginService;
import com.global.seller.center.foundation.login.multi_account.model.AccountInfo;
import com.global.seller.center.foundation.session.domain.Account;
import com.taobao.message.chat.ChatActivity;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.MessageInitializer;
import com.taobao.message.platform.ServiceBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import service.ServiceLocator;

/** The IM bundle, started with the app: a login signs the seller in to the chat, whose new messages notify; a logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class MessageBundleTest {

    @Test
    public void loginSignsInToTheChatWhoseMessagesNotifyUntilLogout() throws Exception {
        ILoginService login = ServiceLocator.getInstance().getService(ILoginService.class);
        Account account = new Account();
        account.userId = "2002";
        account.refreshToken = "token-2";
        login.dispatchLoginSuccess("shop@example.com", new AccountInfo(account, "shop@example.com", "PAKISTAN", "English"));
        assertTrue(MessageInitializer.checkMessageDataInit("2002"));

        MessageDO message = new MessageDO();
        message.sessionCode = "s-21";
        message.senderId = "buyer-21";
        message.text = "Is it original?";
        ServiceBus.getInstance().get(BaseMessageService.class, "2002").receive(message);

        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification shown = notifications.getNotification(0);
        assertEquals("buyer-21", shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.resolveActivity(app.getPackageManager()).getClassName());
        assertEquals("s-21", tap.getStringExtra("sessionCode"));

        login.logout("2002");
        for (int i = 0; i < 100 && !loggedOut(); i++) {
            Thread.sleep(20);
        }
        assertEquals(0, notifications.size());
        assertFalse(MessageInitializer.checkMessageDataInit("2002"));
    }

    /** The logout request has gone out (so it does not reach a later test's requests). */
    private static boolean loggedOut() {
        for (mtopsdk.mtop.domain.MtopRequest request : mtopsdk.mtop.intf.MtopReplies.sent()) {
            if ("mtop.global.seller.logout.logout".equals(request.getApiName())) {
                return true;
            }
        }
        return false;
    }
}
