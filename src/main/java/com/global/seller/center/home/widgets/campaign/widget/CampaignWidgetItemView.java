/*
 * Shows one campaign card with an image, a title, a tag label, a commission marker and a
 * registration-end countdown. setData fills the views and stores the end time in milliseconds (the
 * data's seconds times 1000). It then starts a CountdownHandler that rewrites the time text once
 * per second by posting a message to itself. Each setData call drops the previous handler's
 * pending messages before creating a new one. Once the end time has passed, the text becomes a
 * formatted date and the chain of messages ends.
 */
package com.global.seller.center.home.widgets.campaign.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignItemData;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.taobao.phenix.intf.Phenix;

import io.reactivex.annotations.NonNull;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;

public class CampaignWidgetItemView extends LinearLayout implements View.OnClickListener {

    /**
     * The what-code that marks a countdown tick; the handler does not repost any message carrying
     * another code.
     */
    public static final int COUNTDOWN_TIME_CODE = 99999;

    private RoundImageView itemImg;
    private TextView itemTitle;
    private TextView itemTag;
    private ViewGroup itemRegisLayout;
    private TextView regisTimeHint;
    private TextView regisTimeTv;
    private View commissionTagView;
    private CountdownHandler handler;

    /**
     * End of registration in epoch milliseconds; it is -1 until setData runs, and the handler
     * treats -1 as "no countdown".
     */
    private long registerEndTime = -1;

    public CampaignWidgetItemView(Context context) {
        this(context, null);
    }

