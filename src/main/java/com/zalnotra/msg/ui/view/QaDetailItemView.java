/*
 * Shows one question with its answer, saved draft or reply box, and submits a typed answer.
 * setData stores the item and showDisplayAnswerLayout switches between the read-only states, while
 * the reply and draft-edit buttons call showInputAnswerLayout to open the editor. When the editor
 * loses focus, its text is saved as the item's draft and the view returns to the display state. A
 * bus event that arrives while the editor has focus submits the text through QnaPresenter, and the
 * result comes back in afterAnswer. The view listens on the default EventBus only while it is
 * attached to a window.
 */
package com.zalnotra.msg.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.SpannableTextView;
import com.zalnotra.msg.ui.activity.IQnaAnswerCallback;
import com.zalnotra.msg.ui.activity.IQnaGuideLineCallback;
import com.zalnotra.msg.ui.dto.QuestionItemData;
import com.zalnotra.msg.ui.presenter.QnaPresenter;
import com.microsoft.clarity.qi.a;
import com.sc.lazada.R;
import com.microsoft.clarity.wx.l;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情的布局，主要用于显示问题和答案
 * 通过这个View进行回答处理
 *
 */
public class QaDetailItemView extends LinearLayout implements View.OnClickListener, IQnaAnswerCallback {

    public QaDetailItemView(Context context) {
        this(context, null);
    }

