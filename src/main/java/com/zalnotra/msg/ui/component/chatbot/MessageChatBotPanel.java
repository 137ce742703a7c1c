/*
 * A collapsible panel that shows one suggested reply text with Edit and Send buttons. setData or
 * setContent stores the text, and a one-shot layout listener then measures it. Text longer than
 * three lines is cut to fit three lines and ends in a colored see-more span that toggles between
 * the full and the cut text. Edit and Send clicks mark the panel as acted on and pass the text and
 * suggestion id to the ChatBotPanelActionListener; Send also dispatches a click_keyboard_send
 * event to the EventListener. Those flags and the id stay set until afterSendMessage clears them.
 */
package com.zalnotra.msg.ui.component.chatbot;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zalnotra.msg.ui.component.chatbot.dto.SuggestModule;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.taobao.message.opensdk.widget.listener.IEventHandler;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.Event;

public class MessageChatBotPanel extends LinearLayout implements View.OnClickListener, IEventHandler, ChatBotPanelInterface {

    public static final String TAG = "MessageChatBotPanel";
    public EventListener mEventListener;

    /**
     * 标题ViewGroup
     */
    private ViewGroup mTitleContainer;
    /**
     * 标题Logo
     */
    private ImageView mTitleLogo;
    /**
     * 标题文字
     */
    private TextView mTitleTv;
    /**
     * 标题折叠标识
     */
    private ImageView mTitleArrow;
    /**
     * 分割线
     */
    private View mSplitLine;
    /**
     * 具体的消息内容
     */
    private TextView mContentTv;
    /**
     * 操作按钮容器
     */
    private ViewGroup mActionContainer;
    /**
     * 操作按钮#1 Edit
     */
    private MaterialButton mEditBt;
    /**
     * 操作按钮#2 Send
     */
    private MaterialButton mSendBt;

    /**
     * 展开状态
     */
    private boolean mExpanded = false;

    /**
     * 最大行数限制
     */
    private static final int MAX_LINE_COLUME = 3;

    /**
     * Character offset just past the third visible line, or -1 while the text fits in three lines
     * or has not been measured yet.
     */
    private int lineEndIndex = -1;

    /**
     * Current suggestion text; it starts as the placeholder set in initView and is what Edit and
     * Send pass on.
     */
    private String content = "\u2026\u2026";

    private String suggestionId;

    /**
     * Set by Edit and Send clicks and cleared only by afterSendMessage; isDoingAction reports
     * either flag.
     */
    private boolean doEdit;

    private boolean doSend;

    private ChatBotPanelActionListener mActionListener;

    public MessageChatBotPanel(Context context) {
        this(context, null);
    }

