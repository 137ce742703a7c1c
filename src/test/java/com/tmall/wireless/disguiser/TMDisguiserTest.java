package com.tmall.wireless.disguiser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anetwork.channel.interceptor.InterceptorManager;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonFastjsonMtopListener;
import com.sc.lazada.R;
import com.sc.lazada.me.ui.developer.DebugOnlyActivity;
import com.tmall.wireless.disguiser.main.MockActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mtopsdk.mtop.intf.MtopReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcontext.AppContextHolder;

/** The debug page's "Disguiser" entry starts the mock tool; a mock case switched on then answers its API. */
@RunWith(RobolectricTestRunner.class)
public class TMDisguiserTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    public static class Shop {
        public String name;
    }

    @After
    public void reset() {
        AppContextHolder.setDebug(false);
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
        while (InterceptorManager.getSize() > 0) {
            InterceptorManager.removeInterceptor(InterceptorManager.getInterceptor(0));
        }
    }

    private static String shopName() {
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

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDisguiserEntryTurnsOnTheMockCasesOfAnOpenCapture() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.shop.get.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Green Shop\"}}".getBytes("UTF-8"));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        Application app = RuntimeEnvironment.getApplication();
        // a capture the page bridge opened for an hour, and a case the mock tool switched on
        app.getSharedPreferences("com.tmall.wireless_disguiser_preference", Context.MODE_PRIVATE).edit()
                .putLong("key_disguiser_expireTime", System.currentTimeMillis() / 1000 + 3600)
                .putString("c1", "{\"id\":\"c1\",\"api\":\"mtop.shop.get\",\"response\":{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"name\":\"Mocked Shop\"}}}")
                .putStringSet("key_mock_configurations_selected_id", Set.of("c1"))
                .putStringSet("key_disguiser_test_open", Set.of("mtop.shop.get"))
                .commit();
        assertEquals("Green Shop", shopName());

        AppContextHolder.setDebug(true);
        DebugOnlyActivity debug = Robolectric.buildActivity(DebugOnlyActivity.class).setup().get();
        ViewGroup list = debug.findViewById(R.id.lyt_debug_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Disguiser")) {
                list.getChildAt(i).performClick();
            }
        }

        assertEquals(MockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Mocked Shop", shopName());
    }
}