    public QaDetailItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view before initView runs, because initView finds children by
     * id. The presenter is created last and is first used when an answer is submitted.
     */
    public QaDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_qa_message_detail_item, this, true);
        initView();
        qaPresenter = new QnaPresenter();
    }

    private QnaPresenter qaPresenter;

    /**
     * Set through setGuideLineClickCallback. If it stays null, guideline taps do nothing.
     */
    private IQnaGuideLineCallback guideLineCallback;

    /**
     * 问题标题和问题时间
     */
    private TextView questionTv, questionTimeTv;
    /**
     * 问题举报
     */
    private TextView reportBt;
    /**
     * 回答标题输入和指南
     */
    private EditText inputEditTv;
    private TextView guideLinesTv;

    private LinearLayout inputLayout;

    /**
     * 回答标题和回答展示
     */
    private SpannableTextView answerDisplayTv;
    private TextView answerTimeTv;

    private LinearLayout answerDisplayLayout;
    private TextView replyActionTv;

    private TextView answerTitleTv;
    private TextView answerDraftEditActionTv;


    /**
     * The item currently shown, null until setData receives a non-null item. Its draft, status and
     * answer fields are written in place, so changes land on the caller's object.
     */
    private QuestionItemData currentData;
    /**
     * Initialized after the LinearLayout super constructor returns, so getContext() is already
     * valid here. The tag is put in front of draft text and then styled through setSpannableText.
     */
    private String draftTag = getContext().getString(R.string.qa_answer_draft);

    private void initView() {
        questionTv = findViewById(R.id.qa_detail_item_question);
        questionTimeTv = findViewById(R.id.qa_detail_item_time);
        reportBt = findViewById(R.id.qa_detail_item_report);
        inputEditTv = findViewById(R.id.qa_detail_item_answer_input);
        guideLinesTv = findViewById(R.id.qa_detail_item_answer_guide_line);
        inputLayout = findViewById(R.id.qa_detail_item_input_layout);
        answerDisplayTv = findViewById(R.id.qa_detail_item_answer_display);
        answerTimeTv = findViewById(R.id.qa_detail_item_answer_time);
        answerDisplayLayout = findViewById(R.id.qa_detail_item_answer_display_layout);
        replyActionTv = findViewById(R.id.qa_detail_item_reply_action);
        answerTitleTv = findViewById(R.id.qa_detail_item_answer_title);
        answerDraftEditActionTv = findViewById(R.id.qa_detail_item_answer_draft_edit);

        // Keeps the draft in sync with focus. Gaining focus only posts a LocalMessage. Losing
        // focus saves the text to currentData.draftContent, switches back to the display layout
        // and posts a different LocalMessage.
        inputEditTv.setOnFocusChangeListener((v, isFocus) -> {
            inputEditTv.setSelected(isFocus);
            LocalMessage messageEvent;
            if (!isFocus) {
                //未获取焦点,需要保存草稿，展示出来
                String content = inputEditTv.getText().toString();
                if (currentData != null) {
                    currentData.draftContent = content;
                }
                // The draft flag follows the text. Leaving the box with "ok" shows the tagged
                // draft row, and leaving it empty hides the answer area unless other state shows
                // it.
                showDisplayAnswerLayout(false, "", !TextUtils.isEmpty(content));
                messageEvent = new LocalMessage(36);

            } else {
                messageEvent = new LocalMessage(35);
            }
            a.b().a(messageEvent);

        });
        reportBt.setOnClickListener(this);
        guideLinesTv.setOnClickListener(this);
        replyActionTv.setOnClickListener(this);
        answerDraftEditActionTv.setOnClickListener(this);
    }

    /**
     * 设置回答的问题数据
     *
     * @param data 数据
     */
    public void setData(QuestionItemData data) {
        // A null item is ignored, so the previous item and layout stay on screen.
        if (null == data) {
            return;
        }
        currentData = data;

        // The draft flag comes from draftContent, so a draft saved before the view is rebound is
        // shown again.
        showDisplayAnswerLayout(data.hasAnswer(), data.answerContent, !TextUtils.isEmpty(data.draftContent));
        // 设置问题和时间
        questionTv.setText(data.questionContent);
        String time = handleTimeDisplay(data.questionTimestamp);
        questionTimeTv.setText(time);
    }

    /**
     * 设置数据的回答结果
     *
     * @param hasAnswer      是否已回答
     * @param answer         回答内容显示
     * @param isDraftContent 是否有草稿
     */
    private void showDisplayAnswerLayout(boolean hasAnswer, String answer, boolean isDraftContent) {
        // Answered items show the title, answer text and time. Items with only a draft show the
        // tagged draft, no time and the edit-draft button. Items with neither hide the answer
        // area. The last block reads currentData directly, so currentData must be set before this
        // runs.
        answerTitleTv.setVisibility(hasAnswer ? VISIBLE : GONE);
        answerDisplayLayout.setVisibility(hasAnswer || isDraftContent ? VISIBLE : GONE);
        inputLayout.setVisibility(GONE);
        if (isDraftContent) {
            replyActionTv.setVisibility(GONE);
        } else {
            replyActionTv.setVisibility(hasAnswer ? GONE : VISIBLE);
        }
        answerDraftEditActionTv.setVisibility(isDraftContent ? VISIBLE : GONE);

        if (hasAnswer) {
            answerDisplayTv.setText(answer);
            answerTimeTv.setVisibility(VISIBLE);

            if (currentData != null) {
                answerTimeTv.setText(handleTimeDisplay(currentData.answerTimestamp));
            }
        } else {
            // With no answer and no draft, the answer text is left unchanged because the whole
            // area is GONE.
            if (isDraftContent && currentData != null) {
                //草稿
                String contentWithTag = draftTag + currentData.draftContent;
                answerDisplayTv.setText(contentWithTag);
                answerDisplayTv.setSpannableText(draftTag, null);
                answerTimeTv.setVisibility(GONE);
            }
        }

        // The report and reply buttons are shown together only for items that are neither reported
        // nor answered. This replaces the reply visibility chosen above.
        if (!currentData.isReported() && !currentData.hasAnswer()) {
            //未回答且未举报显示举报按钮
            reportBt.setVisibility(VISIBLE);
            //未回答显示按钮
            replyActionTv.setVisibility(VISIBLE);
        } else {
            reportBt.setVisibility(GONE);
            replyActionTv.setVisibility(GONE);
        }
    }

    /**
     * Opens the editor by hiding the display area and showing the title, guideline link and input.
     * It then requests focus, which fires the focus listener with isFocus true.
     */
    private void showInputAnswerLayout() {
        answerDisplayLayout.setVisibility(GONE);
        answerTitleTv.setVisibility(VISIBLE);
        guideLinesTv.setVisibility(VISIBLE);
        inputLayout.setVisibility(VISIBLE);
        replyActionTv.setVisibility(GONE);


        inputEditTv.setFocusable(true);
        inputEditTv.setFocusableInTouchMode(true);
        inputEditTv.requestFocus();

        // Reloads any saved draft and otherwise clears the box, so text typed for an earlier item
        // does not carry over.
        if (currentData != null && !TextUtils.isEmpty(currentData.draftContent)) {
            inputEditTv.setText(currentData.draftContent);
        } else {
            inputEditTv.setText("");
        }
    }

    /**
     * 时间的展示逻辑
     *
     * @param timestamp 时间戳
     * @return 展示时间
     */
    private String handleTimeDisplay(long timestamp) {
        // Formats epoch milliseconds as day/month/year with 24-hour time, using the device's
        // default locale and time zone. A new formatter is built on each call.
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return formatter.format(date);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on which child was clicked. The reply and draft-edit buttons both open the
        // same editor, and showInputAnswerLayout reloads any draft.
        if (v == reportBt) {
            /**
             * 举报当前问题
             */
            String questionId = "";
            // The report screen does not open when l.a().b() gives null, which shows a toast, or
            // when it gives an empty result, which returns silently.
            if (l.a().b() == null) {
                com.microsoft.clarity.rl.TipHelper.showToast(getContext(), getContext().getString(R.string.qa_list_empty));
                return;
            }
            if (l.a().b().isEmpty()) {
                return;
            }
            // Without a current item, the report screen still opens, with an empty question_id.
            if (currentData != null) {
                questionId = currentData.questionId;
            }

            Dragon.navigation(getContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/qna/report"))
                    .thenExtra()
                    .putString("question_id", questionId)
                    .startForResult(136);
        } else if (v == guideLinesTv) {
            // Guideline taps are only forwarded to the callback.
            if (guideLineCallback != null) {
                guideLineCallback.clickGuideLine();
            }
        } else if (v == replyActionTv) {
            //显示回答UI
            showInputAnswerLayout();
        } else if (v == answerDraftEditActionTv) {
            //草稿编辑
            showInputAnswerLayout();
        }
    }

    /**
     * Runs on the main thread for each event of this type. Only the item whose editor holds focus
     * submits, so one focused editor answers per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.microsoft.clarity.xx.a event) {
        if (inputEditTv.hasFocus()) {
            //input内容
            String content = inputEditTv.getText().toString();
            // Blank text and a missing item each stop with a toast before any request is sent.
            if (TextUtils.isEmpty(content)) {
                com.microsoft.clarity.rl.TipHelper.showToast(getContext(), getContext().getString(R.string.qa_detail_answer_empty));
                return;
            }
            if (currentData == null) {
                com.microsoft.clarity.rl.TipHelper.showToast(getContext(), this.getContext().getString(R.string.qa_detail_miss_question));
                return;
            }
            // The presenter reports the outcome through afterAnswer on this view.
            qaPresenter.doAnswer(currentData.questionId, content, this);
        }
    }


    /**
     * On success the local item is updated in place. The status becomes REPLIED, the answer is
     * copied from the editor, which still holds the sent text, and the answer time comes from the
     * device clock.
     */
    @Override
    public void afterAnswer(boolean success, boolean hasAnswered, String reason) {
        //请求结果处理
        if (success && hasAnswered) {
            //回答成功
            //修改现有Bean
            currentData.questionStatus = "REPLIED";
            //回答内容
            String answerContent = inputEditTv.getText().toString();
            currentData.answerContent = answerContent;
            //回答时间
            currentData.answerTimestamp = System.currentTimeMillis();
            // Passes false for the draft flag so the answered layout shows without the draft row.
            showDisplayAnswerLayout(currentData.hasAnswer(), currentData.answerContent, false);
            // Cleared only now: hiding the input takes its focus, and the focus listener then
            // keeps the sent text as a draft.
            currentData.draftContent = "";

        } else {
            //回答失败
            String error = getContext().getString(R.string.qa_detail_answer_error);
            // The reason is appended right after the error text with no separator, so "timeout"
            // reads as the error string followed by "timeout".
            com.microsoft.clarity.rl.TipHelper.showToast(getContext(), error + reason);
        }
    }

    /**
     * Registering on attach and unregistering on detach means only views in a window receive
     * events. The isRegistered checks stop a reattached view from registering twice, which
     * EventBus rejects.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setGuideLineClickCallback(IQnaGuideLineCallback callback) {
        this.guideLineCallback = callback;
    }
}
