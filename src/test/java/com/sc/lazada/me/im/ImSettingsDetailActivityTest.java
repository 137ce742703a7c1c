package com.sc.lazada.me.im;

import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.reply;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.sentParams;
import static com.sc.lazada.me.ui.LazProfileAccountSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sc.lazada.R;
import com.sc.lazada.me.SettingsMenuService;
import com.sc.lazada.me.im.adminaccount.AdminAccountPresenter;
import com.sc.lazada.me.im.worktime.WorkTimePresenter;

import mtopsdk.mtop.intf.MtopReplies;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImSettingsDetailActivityTest {

    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the me tab's chat settings, taps the entry and opens the detail page it starts. */
    private static ImSettingsDetailActivity open(int entry) {
        Application app = RuntimeEnvironment.getApplication();
        new SettingsMenuService().getChatSettingMenu(app).getAction().execute();
        ImSettingsActivity settings = Robolectric.buildActivity(ImSettingsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        withText(settings.findViewById(R.id.lyt_im_settings), app.getString(entry)).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals("/im_settings_detail", opened.getData().getPath());
        return Robolectric.buildActivity(ImSettingsDetailActivity.class, opened).setup().get();
    }

    @Test
    public void adminAccountListsTheShopsAccountsPageByPageAndSavesTheChosenOne() throws Exception {
        MtopReplies.clear();
        reply(replies, AdminAccountPresenter.API_LIST, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"adminAccountId\":2,\"hasNext\":true,"
                + "\"accounts\":[{\"id\":1,\"name\":\"amy@shop.example\"},{\"id\":2,\"name\":\"bob@shop.example\"}]}}");
        reply(replies, AdminAccountPresenter.API_SAVE, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        ImSettingsDetailActivity page = open(R.string.laz_im_setting_adminaccount);
        RadioGroup accounts = page.findViewById(R.id.im_admin_accounts);
        waitFor(() -> accounts.getChildCount() == 2);
        assertEquals("amy@shop.example", ((RadioButton) accounts.getChildAt(0)).getText().toString());
        assertTrue(((RadioButton) accounts.getChildAt(1)).isChecked());

        // the next page is asked for and added below
        reply(replies, AdminAccountPresenter.API_LIST, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"hasNext\":false,"
                + "\"accounts\":[{\"id\":3,\"name\":\"cat@shop.example\"}]}}");
        page.findViewById(R.id.im_admin_more).performClick();
        waitFor(() -> accounts.getChildCount() == 3);
        assertEquals("2", sentParams(AdminAccountPresenter.API_LIST).getString("page"));
        assertEquals(View.GONE, page.findViewById(R.id.im_admin_more).getVisibility());

        accounts.getChildAt(2).performClick();
        page.findViewById(R.id.im_admin_save).performClick();
        waitFor(page::isFinishing);
        assertEquals("3", sentParams(AdminAccountPresenter.API_SAVE).getString("accountId"));
    }

    @Test
    public void workTimeShowsTheRepliedTimesAndSavesTheEditedOnes() throws Exception {
        MtopReplies.clear();
        reply(replies, WorkTimePresenter.API_GET, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"startTime\":\"09:00\",\"endTime\":\"18:00\"}}");
        reply(replies, WorkTimePresenter.API_SAVE, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{}}");
        ImSettingsDetailActivity page = open(R.string.laz_im_setting_worktime);
        EditText start = page.findViewById(R.id.im_work_start);
        EditText end = page.findViewById(R.id.im_work_end);
        waitFor(() -> start.length() > 0);
        assertEquals("09:00", start.getText().toString());
        assertEquals("18:00", end.getText().toString());

        start.setText("08:30");
        page.findViewById(R.id.im_work_save).performClick();
        waitFor(page::isFinishing);
        JSONObject saved = sentParams(WorkTimePresenter.API_SAVE);
        assertEquals("08:30", saved.getString("startTime"));
        assertEquals("18:00", saved.getString("endTime"));
    }

    @Test
    public void quickReplyShowsTheChatsQuickReplies() throws Exception {
        MtopReplies.clear();
        reply(replies, "mtop.lazada.lsms.im.quickreply.get", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":[{\"value\":\"Thanks!\"},{\"value\":\"It ships today.\"}]}}");
        ImSettingsDetailActivity page = open(R.string.laz_im_setting_quickreply);
        ViewGroup list = page.findViewById(R.id.im_quick_replies);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("It ships today.", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
