/*
 * A compound view with two tappable date labels, start and end, each of which opens a date picker
 * that starts on today's date. A picked day is turned into a midnight Calendar value. If a request
 * object was attached with setCallbackData, the picked day is checked against the other field
 * already stored there and then written into the request. A rejected pick shows a toast and leaves
 * both the request and the label as they were. setCurrentData fills the labels from an existing
 * response, and setCallbackData copies that response's times only if setCurrentData ran first.
 */
package com.global.seller.center.business.freeshipping.freeshipping.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oj.g;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeChooseView extends LinearLayout implements View.OnClickListener{

    private TextView startTimeTv;
    private TextView endTimeTv;
    /**
     * Request object that receives picked times; while it is null, picks are only displayed and
     * never validated.
     */
    private FreeShippingDetailRequestData callbackData;
    /**
     * Existing response whose start and end strings seed the labels and, through setCallbackData,
     * the request.
     */
    private FreeShippingDetailResponse currentData;

    public TimeChooseView(Context context) {
        this(context, null);
    }

    public TimeChooseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(FreeShippingResources.LayoutRes2.view_time_choose,
                this, true);

        initView();
    }

    /**
     * isStart chooses which request field is written and which field the pick is compared against;
     * toShowTv is the label updated after an accepted pick.
     */
    private void handleChooseTimeDialog(final TextView toShowTv, final boolean isStart) {
        final Calendar calendar = Calendar.getInstance();

        // The picker always opens on today's date, not on the value already stored or shown.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The picker's month is zero-based like Calendar's, so the three values pass
                // straight in.
                DateValue selectedDate = new DateValue(i, i1, i2);
                boolean valid = true;
                if (null != callbackData) {
                    if (isStart) {
                        // With no end stored yet, any start day is accepted.
                        if (!TextUtils.isEmpty(callbackData.endTime)) {
                            String endTimeStr = callbackData.endTime;
                            long endTime = g.a(endTimeStr, "yyyy-MM-dd HH:mm:ss");
                            long selectedTime = selectedDate.getTimeInMillis();
                            // Start must be strictly earlier, so picking a value equal to the
                            // stored end is rejected as well.
                            if (selectedTime >= endTime) { //start超过end
                                valid = false;
                            }
                        }
                        if (valid) {
                            // Written with the same pattern string that the comparisons above
                            // parse with.
                            callbackData.startTime = g.e(selectedDate.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                        } else {
                            ToastHelper.showToast(getContext(), getContext().getString(FreeShippingResources.StringRes2.freeshipping_edit_item_tip_start_should_not_after_end));
                            // Returning here skips setText, so the label keeps its previous date.
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(callbackData.startTime)) {
                            String startTimeStr = callbackData.startTime;
                            long startTime = g.a(startTimeStr, "yyyy-MM-dd HH:mm:ss");
                            long selectedTime = selectedDate.getTimeInMillis();
                            // End must be strictly later than the stored start; an equal value is
                            // rejected.
                            if (selectedTime <= startTime) { //end 小于 start
                                valid = false;
                            }
                        }
                        if (valid) {
                            callbackData.endTime = g.e(selectedDate.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                        } else {
                            ToastHelper.showToast(getContext(), getContext().getString(FreeShippingResources.StringRes2.freeshipping_edit_item_tip_start_should_not_after_end));
                            return;
                        }
                    }
                }
                // The label uses dd/MM/yyyy from formatDate, not the pattern stored in the
                // request.
                toShowTv.setText(selectedDate.formatDate());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();

    }

    /**
     * Runs from the constructor after inflation, because both ids live in the inflated layout.
     */
    private void initView() {
        startTimeTv = findViewById(FreeShippingResources.IdRes2.time_choose_start_time);
        endTimeTv = findViewById(FreeShippingResources.IdRes2.time_choose_end_time);

        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == startTimeTv) {
            handleChooseTimeDialog(startTimeTv, true);
        } else if (view == endTimeTv) {
            // Without callbackData the end field opens the picker directly and the pick is only
            // shown.
            if (null != callbackData && TextUtils.isEmpty(callbackData.startTime)) {
                // When a request is attached, the end date cannot be picked until a start date is
                // stored.
                ToastHelper.showToast(getContext(), getContext().getString(FreeShippingResources.StringRes2.freeshipping_tip_select_start_time));
                return;
            }
            handleChooseTimeDialog(endTimeTv, false);
        }
    }

    /**
     * Keeps a reference, so later picks modify the caller's object. Both times are first reset to
     * empty and then replaced by currentData's times when a response is already set, which means
     * calling setCurrentData later does not reach this request.
     */
    public void setCallbackData(FreeShippingDetailRequestData callbackData) {
        this.callbackData = callbackData;
        callbackData.startTime = "";
        callbackData.endTime = "";
        if (null != currentData) {
            callbackData.startTime = currentData.startTime;
            callbackData.endTime = currentData.endTime;
        }
    }

    /**
     * Only updates the labels; an empty or missing time leaves its label unchanged, and the
     * request is not touched.
     */
    public void setCurrentData(FreeShippingDetailResponse currentData) {
        this.currentData = currentData;
        if (null != currentData) {
            if (!TextUtils.isEmpty(currentData.startTime)) {
                long millis = g.a(currentData.startTime, "yyyy-MM-dd HH:mm:ss");
                startTimeTv.setText(g.d(millis));
            }
            if (!TextUtils.isEmpty(currentData.endTime)) {
                long millis = g.a(currentData.endTime, "yyyy-MM-dd HH:mm:ss");
                endTimeTv.setText(g.d(millis));
            }
        }
    }

    /**
     * Wraps one Calendar so the picker callback can build, compare and format a day.
     */
    public static class DateValue {
        public Calendar calendar;

        public DateValue(int year, int month, int day) {
            calendar = Calendar.getInstance();
            // Hours, minutes and seconds are set to zero, so the value stands for the start of
            // that day in the default time zone.
            calendar.set(year, month, day, 0, 0, 0);
        }

        public DateValue(long timeMillis) {
            calendar = Calendar.getInstance();
            try {
                Date date = new Date(timeMillis);
                calendar.setTime(date);
            } catch (Exception e) {
                //ignore
            }
        }

        public long getTimeInMillis() {
            return calendar.getTimeInMillis();
        }

        /**
         * Uses the default locale; if formatting throws, the empty string is returned.
         */
        public String formatDate() {
            String dateStr = "";
            try {
                dateStr = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
            } catch (Exception e) {
                //ignore
            }
            return dateStr;
        }
    }
}
