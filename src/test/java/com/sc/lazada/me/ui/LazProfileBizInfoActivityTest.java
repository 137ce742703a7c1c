package com.sc.lazada.me.ui;

import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.reply;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.sentParams;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.sc.lazada.R;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazProfileBizInfoActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    @Test
    public void businessInfoShowsTheGroupsFieldsAndSavesOnlyTheChangedOne() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.profile.getSellerProfileByGroup", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":["
                + "{\"type\":\"input\",\"groupId\":\"2\",\"fieldId\":\"11\",\"fieldName\":\"companyName\",\"fieldLabel\":\"Company name\",\"fieldValue\":\"Sunny Ltd\",\"isEditableBySeller\":\"1\"},"
                + "{\"type\":\"input\",\"groupId\":\"2\",\"fieldId\":\"12\",\"fieldName\":\"taxId\",\"fieldLabel\":\"Tax id\",\"fieldValue\":\"T-1\",\"isEditableBySeller\":\"1\"}]}}");
        reply(replies, "mtop.oblaren.merchant.profile.updateSellerProfile", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LazProfileBizInfoActivity.start("2", host);
        LazProfileBizInfoActivity screen = Robolectric.buildActivity(LazProfileBizInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.uiBeans != null);

        assertEquals(3, screen.contentLayout.getChildCount());
        EditText company = screen.contentLayout.getChildAt(0).findViewById(R.id.et_content);
        assertEquals("Sunny Ltd", company.getText().toString());
        assertFalse(company.isEnabled());

        screen.modifyButton.performClick();
        company.setText("Sunny Trading");
        screen.submitButton.performClick();
        waitFor(() -> sent("mtop.oblaren.merchant.profile.updateSellerProfile"));
        JSONObject params = sentParams("mtop.oblaren.merchant.profile.updateSellerProfile");
        assertEquals("2", params.getString("groupId"));
        assertEquals("{\"companyName\":{\"value\":\"Sunny Trading\"}}", params.getString("params"));
    }

    @Test
    public void aPhoneRefreshedByAnotherFieldIsSavedWithoutItsNationCode() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.profile.getSellerProfileByGroup", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":["
                + "{\"type\":\"input\",\"groupId\":\"2\",\"fieldName\":\"companyName\",\"fieldLabel\":\"Company name\",\"fieldValue\":\"Sunny Ltd\",\"isEditableBySeller\":\"1\",\"props\":{\"refreshMtopApi\":\"mtop.test.profile.refresh\"}},"
                + "{\"type\":\"input\",\"groupId\":\"2\",\"fieldName\":\"phone\",\"fieldLabel\":\"Phone\",\"fieldValue\":\"91234567\",\"isEditableBySeller\":\"1\",\"props\":{\"valueType\":\"phone\",\"nationCode\":\"65\"}}]}}");
        reply(replies, "mtop.test.profile.refresh", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":[{\"fieldName\":\"phone\",\"fieldValue\":\"98765432\"}]}}");
        reply(replies, "mtop.oblaren.merchant.profile.updateSellerProfile", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LazProfileBizInfoActivity.start("2", host);
        LazProfileBizInfoActivity screen = Robolectric.buildActivity(LazProfileBizInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.uiBeans != null);

        screen.modifyButton.performClick();
        EditText company = screen.contentLayout.getChildAt(0).findViewById(R.id.et_content);
        EditText phone = screen.contentLayout.getChildAt(2).findViewById(R.id.et_content);
        company.requestFocus();
        company.setText("Sunny Trading");
        phone.requestFocus();
        waitFor(() -> "+65 98765432".equals(phone.getText().toString()));
        screen.submitButton.performClick();
        waitFor(() -> sent("mtop.oblaren.merchant.profile.updateSellerProfile"));
        JSONObject params = new JSONObject(sentParams("mtop.oblaren.merchant.profile.updateSellerProfile").getString("params"));
        assertEquals("98765432", params.getJSONObject("phone").getString("value"));
    }

    private static boolean sent(String api) {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) return true;
        }
        return false;
    }
}
