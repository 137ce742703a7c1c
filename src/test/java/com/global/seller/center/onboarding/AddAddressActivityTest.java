package com.global.seller.center.onboarding;

import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.reply;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.sentParams;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.onboarding.addaddreess.AddAddressActivity;
import com.oblaren.sellercenter.R;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private static boolean sent(String api) {
        for (MtopRequest request : MtopReplies.sent()) {
            if (api.equals(request.getApiName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the form as the home to-do list's address entry (type 200) does. */
    private static AddAddressActivity openAddressForm() {
        Application app = RuntimeEnvironment.getApplication();
        Dragon.navigation(app, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/onboarding/addAddress")).start();
        return Robolectric.buildActivity(AddAddressActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aFormReplyWithoutGroupsShowsTheEmptyState() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.onboard.address.init", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{}}}");
        AddAddressActivity form = openAddressForm();
        waitFor(() -> form.statusView.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        assertEquals(MultipleStatusView.STATUS_EMPTY, form.statusView.getViewStatus());
    }

    @Test
    public void theAddressFormChecksItsFieldsThenSendsThemAndShowsTheSuccessPage() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.oblaren.merchant.onboard.address.init", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":{"
                + "\"global\":{\"editable\":true},\"groupList\":["
                + "{\"groupName\":\"Pickup address\",\"section\":[{\"name\":\"pickupName\",\"content\":\"Name\",\"uiType\":\"Input\",\"require\":true},"
                + "{\"name\":\"pickupPhone\",\"content\":\"Phone\",\"uiType\":\"Input\",\"require\":true,\"regular\":\"[0-9]{8}\",\"regularMsg\":\"must be 8 digits\"}]},"
                + "{\"groupName\":\"Return address\",\"section\":[{\"name\":\"sameAsPickup\",\"content\":\"Same as pickup\",\"uiType\":\"Switch\"},"
                + "{\"name\":\"returnName\",\"content\":\"Name\",\"uiType\":\"Input\",\"require\":true,\"targetName\":\"pickupName\"}]}]}}}");
        reply(replies, "mtop.oblaren.merchant.onboard.address.submit", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        reply(replies, "mtop.oblaren.merchant.onboard.mission.success.result", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"data\":"
                + "{\"title\":\"Address added\",\"description\":\"Now add your first product\",\"btns\":[]}}}");
        AddAddressActivity form = openAddressForm();
        waitFor(() -> form.groupList != null);
        EditText name = form.contentLayout.findViewWithTag("pickupName");
        EditText phone = form.contentLayout.findViewWithTag("pickupPhone");

        form.submitButton.performClick();
        assertEquals("Name is empty", ShadowToast.getTextOfLatestToast());
        name.setText("Ann Lee");
        phone.setText("12ab");
        form.submitButton.performClick();
        assertEquals("Phone must be 8 digits", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("mtop.oblaren.merchant.onboard.address.submit"));

        phone.setText("91234567");
        ViewGroup returnGroup = form.contentLayout.getChildAt(1).findViewById(R.id.llyt_content);
        ((Switch) returnGroup.getChildAt(0)).setChecked(true);
        form.submitButton.performClick();
        waitFor(form::isFinishing);

        JSONObject address = new JSONObject(sentParams("mtop.oblaren.merchant.onboard.address.submit").getString("address"));
        assertEquals("91234567", address.getString("pickupPhone"));
        assertEquals("Ann Lee", address.getString("returnName"));
        assertFalse(address.has("sameAsPickup"));
        Intent success = shadowOf(form).getNextStartedActivity();
        assertEquals("address", success.getStringExtra(OnboardingConstants.KEY_TODO_TYPE));
        AddSuccessActivity page = Robolectric.buildActivity(AddSuccessActivity.class, success).setup().get();
        waitFor(() -> page.titleView.getText().length() > 0);
        assertEquals("Address added", page.titleView.getText().toString());
        assertEquals("Now add your first product", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
    }
}
