/*
 * Shows a campaign's main information, name, description, scene date range, registration end date
 * and a live registration countdown, plus a commission tag, with pull-down to reload. The first
 * bind uses the main info in the fragment arguments through refreshFragment; a pull-down asks
 * CampaignMainInfoModel again by scene id and a successful reply goes to bindMainInfo.
 * bindMainInfo stores the registration end in endTime and restarts a java.util.Timer that ticks
 * every second; each tick rewrites the countdown on the UI thread until the end has passed, then
 * cancels the timer. The timer is also cancelled before each rebind and when the view is
 * destroyed.
 */
package com.global.seller.center.home.campaign;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.model.CampaignMainInfoModel;
import com.microsoft.clarity.wf.a;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class CampaignDetailsFragment extends AbsCampaignContentFragment implements CampaignMainInfoModel.CampaignMainInfoListener {

    public CoPullToRefreshView refreshView;

    public TextView timeRangeView;

    public TextView registerEndView;

    public TextView titleView;

    public TextView countDownView;

    public TextView contentView;

    public View commissionTagView;

    public String sceneId;

    public CampaignMainInfoModel mainInfoModel;

    /**
     * Registration end in epoch milliseconds; -1 means unset, and the tick then cancels the timer
     * at once.
     */
    public long endTime = -1L;

    public Timer countDownTimer;

    /**
     * Runs on the Timer's own thread, so the text change is posted to the UI thread and dropped
     * when the fragment has no activity; once endTime is unset or past, it cancels the timer
     * instead of updating.
     */
    public TimerTask countDownTask = new TimerTask() {
        @Override
        public void run() {
            if (endTime != -1L && endTime >= System.currentTimeMillis()) {
                if (getContext() instanceof Activity) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        countDownView.setText(formatCountdown(endTime));
                    });
                }
                return;
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    };

    @Override
    public CharSequence getTitle() {
        if (getContext() == null) {
            return "";
        }
        return getString(HomeResources.string.new_campaign_detail_details);
    }


    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds by subtracting each
     * larger unit in turn; hours, minutes and seconds are padded to two digits, days are not. For
     * example 93,784,000 ms left gives 1 day, 2 h, 3 min and 4 s, so the result is 1d : 02h : 03m
     * : 04s. Zero or negative time left returns an empty string, which bindMainInfo uses to hide
     * the view.
     */
    public final String formatCountdown(long endTime) {
        long cd = endTime - System.currentTimeMillis();
        if (cd <= 0) {
            return "";
        }
        //format: 0d : 20h : 48m : 12s
        long days = cd / 1000 / 60 / 60 / 24;
        // hour
        cd = cd - days * 24 * 60 * 60 * 1000;
        long hour = cd / 1000 / 60 / 60;
        String hourValue = hour + "";
        if (hour < 10) {
            hourValue = "0" + hourValue;
        }

        // minutes
        cd = cd - hour * 60 * 60 * 1000;
        long minute = cd / 1000 / 60;
        String minuteValue = minute + "";
        if (minute < 10) {
            minuteValue = "0" + minuteValue;
        }

        //seconds
        cd = cd - minute * 60 * 1000;
        long seconds = cd / 1000;
        String secondValue = seconds + "";
        if (seconds < 10) {
            secondValue = "0" + secondValue;
        }
        String countDownText = days + "d : " + hourValue + "h : " + minuteValue + "m : " + secondValue + "s";
        return countDownText + "";
    }

    // converts the month part of a "dd MM yy" date text
    public final String formatDateText(String time) {
        // The first and third space-separated parts are kept as they are and the middle one is
        // replaced by what a.a returns; any exception, such as a null text or fewer than three
        // parts, returns an empty string.
        try {
            String[] items = time.split(" ");
            String engMonth = a.a(items[1]);
            return items[0] + " " + engMonth + " " + items[2];
        } catch (Exception e) {
            return "";
        }
    }

    public final void initData() {
        mainInfoModel = new CampaignMainInfoModel();
        refreshFragment();
    }

    public final void initView(View view) {
        refreshView = view.findViewById(HomeResources.id.swipe_refresh_layout);
        timeRangeView = view.findViewById(HomeResources.id.campaign_info_time_range);
        registerEndView = view.findViewById(HomeResources.id.campaign_info_regis_time_end);
        titleView = view.findViewById(HomeResources.id.campaign_info_title);
        countDownView = view.findViewById(HomeResources.id.campaign_info_count_down);
        contentView = view.findViewById(HomeResources.id.campaign_info_content);
        commissionTagView = view.findViewById(HomeResources.id.campaign_widget_commission_tag);
        // Only pull-down reloads; pull-up does nothing on this page.
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                loadMainInfo();
            }

            @Override
            public void onPullUp() {

            }
        });
    }

    public final String formatRegisterEndTime(CampaignMainInfoData mainInfo) {
        try {
            // registerEndTime is in seconds and is scaled to milliseconds; the pattern gives day,
            // month and two-digit year separated by spaces, the three parts formatDateText
            // expects.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MM yy");
            String endTime = sdf.format(Long.valueOf(mainInfo.registerEndTime * 1000L));
            return formatDateText(endTime);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Start and end are formatted the same way and joined with a dash; null main info or any error
     * gives an empty string.
     */
    public final String formatSceneRange(CampaignMainInfoData mainInfo) {
        try {
            if (mainInfo == null) {
                return "";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd MM yy");
            String startTime = sdf.format(Long.valueOf(mainInfo.sceneStartTime * 1000L));
            startTime = formatDateText(startTime);
            String endTime = sdf.format(Long.valueOf(mainInfo.sceneEndTime * 1000L));
            endTime = formatDateText(endTime);
            return startTime + " - " + endTime;
        } catch (Exception e) {
            return "";
        }
    }

    public final void loadMainInfo() {
        // With an empty or null scene id no request is made.
        if (!TextUtils.isEmpty(sceneId)) {
            mainInfoModel.obtainMainInfo(sceneId, this);
        }
    }

    public final void bindMainInfo(CampaignMainInfoData mainInfo) {
        contentView.setText(mainInfo.description);
        titleView.setText(mainInfo.name);
        timeRangeView.setText(formatSceneRange(mainInfo));
        registerEndView.setText(formatRegisterEndTime(mainInfo));
        // The countdown is set right away because the timer's first tick comes only after one
        // second.
        String countDown = formatCountdown(mainInfo.registerEndTime * 1000L);
        if (TextUtils.isEmpty(countDown)) {
            countDownView.setVisibility(View.GONE);
        } else {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setText(countDown);
        }
        endTime = mainInfo.registerEndTime * 1000L;
        // The previous timer is cancelled before a new one is made so only one keeps ticking.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new Timer();
        try {
            // Timer rejects a task that has already been scheduled or cancelled, so every bind
            // schedules a fresh task that runs countDownTask. The catch lets the rest of the
            // binding run.
            countDownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    countDownTask.run();
                }
            }, 1000, 1000);
        } catch (Exception ignored) {}
        commissionTagView.setVisibility(mainInfo.hasCommissionDiscount ? View.VISIBLE : View.GONE);
    }

    @Override
    public void obtainMainInfo(boolean success, CampaignMainInfoData data, String msg) {
        // The indicator stops whatever the outcome; only success rebinds, so a failure leaves the
        // old values on screen.
        refreshView.setRefreshComplete("");
        if (success) {
            bindMainInfo(data);
        }
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks before the views they write to are destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(HomeResources.layout.fragment_campaign_detail_details, container, false);
        // initView must come first because initData binds into the views through refreshFragment.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Without arguments or without main info nothing is bound; sceneId is still read whenever
        // arguments exist, so a pull-down can load the info by id.
        if (getArguments() == null) {
            return;
        }
        CampaignMainInfoData item = (CampaignMainInfoData)getArguments().getSerializable(com.microsoft.clarity.campaign.CampaignConstants.KEY_MAIN_INFO);
        sceneId = getArguments().getString(com.microsoft.clarity.campaign.CampaignConstants.KEY_CAMPAIGN_ID);
        if (item == null) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        bindMainInfo(item);
    }
}
