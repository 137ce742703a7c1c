/*
 * Displays one question conversation row: product image, product name, question text, buyer name,
 * a time label, an unread marker and a bookmark toggle. setData fills these views from a
 * MessageItemData. For answered questions it shows a "replied on" date; otherwise it shows an
 * elapsed-time label whose colour changes with age when the item is unread. Tapping the bookmark
 * icon asks the presenter to flip the bookmarked state and, if the context is an AbsBaseActivity,
 * shows its loading indicator. The presenter answers through doSaveAction, which hides the
 * indicator and, on success, updates the item and icon and posts a LocalMessage. The item being
 * saved is kept apart from the item currently shown, because the view can be rebound in between.
 */
package com.zalnotra.msg.ui.view.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.core.event.LocalMessage;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.zalnotra.msg.ui.activity.IQnaSaveCallback;
import com.zalnotra.msg.ui.dto.MessageItemData;
import com.zalnotra.msg.ui.presenter.IQnaPresenter;
import com.zalnotra.msg.ui.presenter.QnaPresenter;
import com.microsoft.clarity.qi.a;
import com.sc.lazada.R;
import com.taobao.phenix.intf.Phenix;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QaMessageItemView extends LinearLayout implements View.OnClickListener, IQnaSaveCallback {

    public QaMessageItemView(Context context) {
        this(context, null);
    }

    public QaMessageItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QaMessageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before initView, because initView looks up the
        // inflated children by id.
        LayoutInflater.from(context).inflate(R.layout.view_qa_message_item, this, true);
        initView();
        initData();
    }

    private void initData() {
        qnaPresenter = new QnaPresenter();
    }

    private ImageView productIv;
    private ImageView saveActionIv;
    private TextView productNameTv;
    private TextView questionTitleTv;
    private View questionUnReadView;
    private TextView buyerNameTv;
    private TextView timeTv;

    private MessageItemData itemData;
    /**
     * The item that was shown when a save started. The view may be rebound to another item before
     * the presenter answers.
     */
    private MessageItemData savingItem;
    private IQnaPresenter qnaPresenter;

    private void initView() {
        productIv = (ImageView) findViewById(R.id.qa_message_item_img);
        saveActionIv = (ImageView) findViewById(R.id.qa_message_item_save_action);
        productNameTv = (TextView) findViewById(R.id.qa_message_item_product_name);
        questionTitleTv = (TextView) findViewById(R.id.qa_message_item_question_title);
        questionUnReadView = findViewById(R.id.qa_message_item_question_unread);
        buyerNameTv = (TextView) findViewById(R.id.qa_message_item_buyer_name);
        timeTv = (TextView) findViewById(R.id.qa_message_item_time);

        saveActionIv.setOnClickListener(this);
    }

    public void setData(MessageItemData item) {
        // A null item leaves the previous content on screen.
        if (item == null) {
            return;
        }
        this.itemData = item;

        Phenix.instance().load(item.itemImage).into(productIv);
        saveActionIv.setSelected(item.bookmarked);

        productNameTv.setText(item.itemName);
        questionTitleTv.setText(item.questionContent);
        buyerNameTv.setText(item.customerName);

        String timeStr;
        if (item.isReplied()) {
            timeStr = handleRepliedTime(item.answerTimestamp);
        } else {
            timeStr = handleTimeDisplay(item, item.questionTimestamp);
        }
        timeTv.setText(timeStr);

        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift.
        questionUnReadView.setVisibility(item.hasUnRead() ? View.VISIBLE : View.INVISIBLE);
        
        // Reported items cannot be bookmarked, so the toggle is removed.
        saveActionIv.setVisibility(item.isReported() ? GONE : VISIBLE);
    }

    private String handleRepliedTime(long answerTimestamp) {
        // The colour is reset on every bind because a recycled view may still carry a warning
        // colour from handleTimeDisplay.
        timeTv.setTextColor(Color.parseColor("#666666"));
        Date curDate = new Date(answerTimestamp);
        // The leading space in the pattern separates the date from the resource text. The month
        // abbreviation follows the default locale.
        DateFormat dateFormat = new SimpleDateFormat(" dd MMM yyyy");

        return getContext().getString(R.string.qa_item_replied_on)
                + dateFormat.format(curDate);
    }

    /**
     * Elapsed time is split by integer division. For 1 day 3 hours 7 minutes: 1627 minutes, 27
     * hours, 1 day, shown as "01d : 03h : 07m" followed by the ago text. Each unit is zero-padded
     * to two digits when below 10.
     */
    private String handleTimeDisplay(MessageItemData item, long questionTimestamp) {
        long curTimeMillis = System.currentTimeMillis();
        long offsetSec = (curTimeMillis - questionTimestamp) / 1000;
        long offsetMinuteSum = offsetSec / 60;
        long offsetHourSum = offsetMinuteSum / 60;
        int offsetDaySum = (int) Math.floor(offsetHourSum / 24);

        String dayStr = offsetDaySum < 10 ? "0" + offsetDaySum : offsetDaySum + "";
        dayStr += "d";
        String hourStr = (int) (Math.floor(offsetHourSum) % 24) < 10 ? "0" + (int) (Math.floor(offsetHourSum) % 24) : (int) (Math.floor(offsetHourSum) % 24) + "";
        hourStr += "h";
        String minuteStr = (int) (Math.floor(offsetMinuteSum) % 60) < 10 ? "0" + (int) (Math.floor(offsetMinuteSum) % 60) : (int) (Math.floor(offsetMinuteSum) % 60) + "";
        minuteStr += "m";

        StringBuilder stringBuilder = new StringBuilder();
        // The colour is reset to grey before the branches so that a reused view does not keep a
        // warning colour from an earlier bind.
        timeTv.setTextColor(Color.parseColor("#666666"));
        // Less than one hour shows minutes only, for example 45 minutes gives "45m" and the ago
        // text.
        if (offsetDaySum <= 0 && offsetHourSum <= 0) {
            stringBuilder.append(minuteStr).append(getContext().getString(R.string.qa_time_ago));
        } else if (offsetDaySum <= 0) {
            stringBuilder.append(hourStr).append(" : ").append(minuteStr).append(getContext().getString(R.string.qa_time_ago));
        } else if (offsetDaySum == 1) {
            if (item.hasUnRead()) {
                timeTv.setTextColor(Color.parseColor("#A56E00"));
            }
            stringBuilder.append(dayStr).append(" : ").append(hourStr).append(" : ").append(minuteStr).append(getContext().getString(R.string.qa_time_ago));
        } else if ((offsetDaySum >= 2) & (offsetDaySum < 30)) {
            if (item.hasUnRead()) {
                timeTv.setTextColor(Color.parseColor("#CF365C"));
            }
            stringBuilder.append(dayStr).append(" : ").append(hourStr).append(" : ").append(minuteStr).append(getContext().getString(R.string.qa_time_ago));
        } else {
            // At 30 days or more, the absolute date and time are returned directly and the text
            // stays grey.
            Date date = new Date(questionTimestamp);
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            return df.format(date);
        }

        return stringBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        if (saveActionIv == v) {
            doSave();
        }
    }

    private void doSave() {
        if (itemData == null) {
            return;
        }
        // The item is recorded now so the answer updates the right item even if setData runs again
        // before it arrives.
        savingItem = itemData;
        // Asks for the opposite of the current bookmarked state, with this view receiving the
        // result.
        qnaPresenter.doSaveAction(itemData.conversationId, !itemData.bookmarked, this);
        if (getContext() instanceof AbsBaseActivity) {
            ((AbsBaseActivity) getContext()).showLazLoading();
        }
    }

    @Override
    public void doSaveAction(boolean success, boolean bookmarked, String msg) {
        if (getContext() instanceof AbsBaseActivity) {
            ((AbsBaseActivity) getContext()).hideLazLoading();
        }
        // On failure the message is toasted and the item and icon stay unchanged.
        if (!success) {
            com.microsoft.clarity.rl.TipHelper.showToast(getContext(), msg);
            return;
        }
        if (savingItem != null) {
            savingItem.bookmarked = bookmarked;
        }
        // The icon is changed only if the view still shows the saved item. Otherwise the item's
        // updated flag appears the next time it is bound.
        if (savingItem == itemData) {
            saveActionIv.setSelected(bookmarked);
        }
        // Posted only after a successful save, carrying code 37, through a.b().a.
        LocalMessage localMessage = new LocalMessage(37);
        a.b().a(localMessage);
    }
}
