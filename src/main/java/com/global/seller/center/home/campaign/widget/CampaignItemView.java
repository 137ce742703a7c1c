/*
 * A campaign list card that shows the image, title, tags, participant count, an action note, a
 * live or offline stage label, a commission badge, the scene date range and a registration
 * deadline. setData fills every field and then starts a once-per-second countdown. A
 * java.util.Timer runs CountDownTask on a background thread, and the task holds the view only
 * through a weak reference and pushes each text update to the UI thread. The registerEndTime field
 * in milliseconds is the state shared with the task, and -1 means no deadline. The mCountDownStart
 * flag records that a countdown was requested, so a view detached from the window pauses its timer
 * and resumes it when attached again. Once the deadline passes, the text switches to the deadline
 * date and the countdown stops.
 */
package com.global.seller.center.home.campaign.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources.DrawableRes2;
import com.global.seller.center.home.HomeResources.Id;
import com.global.seller.center.home.HomeResources.Layout2;
import com.global.seller.center.home.HomeResources.StringRes2;
import com.global.seller.center.home.campaign.dto.CampaignItemData;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.wf.a;
import com.taobao.phenix.intf.Phenix;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class CampaignItemView extends RelativeLayout {

    /**
     * These classification values are matched in getTagBackgroundByType to pick a tag background.
     */
    public static final String TAG_MAGE_CAMPAIGN = "mageCampaign";

    public static final String TAG_DAILY_SALES = "dailySales";



    private ViewGroup participatingGroup;
    private RoundImageView campaignImg;
    private TextView campaignTitle;
    private LinearLayout campaignTagsGroup;
    private TextView timeTv;
    private TextView participatingTv;
    private TextView campaignDeadLineTv;
    private TextView campaignReasonBt;
    private TextView liveTv;
    private View commissionTagView;

    private TimerTask countDownTask;
    private Timer timer;
    /**
     * This is the deadline in epoch milliseconds, with -1 meaning none. setData writes it and
     * CountDownTask reads it on every tick.
     */
    private long registerEndTime = -1L;
    /**
     * The flag stays true across detach and reattach so onAttachedToWindow can restart the timer.
     * Only stopCountDown clears it.
     */
    private boolean mCountDownStart;

    public CampaignItemView(Context context) {
        this(context,null);
    }

    public CampaignItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CampaignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(Layout2.item_campaign_view,this);
        initView();
    }

    /**
     * Scene times are epoch seconds, multiplied by 1000 before formatting. A null item gives "",
     * and a formatting exception also gives "".
     */
    private String handleSceneTimeRange(CampaignItemData data){
        if(data==null){
            return "";
        }

        String timeStrFormat="dd MM yy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeStrFormat);

        try{
            String startTime = handleDateMonth(simpleDateFormat.format(data.sceneStartTime * 1000L));
            String endTime = handleDateMonth(simpleDateFormat.format(data.sceneEndTime * 1000L));
            String finalTime = startTime + " - " + endTime;

            return finalTime;
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Breaks the remaining milliseconds into two-digit parts. For example, 90,061,000 ms left
     * gives day 1, then 3,661,000 ms gives hour 1, then 61,000 ms gives minute 1, and then second
     * 1, for "01d : 01h : 01m : 01s". A day count of 100 or more prints all its digits.
     */
    private String handleRegisTime(long registerEndTime){
        long l = registerEndTime - System.currentTimeMillis();
        if(l > 0){

            long day=l/1000/60/60/24;
            l-=day*24*60*60*1000;
            String dayFormat=day+"";
            if(day<10){
                dayFormat="0"+day;
            }
            long hour=l/1000/60/60;
            String hourFormat=hour+"";
            if(hour<10){
                hourFormat="0"+hour;
            }
            l-=hour*60*60*1000;
            long minute=l/1000/60;
            String minuteFormat=minute+"";
            if (minute < 10) {
                minuteFormat = "0" + minute;
            }
            l-=minute*60*1000;
            long  second=l/1000;
            String secondFomat=second+"";
            if (second < 10) {
                secondFomat = "0" + second;
            }

            String currentStr = dayFormat + "d : " + hourFormat + "h : " + minuteFormat + "m : " + secondFomat + "s";
            return currentStr+"";
        } else {
            // Once the deadline is not in the future, the deadline date is shown instead of a
            // countdown.
            return handleFormat(registerEndTime);
        }
    }

    /**
     * Expects milliseconds, unlike handleSceneTimeRange, which multiplies seconds itself.
     */
    private String handleFormat(long registerEndTime){
        String timeStrFormat = "dd MM yy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeStrFormat);

        try{
            String timeStr = simpleDateFormat.format(registerEndTime);
            return handleDateMonth(timeStr);
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Rebuilds the three space-separated fields with a.a applied to the middle one. Fewer than
     * three fields, or any exception, gives "".
     */
    private String handleDateMonth(String timeStr){

        try{
            String[] split = timeStr.split(" ");
            String monthStr = a.a(split[1]);

            return split[0] + " " + monthStr + " " + split[2];
        }catch (Exception e){
            return "";
        }


    }

    /**
     * A null tags list returns before the old tags are removed, so the previous item's tags stay
     * shown. Null entries are skipped. Every other entry becomes a white 9sp label with 9dp by 3dp
     * padding and a 5dp bottom margin.
     */
    private void handleTag(CampaignItemData itemData) {
        if(itemData.tags == null){
            return;
        }
        if(campaignTagsGroup.getChildCount()>0){
            campaignTagsGroup.removeAllViews();
        }

        for(int i=0;i<itemData.tags.size();i++){
            TextView subTextView = new TextView(getContext());
            CampaignItemData.CampaignTagData itemDataTag = itemData.tags.get(i);
            if(itemDataTag ==null){
                continue;
            }
            subTextView.setText(itemDataTag.value);
            subTextView.setTextColor(Color.WHITE);
            subTextView.setTextSize(9);
            subTextView.setBackgroundResource(getTagBackgroundByType(itemDataTag));
            subTextView.setPadding(DisplayMetricsUtil.dpToPx(9), DisplayMetricsUtil.dpToPx(3), DisplayMetricsUtil.dpToPx(9), DisplayMetricsUtil.dpToPx(3));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin=DisplayMetricsUtil.dpToPx(5);
            campaignTagsGroup.addView(subTextView,layoutParams);

        }
    }

    /**
     * Any classification other than the two constants, including null, falls to the last branch.
     */
    private int getTagBackgroundByType(CampaignItemData.CampaignTagData itemDataTag) {
        if (TAG_MAGE_CAMPAIGN.equals(itemDataTag.classification)) {
            return DrawableRes2.campaign_rec_circle_bg_0686;
        }
        else if (TAG_DAILY_SALES.equals(itemDataTag.classification)) {
            return DrawableRes2.campaign_rec_circle_bg_7c65;
        } else {
            return DrawableRes2.campaign_rec_circle_bg_7c65;
        }
    }


    private void initView(){
        timeTv=(TextView) findViewById(Id.campaign_item_time);
        participatingGroup = (ViewGroup) findViewById(Id.participating_layout);
        participatingTv = (TextView) findViewById(Id.participating_tv);
        campaignImg = (RoundImageView) findViewById(Id.campaign_item_img);
        campaignTitle = (TextView) findViewById(Id.campaign_item_title);
        campaignTagsGroup = (LinearLayout) findViewById(Id.campaign_item_tags);
        campaignDeadLineTv = (TextView) findViewById(Id.campaign_item_dead_line_tv);
        campaignReasonBt = (TextView) findViewById(Id.campaign_item_reason_bt);
        liveTv = (TextView) findViewById(Id.campaign_item_live);
        commissionTagView = findViewById(Id.campaign_widget_commission_tag);
    }

    /**
     * Fills every field from the item and then calls startCountDown. When a recycled view gets new
     * data while its timer is running, startCountDown returns early, but the running task reads
     * the new registerEndTime on its next tick.
     */
    public void setData(CampaignItemData itemData){
        if(itemData ==null){
            return;
        }

        handleTag(itemData);

        campaignTitle.setText(itemData.name);
        Phenix.instance().load(itemData.imgUrl).into(campaignImg);
        participatingTv.setText(itemData.sellerJoined+"");

        if(!TextUtils.isEmpty(itemData.actionDesc)){
            campaignReasonBt.setVisibility(VISIBLE);
            campaignReasonBt.setText(itemData.actionDesc);
        }else {
            campaignReasonBt.setVisibility(GONE);
        }

        timeTv.setText((handleSceneTimeRange(itemData)));
        // Seconds are converted to milliseconds so that the task can compare the deadline directly
        // with System.currentTimeMillis.
        this.registerEndTime = (itemData.registerEndTime * 1000L);
        campaignDeadLineTv.setText(handleRegisTime(itemData.registerEndTime * 1000L));
        startCountDown();


        // Stage 1 shows the live label in green, stage 2 shows the offline label in red, and any
        // other stage hides the label.
        switch (itemData.stage){
            case 1:
                liveTv.setVisibility(VISIBLE);
                liveTv.setText(getContext().getString(StringRes2.new_campaign_item_live));
                liveTv.setTextColor(Color.parseColor("#449344"));

                break;
            case 2:
                liveTv.setVisibility(VISIBLE);
                liveTv.setText(getContext().getString(StringRes2.new_campaign_item_offline));
                liveTv.setTextColor(Color.parseColor("#FF312E"));

                break;
            default:
                liveTv.setVisibility(GONE);

        }

        commissionTagView.setVisibility(itemData.hasCommissionDiscount ? VISIBLE : GONE);
    }

    /**
     * The flag is set even while detached, so the timer actually starts in onAttachedToWindow. A
     * second call while a countdown is already requested does nothing.
     */
    public void startCountDown() {
        if (mCountDownStart) {
            return;
        }
        mCountDownStart = true;

        if (!isAttachedToWindow()) {
            return;
        }

        startCountDownInner();
    }

    private void startCountDownInner() {
        try {
            timer = new Timer();
            countDownTask = new CountDownTask(this);
            // The first tick comes after one second and then every second, on the Timer's own
            // background thread.
            timer.schedule(countDownTask, 1000, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the flag also keeps a later attach from restarting the timer, until startCountDown
     * is called again.
     */
    public void stopCountDown() {
        mCountDownStart = false;

        stopCountDownInner();
    }

    private void stopCountDownInner() {
        if (countDownTask != null) {
            countDownTask.cancel();
            countDownTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mCountDownStart) {
            startCountDownInner();

        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the timer without clearing mCountDownStart, so the countdown resumes if the view
        // is attached again.
        super.onDetachedFromWindow();

        stopCountDownInner();
    }

    /**
     * Holds the view weakly so a pending timer does not keep a discarded view alive. If the view
     * has been collected, the task cancels itself.
     */
    public static class CountDownTask extends TimerTask {

        public final WeakReference<CampaignItemView> viewRef;

        public CountDownTask(CampaignItemView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            CampaignItemView view = viewRef.get();
            if (view == null) {
                cancel();
                return;
            }

            // While the deadline is in the future, the text update is posted to the UI thread, and
            // only when the context is an Activity. Once the deadline has passed or is unset, the
            // deadline text is refreshed and the countdown is stopped on the UI thread.
            if (view.registerEndTime != -1L && view.registerEndTime >= System.currentTimeMillis()) {
                if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).runOnUiThread(() -> updateDeadLineText(view));
                }

            } else {
                view.post(() -> {
                    // The condition is checked again on the UI thread because setData may have
                    // stored a new deadline after this tick was posted, and then the countdown
                    // must keep running.
                    if (view.registerEndTime == -1L || view.registerEndTime < System.currentTimeMillis()) {
                        // With no deadline (-1), the text is left unchanged and only the countdown
                        // stops.
                        if (view.registerEndTime != -1L) {
                            updateDeadLineText(view);
                        }
                        view.stopCountDown();
                    }
                });
            }
        }

        /**
         * Touches a TextView, so it is called only from the UI-thread paths in run.
         */
        public static void updateDeadLineText(CampaignItemView view) {
            view.campaignDeadLineTv.setText(view.handleRegisTime(view.registerEndTime));
        }
    }
}
