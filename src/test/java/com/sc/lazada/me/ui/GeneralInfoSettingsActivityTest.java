package com.sc.lazada.me.ui;

import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.reply;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.sentParams;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sc.lazada.R;
import com.sc.lazada.me.SettingsMenuService;
import com.sc.lazada.me.ui.revamp.ui.SellerAccountActivity;
import com.sc.lazada.me.warehouse.WareHouseActivity;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeneralInfoSettingsActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private static TextView withText(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (View view : views) {
            if (text.contentEquals(((TextView) view).getText())) return (TextView) view;
        }
        return null;
    }

    @Test
    public void generalInformationOpensTheSellerAccountWhichSavesTheEditedFields() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.profile.getSellerProfileByGroup", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":["
                + "{\"name\":\"sellerName\",\"uiLabel\":\"Seller name\",\"value\":\"Sunny\",\"mandatory\":\"true\",\"groupId\":\"1\"},"
                + "{\"name\":\"shortCode\",\"uiLabel\":\"Short code\",\"value\":\"SG1234\",\"readonly\":\"true\",\"groupId\":\"1\"}]}}");
        reply(replies, "mtop.oblaren.merchant.profile.updateSellerProfile", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":true}}");
        Application app = RuntimeEnvironment.getApplication();
        new SettingsMenuService().getGenerationInfoMenu(app).getAction().execute();
        GeneralInfoSettingsActivity info = Robolectric.buildActivity(GeneralInfoSettingsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        View menu = info.findViewById(R.id.lyt_settings);
        assertEquals(null, withText(menu, app.getString(R.string.laz_profile_customercare)));
        withText(menu, app.getString(R.string.laz_profile_seller_account)).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("/profile/seller_account", opened.getData().getPath());

        SellerAccountActivity screen = Robolectric.buildActivity(SellerAccountActivity.class, opened).setup().get();
        waitFor(() -> screen.containerLayout.getChildCount() > 0);
        List<View> fields = new ArrayList<>();
        collect(screen.containerLayout, EditText.class, fields);
        EditText name = (EditText) fields.get(0);
        assertEquals("Sunny", name.getText().toString());
        assertFalse(fields.get(1).isEnabled());

        name.setText("Sunny Trading");
        withText(screen.titleBar, app.getString(R.string.product_listing_video_save)).performClick();
        waitFor(screen::isFinishing);
        JSONObject saved = new JSONObject(sentParams("mtop.oblaren.merchant.profile.updateSellerProfile").getString("params"));
        assertEquals("1", saved.getString("groupId"));
        assertEquals("Sunny Trading", saved.getString("sellerName"));
        assertFalse(saved.has("shortCode"));
    }

    @Test
    public void warehouseAddressOpensOnceNoOnboardingTaskIsOpen() throws Exception {
        MtopReplies.clear();
        String todo = "mtop.oblaren.merchant.onboard.mission.homepage.todo";
        reply(replies, todo, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"title\":\"Finish your store\",\"todoList\":["
                + "{\"title\":\"Add pickup address\",\"status\":\"init\",\"buttonAction\":\"lazadaseller://com.sc.lazada/onboarding/addAddress\"}]}}");
        reply(replies, "mtop.lazada.rc.multi.address.warehouse.list", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{\"dataSource\":[{\"name\":\"Main\",\"code\":\"WH1\"}]}}}");
        Application app = RuntimeEnvironment.getApplication();
        GeneralInfoSettingsActivity info = Robolectric.buildActivity(GeneralInfoSettingsActivity.class).setup().get();
        View entry = withText(info.findViewById(R.id.lyt_settings), app.getString(R.string.laz_profile_warehouseaddress));

        // an open task holds the page back
        entry.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(sent("mtop.lazada.rc.multi.address.warehouse.list"));

        ShadowDialog.getLatestDialog().dismiss();
        reply(replies, todo, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"todoList\":[{\"title\":\"Add pickup address\",\"status\":\"approved\"}]}}");
        entry.performClick();
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent opened = shadowOf(info).getNextStartedActivity();
        assertEquals(WareHouseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("WH1", opened.getStringExtra(WareHouseActivity.EXTRA_WAREHOUSE_CODE));
    }

    @Test
    public void warehouseAddressLeavesNoSpinnerBehindWhenItsListFails() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.onboard.mission.homepage.todo", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"todoList\":[{\"title\":\"Add pickup address\",\"status\":\"approved\"}]}}");
        // no reply for the warehouse list: the gateway answers with an error
        Application app = RuntimeEnvironment.getApplication();
        GeneralInfoSettingsActivity info = Robolectric.buildActivity(GeneralInfoSettingsActivity.class).setup().get();
        withText(info.findViewById(R.id.lyt_settings), app.getString(R.string.laz_profile_warehouseaddress)).performClick();

        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(WareHouseActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static boolean sent(String api) {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) return true;
        }
        return false;
    }
}
