package com.global.seller.center.foundation.plugin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.component.list.WXListComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** A plugin page's Weex list refreshes under the app's "refresh" header, which shows the page's result text, then closes. */
@RunWith(RobolectricTestRunner.class)
public class QNRefreshControlTest {

    @Test
    public void aRefreshedListShowsThePagesResultThenCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.microsoft.clarity.id.a.b(activity.getApplication());
        WXSDKInstance page = new WXSDKInstance(activity);
        WXListComponent list = new WXListComponent(page, null, false, new BasicComponentData("1", "list"));
        WXComponent<?> header = (WXComponent<?>) WXSDKEngine.COMPONENTS.get("refresh")
                .getConstructor(WXSDKInstance.class, WXVContainer.class, boolean.class, BasicComponentData.class)
                .newInstance(page, list, false, new BasicComponentData("2", "refresh"));
        header.setProperty("JDYHeaderStyle", "endAnamtionStyle");
        header.setProperty("text", "3 new orders");

        list.getHostView().getSwipeLayout().setRefreshing(true);
        ((QNRefreshControl) header).onRefresh();
        header.setProperty("display", "hide");

        TextView result = header.getHostView().findViewById(com.sc.lazada.R.id.ripple_text);
        assertEquals("3 new orders", result.getText().toString());
        assertEquals(View.VISIBLE, result.getVisibility());
        assertTrue(list.getHostView().getSwipeLayout().isRefreshing());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(list.getHostView().getSwipeLayout().isRefreshing());
    }
}
