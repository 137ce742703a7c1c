package com.global.seller.center.home.advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessAdvisorTest {

    private static final String GROUPS = "{\"result\":{\"categoryItems\":[{\"indexCode\":\"core\",\"label\":\"Core metrics\",\"items\":["
            + "{\"indexCode\":\"revenue\",\"label\":\"Revenue\",\"value\":\"1234.5\",\"numberType\":\"Double\",\"comparison\":\"0.1\"},"
            + "{\"indexCode\":\"visitors\",\"label\":\"Visitors\",\"value\":\"0.25\",\"numberType\":\"Percentage\",\"comparison\":\"-0.2\"}]}]}}";

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Before
    public void setUp() {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static <T extends Activity> T open(String path, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().url(com.microsoft.clarity.aj.c.f() + "://" + com.microsoft.clarity.aj.c.a() + path)).start();
        return start(type);
    }

    private static <T extends Activity> T start(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> screen(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static String param(String api, String key) throws Exception {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return new JSONObject(request.getData()).optString(key);
            }
        }
        throw new AssertionError(api + " was not sent");
    }

    @Test
    public void dashboardShowsTheMetricGroups() throws Exception {
        reply("mtop.oblaren.business.advisor.dashboard.homepage.show", GROUPS);
        reply("mtop.oblaren.business.advisor.realtime.top.data.show", "{\"result\":{\"indexCode\":\"revenue\",\"hint\":\"Revenue today\",\"value\":\"88\"}}");
        Activity activity = open("/advisor/homepage", BusinessAdvisorActivity.class);
        List<String> screen = screen(activity);
        assertTrue(screen.toString(), screen.contains("Core metrics"));
        assertEquals("1D", param("mtop.oblaren.business.advisor.dashboard.homepage.show", "timePeriod"));
    }
}
