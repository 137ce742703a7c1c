package com.global.seller.center.products.qc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.products.AllProductActivityTest;
import com.oblaren.sellercenter.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mtopsdk.mtop.intf.MtopReplies;
import qc.QcApiClient;

@RunWith(RobolectricTestRunner.class)
public class QCListFragmentTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
    }

    /** The miscategory list, pending products: it loads its filters and shows the products. */
    @Test
    public void listShowsTheProductsAndRejectsTheSelected() throws Exception {
        reply(QcApiClient.API_QUERY_INFO, "{\"data\":{\"sortBy\":{\"defaultKey\":\"Newest\",\"dataSource\":[{\"label\":\"Newest\","
                + "\"key\":\"created\",\"sort\":\"desc\"}]},\"statusFilter\":{\"dataSource\":[{\"label\":\"Pending\",\"value\":\"Pending\"},"
                + "{\"label\":\"Rejected\",\"value\":\"ReviewRejected\"}]}}}");
        reply(QcApiClient.API_LIST, "{\"data\":{\"pageData\":{\"pageInfo\":{\"current\":1,\"pageSize\":10,\"total\":2},\"list\":["
                + "{\"auctionId\":\"101\",\"title\":\"Red kettle\",\"auctionCategory\":\"Toys\",\"suggestedCategory\":\"Kitchen\"},"
                + "{\"auctionId\":\"102\",\"title\":\"Blue mug\"}]}}}");
        reply(QcApiClient.API_REJECT_REASONS, "{\"data\":[\"The category is right\"]}");
        reply(QcApiClient.API_REJECT, "{\"succeeded\":true}");
        MtopReplies.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QCListFragment page = QCListFragment.newInstance("MIS_CATEGORY");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AllProductActivityTest.idle();

        RecyclerView list = page.requireView().findViewById(R.id.fragment_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Red kettle", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals(2, ((RadioGroup) page.requireView().findViewById(R.id.sub_tab_layout)).getChildCount());
        String query = AllProductActivityTest.last(QcApiClient.API_LIST).getData();
        assertTrue(query, query.contains("\"status\":\"Pending\"") && query.contains("\"sortKey\":\"created\""));

        page.requireView().findViewById(R.id.tv_qc_bulk_edit).performClick();
        AllProductActivityTest.idle();
        list.getChildAt(0).performClick();
        View batch = page.requireView().findViewById(R.id.tv_qc_batch_operation);
        assertEquals("Appeal", ((TextView) batch).getText().toString());
        batch.performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) reasons.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        AllProductActivityTest.idle();

        String sent = AllProductActivityTest.last(QcApiClient.API_REJECT).getData();
        assertTrue(sent, sent.contains("\"productIds\":\"101\"") && sent.contains("The category is right"));
        assertEquals("Rejected", ShadowToast.getTextOfLatestToast());
    }
}