    public CampaignWidgetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampaignWidgetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(HomeResources.Layout.item_campaign_widget, this);
        initView();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        itemImg = findViewById(HomeResources.Id.campaign_widget_item_img);
        itemTitle = findViewById(HomeResources.Id.campaign_widget_item_title);
        itemTag = findViewById(HomeResources.Id.campaign_widget_item_tag);
        itemRegisLayout = findViewById(HomeResources.Id.campaign_widget_item_regis_time_layout);
        regisTimeHint = findViewById(HomeResources.Id.campaign_widget_item_regis_time_hint);
        regisTimeTv = findViewById(HomeResources.Id.campaign_widget_item_regis_time);
        commissionTagView = findViewById(HomeResources.Id.campaign_widget_commission_tag);
    }

    public void setData(CampaignItemData data) {

        if (data == null) {
            return;
        }

        Phenix.instance().load(data.imgUrl).into(itemImg);
        itemTitle.setText(data.name);
        handleItemTag(data);

        // The data's end time is treated as seconds because it is compared against
        // System.currentTimeMillis; the long literal keeps the product in long arithmetic.
        registerEndTime = data.registerEndTime * 1000L;

        // The text is set here at once, because the handler's first update only arrives one second
        // later.
        regisTimeTv.setText(handleRegisTime(data.registerEndTime * 1000L));

        // Both handlers write into the same regisTimeTv, so the old chain's pending tick must be
        // removed or two chains would update the text side by side.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        handler = new CountdownHandler(regisTimeTv);

        // obj carries the end time boxed as a Long, which handleMessage unboxes with a (long)
        // cast.
        Message message = new Message();
        message.what = COUNTDOWN_TIME_CODE;
        message.obj = registerEndTime;

        handler.sendMessageDelayed(message, 1000);

        // The selected state follows the same CampaignConstants.isRdhBizType(bizType) check that handleItemTag uses.
        if (com.microsoft.clarity.campaign.CampaignConstants.isRdhBizType(data.bizType)) {
            setSelected(true);
        } else {
            setSelected(false);
        }

        commissionTagView.setVisibility(data.hasCommissionDiscount ? View.VISIBLE : View.GONE);

    }

    /**
     * Builds the time left as zero-padded days, hours, minutes and seconds, for example 90,061,000
     * ms left becomes "01d : 01h : 01m : 01s". Day counts above 99 print in full.
     */
    private static String handleRegisTime(final long targetTimeStamp) {
        final long ONE_SECOND = 1000;//one second
        final long ONE_MINUTE = ONE_SECOND * 60;
        final long ONE_HOUR = ONE_MINUTE * 60;
        final long ONE_DAY = ONE_HOUR * 24;
        long timeInterval = targetTimeStamp - System.currentTimeMillis();
        // At or past the target the countdown is replaced by the end date.
        if (timeInterval <= 0) {
            return handleFormat(targetTimeStamp);
        }
        long day = timeInterval / ONE_DAY;
        long hh = (timeInterval - day * ONE_DAY) / ONE_HOUR;
        long mm = (timeInterval - day * ONE_DAY - hh * ONE_HOUR) / ONE_MINUTE;
        // Leftover milliseconds are truncated, so 1,999 ms left shows as "00d : 00h : 00m : 01s".
        long ss = (timeInterval - day * ONE_DAY - hh * ONE_HOUR - mm * ONE_MINUTE) / ONE_SECOND;
        String countingTime = "";
        String dayCountingTime = day + "";
        if (day < 10) {
            dayCountingTime = "0" + dayCountingTime;
        }
        dayCountingTime = dayCountingTime + "d";
        countingTime = countingTime + dayCountingTime;
        String hCountingTime = " : " + hh + "";
        if (hh < 10) {
            hCountingTime = " : " + "0" + hh;
        }
        hCountingTime += "h";
        countingTime = countingTime + hCountingTime;
        String mCountingTime = " : " + mm + "";
        if (mm < 10) {
            mCountingTime = " : " + "0" + mm;
        }
        mCountingTime += "m";
        countingTime = countingTime + mCountingTime;
        String sCountingTime = " : " + ss + "";
        if (ss < 10) {
            sCountingTime = " : " + "0" + ss;
        }
        sCountingTime += "s";
        countingTime = countingTime + sCountingTime;
        return countingTime + "";
    }

    /**
     * Formats in the device's default locale and time zone as day, month number and two-digit year
     * separated by spaces, then passes the result to handleDateMonth; any exception yields an
     * empty string.
     */
    private static String handleFormat(long timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MM yy");
            String dateString = sdf.format(timestamp);
            return handleDateMonth(dateString);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Rebuilds the space-separated date with its middle part replaced by the result of a.a; fewer
     * than three parts, or any exception, gives an empty string.
     */
    private static String handleDateMonth(String date) {
        try {
            String[] dateCriteria = date.split(" ");
            String month = com.microsoft.clarity.wf.a.a(dateCriteria[1]);
            return dateCriteria[0] + " " + month + " " + dateCriteria[2];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Text comes from CampaignHelper.getTypeLabel when CampaignConstants.isRdhBizType(bizType) holds, when tags is null or empty, or when its
     * last entry is null. Otherwise the last tag's value is used, not the first.
     */
    private void handleItemTag(CampaignItemData data) {
        // Only a null data hides the tag; every other path sets text and leaves the visibility as
        // it is.
        if (data == null) {
            itemTag.setVisibility(GONE);
            return;
        }
        if (com.microsoft.clarity.campaign.CampaignConstants.isRdhBizType(data.bizType)) {
            itemTag.setText(com.microsoft.clarity.eg.CampaignHelper.getTypeLabel(getContext(), data.bizType));
            return;
        }
        if (data.tags == null || data.tags.isEmpty()) {
            itemTag.setText(com.microsoft.clarity.eg.CampaignHelper.getTypeLabel(getContext(), data.bizType));
            return;
        }
        CampaignItemData.CampaignTagData tagData = data.tags.get(data.tags.size() - 1);
        if (tagData == null) {
            itemTag.setText(com.microsoft.clarity.eg.CampaignHelper.getTypeLabel(getContext(), data.bizType));
            return;
        }
        itemTag.setText(tagData.value);
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates it, which must have one.
     */
    public static class CountdownHandler extends Handler {

        public static final int DEFAULT_WHAT = 0;

        /**
         * Held weakly so that pending messages do not keep the TextView reachable; once it is
         * cleared, the next tick returns and the chain ends.
         */
        public final WeakReference<TextView> textRef;

        public CountdownHandler(@NonNull TextView textView) {
            textRef = new WeakReference<>(textView);
        }

        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);
            TextView mText = textRef.get();
            if (mText == null) {
                return;
            }
            // Every message handled here must carry a Long in obj, because the cast unboxes it
            // directly.
            long mTargetTime = (long) msg.obj;
            // Once the end time has passed, the message chain stops after the end date is shown.
            if (mTargetTime == -1 || mTargetTime < System.currentTimeMillis()) {
                // Because the interval is no longer positive, handleRegisTime returns the
                // formatted end date rather than a countdown.
                if (mTargetTime != -1 && msg.what == COUNTDOWN_TIME_CODE) {
                    mText.setText(handleRegisTime(mTargetTime));
                }
                return;
            }
            int mTargetWhat = msg.what;
            if (mTargetWhat != COUNTDOWN_TIME_CODE) {
                return;
            }
            mText.setText(handleRegisTime(mTargetTime));
            if (mTargetTime >= 0) {
                // Each tick posts the next one a second later with the same end time. The chain
                // runs until the time passes, the TextView is collected, or setData removes the
                // messages.
                Message message = new Message();
                message.what = COUNTDOWN_TIME_CODE;
                message.obj = mTargetTime;
                sendMessageDelayed(message, 1000);
            }
        }
    }
}
