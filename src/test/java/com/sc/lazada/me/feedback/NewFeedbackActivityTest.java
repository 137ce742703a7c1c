package com.sc.lazada.me.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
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
public class NewFeedbackActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private MtopRequest sent(String api) {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void feedbackWithRatingAndTextIsSentAndThePageCloses() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        String submitApi = "mtop.oblaren.autofeedback.feedback.portal.submit";
        Files.write(new File(replies.getRoot(), submitApi + ".json").toPath(), "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"result\":true}}".getBytes("UTF-8"));

        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.c.g()).host(com.microsoft.clarity.aj.c.b()).path("/newFeedback")).start();
        Intent opened = shadowOf(app).getNextStartedActivity();
        NewFeedbackActivity screen = Robolectric.buildActivity(NewFeedbackActivity.class, opened).setup().get();
        assertTrue(sent("mtop.oblaren.autofeedback.feedback.portal.oss.getConfig") != null);

        // a rating and at least ten characters are needed before it can be sent
        ((EditText) screen.findViewById(R.id.et_content)).setText("The order list is slow");
        assertFalse(screen.findViewById(R.id.btn_submit).isEnabled());
        ((LinearLayout) screen.findViewById(R.id.rb_feedback)).getChildAt(2).performClick();
        assertTrue(screen.findViewById(R.id.btn_submit).isEnabled());

        screen.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JSONObject query = new JSONObject(new JSONObject(sent(submitApi).getData()).getString("query"));
        assertEquals(3, query.getInt("rate"));
        assertEquals("The order list is slow", query.getString("answerText"));
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.laz_feedback_succ), ShadowToast.getTextOfLatestToast());
    }
}