    public MessageChatBotPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageChatBotPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this panel, which
        // initView's findViewById calls rely on.
        LayoutInflater.from(context).inflate(R.layout.msg_chat_bot_panel_layout, this, true);
        initView();
    }

    private void initView() {
        mContentTv = findViewById(R.id.chat_bot_panel_content);
        // Without LinkMovementMethod the see-more ClickableSpan would receive no taps.
        mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        mContentTv.setText(content);
        registerContentViewChange();

        mTitleContainer = findViewById(R.id.chat_bot_panel_title_container);
        mTitleLogo = findViewById(R.id.chat_bot_panel_title_logo);
        mTitleTv = findViewById(R.id.chat_bot_panel_title);
        mTitleArrow = findViewById(R.id.chat_bot_panel_title_arrow);
        mSplitLine = findViewById(R.id.chat_bot_panel_split_line);

        mActionContainer = findViewById(R.id.chat_bot_panel_action_container);
        mEditBt = findViewById(R.id.chat_bot_panel_action_edit);
        mSendBt = findViewById(R.id.chat_bot_panel_action_send);

        mTitleContainer.setOnClickListener(this);
        mEditBt.setOnClickListener(this);
        mSendBt.setOnClickListener(this);

        // Taps on the panel itself match no branch in onClick, so they do nothing.
        setOnClickListener(this);
    }

    private void registerContentViewChange() {
        mContentTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs once per registration; left in
                // place, the relayout after a see-more tap would measure and cut the full text
                // again.
                mContentTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mContentTv.getLineCount() > MAX_LINE_COLUME) {
                    // getLineEnd(2) gives the offset after the third line; for lines ending at
                    // offsets 40, 80 and 120 it yields 120.
                    lineEndIndex = mContentTv.getLayout().getLineEnd(2); // 0，1，2
                }
                handleEllipsizeContent();
            }
        });
    }

    private void handleEllipsizeContent() {
        final String seeMore = getContext().getString(R.string.chat_bot_content_see_more);
        // Ellipsize
        if (lineEndIndex < content.length() && lineEndIndex != -1) {
            // The result is lineEndIndex chars long unless the third line ends before the see-more
            // text would fit. With lineEndIndex 120 and an 8-char see-more text, 111 content chars
            // plus one ellipsis plus 8 chars give 120, so it fills the same three lines.
            String ellipsizeStr = content.substring(0, Math.max(0, lineEndIndex - seeMore.length() - 1)) + "\u2026" + seeMore;
            SpannableString spannableString = new SpannableString(ellipsizeStr);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Expanding shows the full content and logs a tracking event; collapsing
                    // restores the cut text.
                    if (!mExpanded) {
                        mContentTv.setText(content);
                        mExpanded = true;
                        UTTrackUtil.commitCustomEvent("Message_List_Page", "AI_Suggestion_Panel_See_More");
                    } else {
                        mContentTv.setText(ellipsizeStr);
                        mExpanded = false;
                    }
                }
            };
            // Both spans cover only the trailing see-more text: with a 120-char ellipsizeStr and
            // an 8-char see-more text, they cover chars 112 to 120.
            spannableString.setSpan(clickableSpan, ellipsizeStr.length() - seeMore.length(), ellipsizeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F85606")), ellipsizeStr.length() - seeMore.length(), ellipsizeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContentTv.setText(spannableString);
        }
    }

    /**
     * Clears the suggestion id and both action flags, so isDoingAction returns false and
     * obtainSuggestionId returns null until setData supplies a new suggestion.
     */
    public void afterSendMessage() {
        suggestionId = null;
        doEdit = false;
        doSend = false;
    }

    /**
     * Stamps the event with this panel's TAG as its source and returns true only when an
     * EventListener is set.
     */
    public boolean dispatch(Event<?> event) {
        event.source = TAG;
        if (null != mEventListener) {
            mEventListener.onEvent(event);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == mTitleContainer) {
            // Content visibility stands for the expanded state: a tap collapses the panel when the
            // content view is visible and expands it when hidden.
            expendPanel(!(mContentTv.getVisibility() == View.VISIBLE));
        } else if (v == mEditBt) {
            // The flag is set even when no action listener is registered.
            doEdit = true;
            if (mActionListener != null) {
                mActionListener.clickEdit(content, suggestionId);
            }
        } else if (v == mSendBt) {
            doSend = true;
            if (mActionListener != null) {
                mActionListener.clickSend(content, suggestionId);
            }
            // The send event is dispatched whether or not an action listener handled the click,
            // and its result is ignored.
            dispatch(new Event<>("click_keyboard_send", content));
        }
    }

    /**
     * Expanding shows the content, actions and divider, unselects the title and points the arrow
     * at 0 degrees. Collapsing hides them, selects the title and turns the arrow 180 degrees. The
     * two branches set different logos, and each call logs a tracking event.
     */
    private void expendPanel(boolean expend) {
        if (expend) {
            mContentTv.setVisibility(View.VISIBLE);
            mActionContainer.setVisibility(View.VISIBLE);

            mTitleTv.setSelected(false);
            mTitleArrow.setRotation(0);

            mSplitLine.setVisibility(View.VISIBLE);

            mTitleLogo.setImageResource(R.drawable.im_chat_bot_ai_logo);
            UTTrackUtil.commitCustomEvent("Message_List_Page", "AI_Suggestion_Panel_Expand");
        } else {
            mContentTv.setVisibility(View.GONE);
            mActionContainer.setVisibility(View.GONE);

            mTitleTv.setSelected(true);
            mTitleArrow.setRotation(180);

            mSplitLine.setVisibility(View.GONE);

            mTitleLogo.setImageResource(R.drawable.im_chat_bot_ai_color_logo);
            UTTrackUtil.commitCustomEvent("Message_List_Page", "AI_Suggestion_Panel_Shrink");
        }
    }

    public void setContent(String contentStr) {
        // The layout listener is registered before setText so the next layout pass measures the
        // new text; resetting lineEndIndex and mExpanded keeps the old cut point and toggle state
        // from carrying over.
        registerContentViewChange();
        lineEndIndex = -1;
        mExpanded = false;
        this.content = contentStr;
        mContentTv.setText(contentStr);
    }

    public void setData(SuggestModule suggestModule) {
        // A null module, missing content or empty text is ignored, leaving the previous text,
        // editable state and suggestion id in place.
        if (suggestModule != null && suggestModule.content != null && !TextUtils.isEmpty(suggestModule.content.txt)) {
            setContent(suggestModule.content.txt);
            // Edit button visibility follows c.b applied to editable.
            setEditable(com.microsoft.clarity.oj.c.b(suggestModule.editable));
            suggestionId = suggestModule.suggestionId;
        }
    }

    @Override
    public boolean isDoingAction() {
        return doEdit || doSend;
    }

    @Override
    public String obtainSuggestionId() {
        return suggestionId;
    }

    public interface ChatBotPanelActionListener {
        void clickEdit(String content, String suggestionId);

        void clickSend(String content, String suggestionId);
    }

    public void setActionListener(ChatBotPanelActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    public void setEditable(boolean editable) {
        mEditBt.setVisibility(editable ? VISIBLE : GONE);
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        this.mEventListener = eventListener;
    }
}
