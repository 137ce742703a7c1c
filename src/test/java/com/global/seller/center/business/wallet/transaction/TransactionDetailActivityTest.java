package com.global.seller.center.business.wallet.transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.global.seller.center.business.wallet.R;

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

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailActivityTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    @Test
    public void returnedWithdrawalIsFetchedByIdAndShown() throws Exception {
        Files.write(new File(replies.getRoot(), "mtop.lazada.lsms.wallet.transaction.detail.json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":{\"status\":4,\"currency\":\"PHP\","
                        + "\"withdrawAmount\":\"-100.00\",\"actualAmount\":\"-98.50\",\"transactionId\":\"T100\","
                        + "\"rejectReason\":\"Bank refused\",\"returnTime\":\"2026-12-02\",\"dateTime\":\"2026-12-01\","
                        + "\"bankCardDO\":{\"bankcardOwnerName\":\"Ann\",\"shortBankTail\":\"****1234\",\"bankName\":\"BDO\"}}}}")
                        .getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity.class)
                .putExtra("extra_transaction_id", "T100");
        TransactionDetailActivity activity = Robolectric.buildActivity(TransactionDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && activity.withdrawalLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        MtopRequest sent = MtopReplies.sent().get(MtopReplies.sent().size() - 1);
        assertEquals("mtop.lazada.lsms.wallet.transaction.detail", sent.getApiName());
        assertEquals("T100", new org.json.JSONObject(sent.getData()).getString("transactionId"));
        assertEquals("PHP -100.00", activity.withdrawalAmount.getText().toString());
        assertEquals("Failed(Returned)", activity.withdrawalStatus.getText().toString());
        assertEquals(View.VISIBLE, activity.reasonLayout.getVisibility());
        assertEquals("Bank refused", activity.reasonText.getText().toString());
        assertEquals("100.00 (fee 1.5)", text(activity.amountView, R.id.value));
        assertEquals("Ann ****1234", text(activity.bankAccountView, R.id.value));
        assertEquals("2026-12-02", text(activity.returnedTimeView, R.id.value));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
