package com.global.seller.center.business.wallet.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.autowithdraw.AutoWithDrawActivity;
import com.global.seller.center.business.wallet.entry.bean.BankCardInfo;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @After
    public void defaultReplies() {
        System.clearProperty(MtopReplies.FOLDER_PROPERTY);
    }

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
    }

    private static WalletEntryBean wallet() {
        WalletEntryBean wallet = new WalletEntryBean();
        wallet.setCurrency("PHP");
        wallet.setAvailable("900");
        wallet.setMinAmount("100");
        wallet.setMaxAmount("1000");
        wallet.setPoundage("0.01");
        wallet.setPhone("91234567");
        wallet.setNationCode("63");
        wallet.setHasManualWithdraw(true);
        BankCardInfo card = new BankCardInfo();
        card.setBankName("BDO");
        card.setBankcardOwnerName("Ann");
        card.setShortBankTail("****1234");
        wallet.setBankCardInfo(card);
        return wallet;
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_wallet", wallet());
    }

    private static void confirmCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_code)).setText(code);
        dialog.findViewById(R.id.next).performClick();
    }

    @Test
    public void amountIsCheckedThenWithdrawnWithTheSmsCode() throws Exception {
        reply("mtop.lazada.lsms.wallet.withdraw", "{\"model\":true}");
        MtopReplies.clear();
        WithDrawalFirstActivity first = Robolectric.buildActivity(WithDrawalFirstActivity.class, intent(WithDrawalFirstActivity.class)).setup().get();
        assertEquals("****1234 Ann", first.cardNameText.getText().toString());
        first.amountEdit.setText("950");
        settle();
        assertEquals(View.VISIBLE, first.inputErrorLayout.getVisibility());
        assertFalse(first.nextButton.isEnabled());
        first.amountEdit.setText("200");
        settle();
        assertEquals(View.GONE, first.inputErrorLayout.getVisibility());
        assertEquals("2.00", first.amountFee.getText().toString());
        first.nextButton.performClick();

        Intent next = shadowOf(first).getNextStartedActivity();
        WithDrawalSecondActivity second = Robolectric.buildActivity(WithDrawalSecondActivity.class, next).setup().get();
        assertEquals("200.00", second.amountText.getText().toString());
        assertEquals("198.00", second.actualAmountText.getText().toString());
        second.nextButton.performClick();
        confirmCode("2468");
        settle();

        List<MtopRequest> sent = MtopReplies.sent();
        MtopRequest withdraw = sent.get(sent.size() - 1);
        assertEquals("mtop.lazada.lsms.wallet.withdraw", withdraw.getApiName());
        JSONObject params = new JSONObject(withdraw.getData());
        assertEquals("198.00", params.getString("withdrawAmount"));
        assertEquals("2468", params.getString("captchaCode"));
        Intent result = shadowOf(second).getNextStartedActivity();
        assertEquals(WithdrawResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("extra_result", false));
    }

    @Test
    public void autoWithdrawalIsTurnedOnWithTheSmsCode() throws Exception {
        reply("mtop.lazada.lsms.wallet.autowithdraw.info", "{\"model\":{\"withdrawAmount\":\"All available\","
                + "\"withdrawFrequency\":\"Every Monday\",\"bankCardDO\":{\"bankName\":\"BPI\",\"bankcardOwnerName\":\"Ann\",\"shortBankTail\":\"****9\"}}}");
        reply("mtop.lazada.lsms.wallet.autowithdraw.switch", "{\"model\":true}");
        MtopReplies.clear();
        AutoWithDrawActivity activity = Robolectric.buildActivity(AutoWithDrawActivity.class, intent(AutoWithDrawActivity.class)).setup().get();
        settle();
        assertEquals("Every Monday", activity.withdrawTime.getText().toString());
        assertEquals("BPI", activity.bankName.getText().toString());
        assertFalse(activity.autoMenu.isChecked());

        // the switch's mask takes the tap
        ((ViewGroup) activity.autoMenu.getChildAt(1)).getChildAt(1).performClick();
        confirmCode("1357");
        settle();
        List<MtopRequest> sent = MtopReplies.sent();
        JSONObject params = new JSONObject(sent.get(sent.size() - 1).getData());
        assertEquals("true", params.getString("autoWithdrawOn"));
        assertEquals("1357", params.getString("captchaCode"));
        assertTrue(activity.autoMenu.isChecked());
    }
}
