package com.global.seller.center.business.wallet.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class AccountStatementTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void statementsListAndOneStatementsBreakdown() throws Exception {
        reply("mtop.oblaren.merchant.app.finance.statement.list", "{\"model\":{\"itemList\":[{\"number\":\"ST-7\",\"amount\":1856,"
                + "\"currencyCode\":\"PHP\",\"startDate\":\"2026-11-01\",\"endDate\":\"2026-11-07\",\"settleCycle\":\"2026W45\"}],"
                + "\"pageIndex\":1,\"totalCount\":1}}");
        reply("mtop.oblaren.merchant.app.finance.statement.detail", "{\"model\":{\"summary\":{\"currencyCode\":\"PHP\",\"status\":\"Paid\","
                + "\"rows\":[{\"name\":\"Orders\",\"amount\":\"1900.00\"}],\"exprows\":[{\"name\":\"Total payout\",\"value\":\"1856.00\"}]},"
                + "\"rows\":[{\"name\":\"Fees\",\"amount\":\"-44.00\"}]}}");
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/accountstatement/mainPage")).setPackage(app.getPackageName());
        assertEquals(RevampOblarenNewFinanceActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        RevampOblarenNewFinanceActivity activity = Robolectric.buildActivity(RevampOblarenNewFinanceActivity.class, intent).setup().get();
        settle();

        Fragment pending = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = pending.requireView().findViewById(R.id.fragment_oblaren_finance_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("ST-7", text(row, R.id.statement_number));
        assertEquals("1,856.00 PHP", text(row, R.id.item_account));
        List<MtopRequest> sent = MtopReplies.sent();
        assertTrue(sent.stream().anyMatch(r -> r.getData().contains("\"statementStatus\":\"pending\"")));

        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        RevampOblarenNewFinanceDetailActivity breakdown = Robolectric.buildActivity(RevampOblarenNewFinanceDetailActivity.class, detail).setup().get();
        settle();
        assertEquals("Paid", text(breakdown.getWindow().getDecorView(), R.id.detail_status));
        assertEquals("1856.00", text(breakdown.getWindow().getDecorView(), R.id.account_detail_total_payout));
        RecyclerView summary = breakdown.findViewById(R.id.detail_summarize_recyclerView);
        summary.measure(0, 0);
        summary.layout(0, 0, 1080, 1920);
        assertEquals("Orders", text(summary.getChildAt(0), R.id.details_name));
        for (MtopRequest request : MtopReplies.sent()) {
            if ("mtop.oblaren.merchant.app.finance.statement.detail".equals(request.getApiName())) {
                assertEquals("2026W45", new JSONObject(request.getData()).getString("settleCycle"));
            }
        }
    }
}
