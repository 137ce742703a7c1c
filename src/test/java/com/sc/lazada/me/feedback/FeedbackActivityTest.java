package com.sc.lazada.me.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.sc.lazada.R;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void feedbackTextIsSentAndThePageCloses() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        String api = "mtop.lazada.lsms.feedback.upload";
        Files.write(new File(replies.getRoot(), api + ".json").toPath(), "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}".getBytes("UTF-8"));

        Application app = RuntimeEnvironment.getApplication();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        // at least ten characters are needed before it can be sent
        EditText content = screen.findViewById(R.id.et_content);
        content.setText("Too short");
        assertFalse(screen.submitAction.d().isEnabled());
        content.setText("The order list is slow");
        assertEquals("22/2000", ((android.widget.TextView) screen.findViewById(R.id.txt_count)).getText().toString());
        assertTrue(screen.submitAction.d().isEnabled());

        screen.submitAction.d().performClick();
        MtopRequest sent = null;
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) sent = request;
        }
        JSONObject data = new JSONObject(sent.getData());
        assertEquals("The order list is slow", data.getString("content"));
        assertEquals("Android", data.getString("source"));
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.lazada_feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedFeedbackKeepsThePageOpen() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.feedback.upload.json").toPath(),
                "{\"ret\":[\"FAIL_BIZ_ERROR::busy\"],\"data\":{}}".getBytes("UTF-8"));
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("The order list is slow");
        screen.submitAction.d().performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lazada_feedback_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
