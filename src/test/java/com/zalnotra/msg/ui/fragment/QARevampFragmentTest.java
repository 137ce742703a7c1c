package com.zalnotra.msg.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.lazada.R;
import com.sc.lazada.app.activity.main.MainActivity;
import com.zalnotra.msg.ui.activity.QADetailActivity;
import com.zalnotra.msg.ui.activity.QAReportActivity;

import java.io.File;
import java.nio.file.Files;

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

/** Buyer Q&A: the questions of the first tab list, one opens and the seller answers, bookmarks or reports it. */
@RunWith(RobolectricTestRunner.class)
public class QARevampFragmentTest {
    @Rule
    public TemporaryFolder replies = new TemporaryFolder();

    private void reply(String api, String data) throws Exception {
        Files.write(new File(replies.getRoot(), api + ".json").toPath(),
                ("{\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}").getBytes("UTF-8"));
    }

    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(index);
    }

    private static JSONObject lastSent(String api) throws Exception {
        JSONObject data = null;
        for (MtopRequest sent : MtopReplies.sent()) {
            if (api.equals(sent.getApiName())) {
                data = new JSONObject(sent.getData());
            }
        }
        return data;
    }

    /** The list of the first tab as the Q&A page of the main screen's messages tab shows it, and the first question's page opened from it. */
    private QADetailActivity openFirstQuestion() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        MtopReplies.clear();
        reply("mtop.oblaren.reviews.qa.config.get", "{\"module\":{\"tabs\":[{\"name\":\"Unanswered\",\"value\":\"PENDING\"},"
                + "{\"name\":\"Replied\",\"value\":\"REPLIED\"}],\"reportReasons\":[{\"type\":\"SPAM\",\"name\":\"Spam\"},"
                + "{\"type\":\"OTHER\",\"name\":\"Other\"}]}}");
        reply("mtop.oblaren.reviews.qa.list", "{\"pageNo\":1,\"totalQuestionNum\":1,\"modelList\":[{\"conversationId\":\"c-9\","
                + "\"itemName\":\"Blue kettle\",\"questionContent\":\"Does it fit 2 litres?\",\"customerName\":\"Ana\","
                + "\"questionStatus\":\"PENDING\",\"questionTimestamp\":" + (System.currentTimeMillis() - 120000) + ",\"unreadCount\":1}]}");
        reply("mtop.oblaren.reviews.qa.detail", "{\"module\":{\"itemName\":\"Blue kettle\",\"customerName\":\"Ana\","
                + "\"unreplyQuestionCount\":1,\"questions\":[{\"questionId\":\"q-5\",\"questionContent\":\"Does it fit 2 litres?\","
                + "\"questionStatus\":\"PENDING\",\"questionTimestamp\":1700000000000}]}}");

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.tabBar.setSelectedItemId(host.tabs.indexOf(MainActivity.TABS[2]));
        MessagesFragment messages = (MessagesFragment) host.getSupportFragmentManager().findFragmentByTag("messages");
        messages.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        QARevampFragment page = (QARevampFragment) messages.getChildFragmentManager().findFragmentByTag("qna");
        assertEquals("PENDING", lastSent("mtop.oblaren.reviews.qa.list").getString("status"));
        assertEquals("1 Unanswered Questions", ((TextView) page.getView().findViewById(R.id.qa_message_list_sub_title)).getText().toString());
        View first = row(page.getView().findViewById(R.id.qa_message_list), 0);
        assertEquals("Does it fit 2 litres?", ((TextView) first.findViewById(R.id.qa_message_item_question_title)).getText().toString());
        assertEquals("02m ago", ((TextView) first.findViewById(R.id.qa_message_item_time)).getText().toString());

        first.performClick();
        QADetailActivity detail = Robolectric.buildActivity(QADetailActivity.class, resolve(shadowOf(host).getNextStartedActivity())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c-9", lastSent("mtop.oblaren.reviews.qa.detail").getString("conversationId"));
        return detail;
    }

    private static Intent resolve(Intent intent) {
        return intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
    }

    @Test
    public void theQuestionsTabShowsHowManyWaitForAnAnswer() throws Exception {
        System.setProperty(MtopReplies.FOLDER_PROPERTY, replies.getRoot().getPath());
        reply("mtop.oblaren.reviews.qa.unanswered.count", "{\"module\":3}");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.tabBar.setSelectedItemId(host.tabs.indexOf(MainActivity.TABS[2]));
        shadowOf(Looper.getMainLooper()).idle();
        MessagesFragment messages = (MessagesFragment) host.getSupportFragmentManager().findFragmentByTag("messages");
        assertEquals("Questions (3)", messages.tabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void questionsListAndTheSellerAnswersOne() throws Exception {
        reply("mtop.oblaren.reviews.qa.reply", "{\"module\":true}");
        QADetailActivity detail = openFirstQuestion();
        assertEquals("1 new", detail.unreadCountView.getText().toString());

        View question = row(detail.questionList, 0);
        question.findViewById(R.id.qa_detail_item_reply_action).performClick();
        ((EditText) question.findViewById(R.id.qa_detail_item_answer_input)).setText("Yes, up to 2.2 litres");
        shadowOf(Looper.getMainLooper()).idle();
        detail.actionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject answer = lastSent("mtop.oblaren.reviews.qa.reply");
        assertEquals("q-5", answer.getString("questionId"));
        assertEquals("Yes, up to 2.2 litres", answer.getString("answer"));
        assertEquals("Yes, up to 2.2 litres", ((TextView) question.findViewById(R.id.qa_detail_item_answer_display)).getText().toString());
        assertEquals(View.GONE, question.findViewById(R.id.qa_detail_item_reply_action).getVisibility());
    }

    @Test
    public void anAnswerSentFromADraftLeavesNoDraftToEdit() throws Exception {
        reply("mtop.oblaren.reviews.qa.reply", "{\"module\":true}");
        QADetailActivity detail = openFirstQuestion();
        View question = row(detail.questionList, 0);
        question.findViewById(R.id.qa_detail_item_reply_action).performClick();
        EditText input = question.findViewById(R.id.qa_detail_item_answer_input);
        input.setText("Yes");
        input.clearFocus();
        question.findViewById(R.id.qa_detail_item_answer_draft_edit).performClick();
        input.setText("Yes, up to 2.2 litres");
        detail.actionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        detail.listAdapter.notifyDataSetChanged();
        assertEquals(View.GONE, row(detail.questionList, 0).findViewById(R.id.qa_detail_item_answer_draft_edit).getVisibility());
    }

    @Test
    public void aQuestionIsBookmarkedAndReportedOnlyWithAReason() throws Exception {
        QADetailActivity detail = openFirstQuestion();
        reply("mtop.oblaren.reviews.qa.bookmark", "{\"module\":{\"bookmarked\":true}}");
        reply("mtop.oblaren.reviews.qa.abuse.report", "{\"module\":true}");

        detail.saveView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", lastSent("mtop.oblaren.reviews.qa.bookmark").getString("toBookmarked"));
        assertTrue(detail.saveView.isSelected());

        row(detail.questionList, 0).findViewById(R.id.qa_detail_item_report).performClick();
        Intent report = shadowOf(detail).getNextStartedActivityForResult().intent;
        QAReportActivity page = Robolectric.buildActivity(QAReportActivity.class, resolve(report)).setup().get();
        row(page.reportList, 1).findViewById(R.id.qa_report_item_select_box).performClick();
        page.submitButton.performClick();
        assertEquals("Please tell us the reason", ShadowToast.getTextOfLatestToast());
        assertNull(lastSent("mtop.oblaren.reviews.qa.abuse.report"));

        ((EditText) row(page.reportList, 1).findViewById(R.id.qa_report_item_input)).setText("Asks for my phone number");
        page.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject sent = lastSent("mtop.oblaren.reviews.qa.abuse.report");
        assertEquals("q-5", sent.getString("questionId"));
        assertEquals("OTHER", sent.getString("reasonType"));
        assertEquals("Asks for my phone number", sent.getString("reason"));
        assertEquals(QAReportActivity.RESULT_CODE, shadowOf(page).getResultCode());
    }

    @Test
    public void questionsReportedInTurnAllLeaveTheList() throws Exception {
        QADetailActivity detail = openFirstQuestion();
        reply("mtop.oblaren.reviews.qa.abuse.report", "{\"module\":true}");
        reply("mtop.oblaren.reviews.qa.detail", "{\"module\":{\"itemName\":\"Blue kettle\",\"customerName\":\"Ana\",\"questions\":["
                + "{\"questionId\":\"q-5\",\"questionContent\":\"Does it fit 2 litres?\"},{\"questionId\":\"q-6\",\"questionContent\":\"Call me\"},"
                + "{\"questionId\":\"q-7\",\"questionContent\":\"Is it steel?\"}]}}");
        for (int i = 0; i < 2; i++) {
            row(detail.questionList, 0).findViewById(R.id.qa_detail_item_report).performClick();
            Intent report = shadowOf(detail).getNextStartedActivityForResult().intent;
            QAReportActivity page = Robolectric.buildActivity(QAReportActivity.class, resolve(report)).setup().get();
            row(page.reportList, 0).findViewById(R.id.qa_report_item_select_box).performClick();
            page.submitButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(detail).receiveResult(report, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, detail.questionList.getAdapter().getItemCount());
        assertEquals("Is it steel?", ((TextView) row(detail.questionList, 0).findViewById(R.id.qa_detail_item_question)).getText().toString());
    }
}
