package com.global.seller.center.dx.container.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

/** A DinamicX list page opened with its extras: it sends the query and renders each item of the reply. */
@RunWith(RobolectricTestRunner.class)
public class DXCCommonActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void theOrderQueryTabsAndItemsShow() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.oblaren.merchant.platform.order.query.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"tabs\":[{\"title\":\"All\",\"value\":\"all\"},"
                        + "{\"title\":\"To ship\",\"value\":\"toship\"}],\"list\":[{\"template\":{\"name\":\"order_card\","
                        + "\"version\":\"3\",\"url\":\"\"},\"orderNumber\":\"10023\",\"buyer\":{\"name\":\"Ana\"}}]}}").getBytes("UTF-8"));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DXCCommonActivity.class)
                .putExtra("bizType", "order").putExtra("name", "orderList").putExtra("title", "Orders")
                .putExtra("tab", "toship").putExtra("args", "status=pending");

        DXCCommonActivity page = Robolectric.buildActivity(DXCCommonActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest query = sent.get(sent.size() - 1);
        assertEquals("mtop.oblaren.merchant.platform.order.query", query.getApiName());
        assertTrue(query.getData(), query.getData().contains("\\\"status\\\":\\\"pending\\\""));
        assertEquals(2, page.tabLayout.getTabCount());
        assertEquals(1, page.tabLayout.getSelectedTabPosition());
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1080, 1920);
        StringBuilder shown = new StringBuilder();
        collect(page.recyclerView, shown);
        assertEquals("10023|Ana|", shown.toString());
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
