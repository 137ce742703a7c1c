/*
 * Builds a row with a header, an on/off switch and a start/end date pair from a UIEntity, and
 * writes the user's choices back into that entity's result as a JSON object. The constructor
 * inflates the layout and wires listeners first, then initData fills the header, the switch and,
 * when selected, the two dates from the entity's JSON value array. The switch listener, the
 * date-range callback and initData all write into the shared resultMap under the three public keys
 * and then call upgradeResult. upgradeResult serialises the whole map into mUIEntity.result.
 * Tapping the date group opens a range picker, shown only when the context is a FragmentActivity.
 */
package com.global.seller.center.onboarding.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.onboarding.R;
import com.global.seller.center.onboarding.api.bean.UIEntity;
import com.google.android.material.datepicker.OblarenDateRangePicker;
import com.microsoft.clarity.oj.g;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间选择器
 */

public class TimePickerWithSwitch extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private UIEntity mUIEntity;

    private View mRootView;
    private TextView mHeaderTv;
    private Switch mSwitch;
    private ViewGroup mTimeChooseGroup;
    private TextView mStartTimeTv;
    private TextView mEndTimeTv;

    /**
     * Holds the switch state and the start and end date strings; upgradeResult serialises it
     * whole, so every key put here ends up in the entity's result.
     */
    private Map<String, Object> resultMap;

    public static final String KEY_SWITCH_STATUS = "switch_status";
    public static final String KEY_TIME_PERIOD_START = "time_period_start";
    public static final String KEY_TIME_PERIOD_END = "time_period_end";

    public TimePickerWithSwitch(@NonNull Context context, UIEntity groupUIEntity) {
        super(context);
        this.mContext = context;
        this.mUIEntity = groupUIEntity;
        // init must run first because initData writes to the views that init looks up.
        init();
        initData();
    }

    private void init() {

        mRootView = View.inflate(getContext(), R.layout.layout_timer_with_switch, this);
        mHeaderTv = (TextView) findViewById(R.id.tv_header);
        mSwitch = (Switch) findViewById(R.id.timer_with_switch_switch);
        // Toggling shows or hides the date group and records the new state in the result.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mTimeChooseGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            resultMap.put(KEY_SWITCH_STATUS, isChecked);
            upgradeResult();
        });
        mTimeChooseGroup = (ViewGroup) findViewById(R.id.timer_choose_layout);
        mTimeChooseGroup.setOnClickListener(this);
        mStartTimeTv = (TextView) findViewById(R.id.time_choose_start_time);
        mEndTimeTv = (TextView) findViewById(R.id.time_choose_end_time);

    }


    private void initData() {
        // An entity without content hides the whole view and returns before resultMap is created.
        if (mUIEntity == null || TextUtils.isEmpty(mUIEntity.content)) {
            setVisibility(GONE);
            return;
        }

        // Created before setChecked below, because a change in checked state fires the switch
        // listener, which writes to this map.
        if (resultMap == null) {
            resultMap = new HashMap<>();
        }

        mHeaderTv.setText(mUIEntity.content);
        mSwitch.setChecked(mUIEntity.selected);
        resultMap.put(KEY_SWITCH_STATUS, mUIEntity.selected);
        if (mUIEntity.selected) {
            // The value must parse to exactly two longs, start then end; any other size leaves the
            // dates blank and returns before upgradeResult.
            List<Long> timeList = JSON.parseArray(mUIEntity.value, Long.class);
            if (timeList == null || timeList.size() != 2) {
                return;
            }
            String startTime = g.e(timeList.get(0), "yyyy-MM-dd");
            mStartTimeTv.setText(startTime);
            String endTime = g.e(timeList.get(1), "yyyy-MM-dd");
            mEndTimeTv.setText(endTime);
            resultMap.put(KEY_TIME_PERIOD_START, startTime);
            resultMap.put(KEY_TIME_PERIOD_END, endTime);
        }
        upgradeResult();
    }

    private void showCustomChooseDialog() {
        //开始选择
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The picker allows dates from one month before today to three months after, and both ends
        // start at the current time.
        calendar.add(Calendar.MONTH, -1);
        long minDate = calendar.getTimeInMillis();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 3);
        long maxDate = calendar.getTimeInMillis();
        OblarenDateRangePicker oblarenDateRangePicker = new OblarenDateRangePicker(System.currentTimeMillis(), System.currentTimeMillis(), minDate, maxDate);
        oblarenDateRangePicker.setShowSelectTimeRangeAction(false);
        oblarenDateRangePicker.setOnDateSelectListener((beginYear, beginMonth, beginDay, endYear, endMonth, endDay) -> {
            Calendar selectCalendar = Calendar.getInstance();
            // clear resets every field, so only the chosen year, month and day are set and the
            // other fields stay at their cleared values.
            selectCalendar.clear();
            selectCalendar.set(beginYear, beginMonth, beginDay);
            String beginTime = g.e(selectCalendar.getTimeInMillis(), "yyyy-MM-dd");
            selectCalendar.clear();
            selectCalendar.set(endYear, endMonth, endDay);
            String endTime = g.e(selectCalendar.getTimeInMillis(), "yyyy-MM-dd");
            mStartTimeTv.setText(beginTime);
            mEndTimeTv.setText(endTime);
            List<String> timeList = new ArrayList<>();
            timeList.add(beginTime);
            timeList.add(endTime);
            resultMap.put(KEY_TIME_PERIOD_START, beginTime);
            resultMap.put(KEY_TIME_PERIOD_END, endTime);
            upgradeResult();
        });
        // With any other context the picker is built but never shown.
        if (getContext() instanceof FragmentActivity) {
            oblarenDateRangePicker.show(((FragmentActivity) getContext()).getSupportFragmentManager());
        }
    }

    private void upgradeResult() {
        if (mUIEntity == null) {
            return;
        }
        // For example, the result becomes
        // {"switch_status":true,"time_period_start":"…","time_period_end":"…"}.
        mUIEntity.result = JSON.toJSONString(resultMap);
    }

    @Override
    public void onClick(View v) {
        // Only the date group registers this class as its click listener.
        if (v == mTimeChooseGroup) {
            showCustomChooseDialog();
        }
    }
}
