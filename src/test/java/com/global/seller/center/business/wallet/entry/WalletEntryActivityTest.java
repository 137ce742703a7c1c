package com.global.seller.center.business.wallet.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.activate.ActivateSellerWalletFirstActivity;
import com.global.seller.center.business.wallet.transaction.TransactionDetailActivity;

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
public class WalletEntryActivityTest {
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

    private WalletEntryActivity open() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("lazadaseller://com.sc.lazada/wallet/entry")).setPackage(app.getPackageName());
        assertEquals(WalletEntryActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        WalletEntryActivity activity = Robolectric.buildActivity(WalletEntryActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.getSupportFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void activatedWalletShowsBalanceAndTransactions() throws Exception {
        reply("mtop.lazada.lsms.wallet.info", "{\"model\":{\"isActivated\":true,\"currency\":\"PHP\",\"balance\":\"1000.00\","
                + "\"available\":\"900.00\",\"withdrawStatus\":true}}");
        reply("mtop.lazada.lsms.wallet.transaction.list", "{\"model\":{\"dataList\":[{\"transactionId\":\"T1\",\"amount\":\"-100.00\","
                + "\"currency\":\"PHP\",\"status\":2,\"bankAccount\":\"BDO ****1234\",\"dateTime\":\"2026-12-01\"},"
                + "{\"transactionId\":\"S2\",\"amount\":\"320.50\",\"debitAmount\":\"32050\",\"currency\":\"PHP\",\"status\":1}]}}");
        WalletEntryActivity activity = open();
        WalletFinanceFragment finance = (WalletFinanceFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = finance.recyclerView;
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.GONE, finance.warnText.getVisibility());
        assertEquals("PHP 1000.00", text(list.getChildAt(0), R.id.balance_text));
        View row = list.getChildAt(1);
        assertEquals("Withdrawal", text(row, R.id.title));
        assertEquals("PHP -100.00", text(row, R.id.amount));
        assertEquals("Processing", text(row, R.id.status));
        // the first page of every type and time
        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest transactions = sent.get(sent.size() - 1);
        assertEquals("mtop.lazada.lsms.wallet.transaction.list", transactions.getApiName());
        org.json.JSONObject params = new org.json.JSONObject(transactions.getData());
        assertEquals("1", params.getString("pageNo"));
        assertTrue(!params.has("transactionType") && !params.has("startTime"));

        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T1", detail.getStringExtra("extra_transaction_id"));
        // the row hands its own data: the detail page shows it and asks the server nothing
        MtopReplies.clear();
        TransactionDetailActivity page = Robolectric.buildActivity(TransactionDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-100.00", page.withdrawalAmount.getText().toString());
        assertTrue(MtopReplies.sent().isEmpty());
        // a settlement's debit amount comes in cents
        list.getChildAt(2).performClick();
        page = Robolectric.buildActivity(TransactionDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("+320.50", text(page.amountView, R.id.value));
    }

    @Test
    public void filterReloadsTransactionsOfTheChosenTypeAndDays() throws Exception {
        reply("mtop.lazada.lsms.wallet.info", "{\"model\":{\"isActivated\":true,\"currency\":\"PHP\"}}");
        reply("mtop.lazada.lsms.wallet.transaction.list", "{\"model\":{\"dataList\":[]}}");
        WalletFinanceFragment finance = (WalletFinanceFragment) open().getSupportFragmentManager().getFragments().get(0);
        finance.filterView.setDefaultFilterType(2, 1);
        org.json.JSONObject params = null;
        for (int i = 0; i < 200 && params == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (MtopRequest request : MtopReplies.sent()) {
                if (request.getData() != null && request.getData().contains("transactionType")) {
                    params = new org.json.JSONObject(request.getData());
                }
            }
        }
        assertEquals("withdrawal", params.getString("transactionType"));
        long days = (Long.parseLong(params.getString("endTime")) - Long.parseLong(params.getString("startTime"))) / 86400000L;
        assertEquals(7, days);
    }

    @Test
    public void inactiveWalletOffersActivation() throws Exception {
        reply("mtop.lazada.lsms.wallet.info", "{\"model\":{\"isActivated\":false}}");
        WalletEntryActivity activity = open();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof WalletInActiveFragment);
        activity.findViewById(R.id.btn_active).performClick();
        assertEquals(ActivateSellerWalletFirstActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
