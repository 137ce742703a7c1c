package com.tmall.wireless.disguiser.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import anetwork.channel.interceptor.InterceptorManager;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonFastjsonMtopListener;
import com.sc.lazada.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The mock tool of the debug page: a mock case switched on answers its API's mtop requests. */
@RunWith(RobolectricTestRunner.class)
public class MockCaseActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    public static class Shop {
        public String name;
    }

    @After
    public void removeInterceptors() {
        while (InterceptorManager.getSize() > 0) {
            InterceptorManager.removeInterceptor(InterceptorManager.getInterceptor(0));
        }
    }

    private String shopName() {
        List<String> told = new ArrayList<>();
        NetUtil.request("mtop.shop.get", null, new AbsCommonFastjsonMtopListener<Shop>() {
            @Override
            public void onResponseSuccess(String code, String msg, Shop shop) {
                told.add(shop.name);
            }

            @Override
            public void onResponseError(boolean systemError, String code, String msg, com.alibaba.fastjson.JSONObject error) {
                told.add("error " + code);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return told.get(0);
    }

    @Test
    public void aMockCaseSwitchedOnAnswersItsApi() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.shop.get.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Green Shop\"}}".getBytes("UTF-8"));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        Context app = RuntimeEnvironment.getApplication();
        // the suite's cases as the platform last sent them
        app.getSharedPreferences("com.tmall.wireless_disguiser_preference", Context.MODE_PRIVATE).edit()
                .putString("key_mock_configurations", "{\"errCode\":0,\"model\":[{\"id\":\"c1\",\"api\":\"mtop.shop.get\","
                        + "\"comment\":\"Closed shop\",\"response\":{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Mocked Shop\"}}}]}")
                .commit();

        // the debug page's "easyMock" entry opens the suites; its first row holds the cases in use
        MockActivity suites = Robolectric.buildActivity(MockActivity.class, new Intent(app, MockActivity.class)).setup().get();
        suites.listView.getAdapter().getView(0, null, suites.listView).performClick();
        assertEquals("-1", shadowOf(suites).getNextStartedActivity().getStringExtra("id"));

        ActivityController<MockCaseActivity> controller = Robolectric.buildActivity(MockCaseActivity.class,
                new Intent(app, MockCaseActivity.class).putExtra("id", "s1")).setup();
        ListView list = controller.get().findViewById(R.id.mock_configuration_list);
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("Closed shop", ((TextView) row.findViewById(R.id.mock_configuration_comment_text)).getText().toString());
        row.findViewById(R.id.mock_configuration_checkbox).performClick();
        controller.pause().stop();

        assertEquals("Green Shop", shopName());
        // a device registered with the platform has the mock interceptor
        InterceptorManager.addInterceptor(new com.microsoft.clarity.ml0.c(app));
        assertEquals("Mocked Shop", shopName());
    }

    @Test
    public void aCaseUntickedAmongTheCasesInUseIsSwitchedOff() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.shop.get.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Green Shop\"}}".getBytes("UTF-8"));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        Context app = RuntimeEnvironment.getApplication();
        // case c1 switched on, as the tool stores it
        app.getSharedPreferences("com.tmall.wireless_disguiser_preference", Context.MODE_PRIVATE).edit()
                .putStringSet("key_mock_configurations_selected_id", new HashSet<>(Arrays.asList("c1")))
                .putStringSet("key_disguiser_test_open", new HashSet<>(Arrays.asList("mtop.shop.get")))
                .putString("c1", "{\"id\":\"c1\",\"api\":\"mtop.shop.get\",\"comment\":\"Closed shop\","
                        + "\"response\":{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Mocked Shop\"}}}")
                .commit();
        InterceptorManager.addInterceptor(new com.microsoft.clarity.ml0.c(app));
        assertEquals("Mocked Shop", shopName());

        // the suites' first row: the cases in use; the user unticks c1 and leaves
        ActivityController<MockCaseActivity> controller = Robolectric.buildActivity(MockCaseActivity.class,
                new Intent(app, MockCaseActivity.class).putExtra("id", "-1")).setup();
        ListView list = controller.get().findViewById(R.id.mock_configuration_list);
        list.getAdapter().getView(1, null, list).findViewById(R.id.mock_configuration_checkbox).performClick();
        controller.pause().stop();

        assertEquals("Green Shop", shopName());
    }

    @Test
    public void clearedCasesStayClearedOnTheNextVisit() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.tmall.wireless_disguiser_preference", Context.MODE_PRIVATE).edit()
                .putString("key_mock_configurations", "{\"errCode\":0,\"model\":[{\"id\":\"c1\",\"api\":\"mtop.shop.get\","
                        + "\"comment\":\"Closed shop\"}]}")
                .commit();
        Intent suite = new Intent(app, MockCaseActivity.class).putExtra("id", "s1");
        ActivityController<MockCaseActivity> controller = Robolectric.buildActivity(MockCaseActivity.class, suite).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.action_clear_configuration);
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(MockCaseActivity.class, suite).setup();
        ListView list = controller.get().findViewById(R.id.mock_configuration_list);
        assertEquals(1, list.getAdapter().getCount()); // only the Global Fuzz row
    }

    @Test
    public void globalFuzzBlanksTheValuesOfEveryReply() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.shop.get.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Green Shop\"}}".getBytes("UTF-8"));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<MockCaseActivity> controller = Robolectric.buildActivity(MockCaseActivity.class,
                new Intent(app, MockCaseActivity.class).putExtra("id", "-1")).setup();
        ListView list = controller.get().findViewById(R.id.mock_configuration_list);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Global Fuzz", ((TextView) row.findViewById(R.id.mock_configuration_comment_text)).getText().toString());
        row.findViewById(R.id.mock_configuration_fuzz_checkbox).performClick();
        controller.pause().stop();

        assertEquals("", shopName());
    }
}
