package com.global.seller.center.onboarding;

import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.reply;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.sentParams;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.onboarding.adddocument.AddDocumentActivity;

import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectSellerTypeActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void aReplyWithoutSellerTypesShowsTheEmptyState() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.onboard.sellerType.query", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        SelectSellerTypeActivity screen = Robolectric.buildActivity(SelectSellerTypeActivity.class).setup().get();
        waitFor(() -> screen.statusView.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        assertEquals(MultipleStatusView.STATUS_EMPTY, screen.statusView.getViewStatus());
    }

    @Test
    public void theChosenSellerTypeIsSentAndItsDocumentFormFollows() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.onboard.sellerType.query", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":["
                + "{\"sellerType\":\"1\",\"title\":\"Individual\"},{\"sellerType\":\"2\",\"title\":\"Corporate\"}]}}");
        reply(replies, "mtop.oblaren.merchant.onboard.sellerType.submit", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        reply(replies, "mtop.oblaren.merchant.onboard.document.form", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":["
                + "{\"groupName\":\"Company\",\"section\":[{\"name\":\"registrationNo\",\"content\":\"Registration number\",\"require\":true}]}]}}");
        Account account = new Account();
        account.userId = "100";
        account.sid = "s1";
        LoginModule.getInstance().saveLoginAccount("seller@example.com", account);

        SelectSellerTypeActivity screen = Robolectric.buildActivity(SelectSellerTypeActivity.class).setup().get();
        waitFor(() -> screen.contentLayout.getChildCount() == 2);
        screen.contentLayout.getChildAt(1).performClick();
        waitFor(screen::isFinishing);
        assertEquals("2", sentParams("mtop.oblaren.merchant.onboard.sellerType.submit").getString("sellerType"));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddDocumentActivity.class.getName(), next.getComponent().getClassName());
        AddDocumentActivity documents = Robolectric.buildActivity(AddDocumentActivity.class, next).setup().get();
        waitFor(() -> documents.groups != null);
        assertEquals("2", sentParams("mtop.oblaren.merchant.onboard.document.form").getString("sellerType"));
        reply(replies, "mtop.oblaren.merchant.onboard.document.submit", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        documents.submit();
        assertEquals(false, documents.isFinishing());
        EditText number = (EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) documents.contentLayout.getChildAt(0)).getChildAt(1)).getChildAt(1);
        number.setText("201912345K");
        documents.submit();
        waitFor(documents::isFinishing);
        assertEquals("201912345K", new JSONObject(sentParams("mtop.oblaren.merchant.onboard.document.submit").getString("documents")).getString("registrationNo"));
    }
}
