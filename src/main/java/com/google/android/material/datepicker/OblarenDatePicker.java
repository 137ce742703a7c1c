/*
 * Wraps a MaterialDatePicker for picking a single day in a custom theme. Each constructor resolves
 * a year, month and day and hands them to init, which builds the picker with that day selected and
 * opened, and ties its confirm button to dispatchTimeSetedCallback. Inside the picker, dates
 * travel as UTC millis. They are turned back into year, zero-based month and day for
 * OnDateSelectListener, so the listener gets the calendar day the user tapped.
 */
package com.google.android.material.datepicker;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.sc.lazada.R;

import java.util.Calendar;
import java.util.TimeZone;

@SuppressLint("RestrictedApi")
public class OblarenDatePicker {

    public interface OnDateSelectListener{
        void onDateSelected(int year,int month,int dayOfMonth);
    }

    private MaterialDatePicker<Long> mDatePicker;

    private OnDateSelectListener mListener;

    public OblarenDatePicker(long mills){
        this(mills,null);
    }

    /**
     * The millis are read in the given zone, or in the device zone when timezoneId is empty, and a
     * value of zero or less keeps the current time; for example, 23:30 UTC on 1 March read in a
     * UTC+8 zone yields 2 March.
     */
    public OblarenDatePicker(long mills,String timezoneId){
        Calendar calendar;
        if (TextUtils.isEmpty(timezoneId)){
            calendar = Calendar.getInstance();
        }else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(timezoneId));
        }

        if (mills > 0){
            calendar.setTimeInMillis(mills);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        init(year,month,day);
    }

    /**
     * month is zero-based, as in Calendar.MONTH.
     */
    public OblarenDatePicker(int year, int month, int dayOfMonth){
        init(year,month,dayOfMonth);
    }

    /**
     * 取给定日期在 UTC 时区下的毫秒值
     */
    private long covertToUTCTime(int year, int month, int day) {
        Calendar calendarGMT = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Only the date fields are set, so hour, minute and second keep the current UTC time of
        // day.
        calendarGMT.set(year, month, day);

        return calendarGMT.getTimeInMillis();
    }

    private void init(int year, int month, int dayOfMonth){
        long selectTime = covertToUTCTime(year,month, dayOfMonth);
        CalendarConstraints.Builder constraintsBuilderRange =
                new CalendarConstraints.Builder();
        constraintsBuilderRange.setOpenAt(selectTime);
        mDatePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(selectTime)
                .setTheme(R.style.ThemeOverlay_Oblaren_MaterialCalendar)
                .setCalendarConstraints(constraintsBuilderRange.build())
                .build();
        mDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                dispatchTimeSetedCallback(selection);
            }
        });
    }

    private void dispatchTimeSetedCallback(long timeInMills){
        // Without a listener the confirmed selection is dropped; reading it in UTC reverses
        // covertToUTCTime, so the same calendar day comes back whatever the device zone.
        if(mListener != null){
            Calendar calendar_gmt = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar_gmt.setTimeInMillis(timeInMills);
            int year = calendar_gmt.get(Calendar.YEAR);
            int month = calendar_gmt.get(Calendar.MONTH);
            int day = calendar_gmt.get(Calendar.DAY_OF_MONTH);
            mListener.onDateSelected(year,month,day);
        }
    }

    /**
     * Dismisses without throwing even after the host's state has been saved.
     */
    public void dismiss(){
        mDatePicker.dismissAllowingStateLoss();
    }

    /**
     * Returns this so show can be chained right after construction.
     */
    public OblarenDatePicker show(FragmentManager fm){
        mDatePicker.show(fm,"OblarenDateRangePicker");
        return this;
    }

    public void setOnDateSelectListener(OnDateSelectListener listener){
        mListener = listener;
    }


}
