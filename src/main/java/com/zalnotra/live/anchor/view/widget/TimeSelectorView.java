/*
 * Lets the user pick a start time from three non-cyclic wheels: the next 30 calendar days, hours
 * 09 to 23, and minutes 00 or 30. Each choice is stored as a millisecond offset from today's local
 * midnight, and a slot is usable only if midnight plus its offsets is not before the current time.
 * Selection listeners cascade from day to hour to minute, pushing each wheel forward to the first
 * usable entry; the done button adds the three offsets and hands the timestamp to the listener.
 * LiveTimePicker wraps the view in a bottom popup that closes after a pick.
 */
package com.zalnotra.live.anchor.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalnotra.android.uikit.view.picker.OnItemSelectedListener;
import com.zalnotra.android.uikit.view.picker.WheelAdapter;
import com.zalnotra.android.uikit.view.picker.WheelView;
import com.sc.lazada.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSelectorView extends LinearLayout implements View.OnClickListener {
    /**
     * Labels shown on each wheel; each has a parallel offset array at the same index, which the
     * check methods and onClick add to initTimestamp.
     */
    private String[] days;
    private long[] dayIncreaseTimestamps;

    private String[] hours;
    private long[] hourIncreaseTimestamps;

    private String[] minutes;
    private long[] minuteIncreaseTimestamps;

    private WheelView dayPicker;
    private WheelView hourPicker;
    private WheelView minutePicker;

    /**
     * Today's local midnight in epoch milliseconds, set by generateTimes; every slot is this plus
     * a day, hour and minute offset.
     */
    private long initTimestamp;

    private LiveTimePicker.OnTimeSelectedListener listener;

    public TimeSelectorView(Context context) {
        this(context, null);
    }

    public TimeSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.time_picker, this);
        dayPicker = findViewById(R.id.dayPicker);
        hourPicker = findViewById(R.id.hourPicker);
        minutePicker = findViewById(R.id.minutePicker);

        findViewById(R.id.doneButton).setOnClickListener(this);

        // Must run before the adapters and the initial dayListener call, since all of them read
        // the arrays it fills.
        generateTimes();

        dayPicker.setCyclic(false);
        dayPicker.setAdapter(new WheelAdapter() {
            @Override
            public int indexOf(Object o) {
                for (int i = 0; i < days.length; i++) {
                    // Compares by reference, so only the array's own String objects match;
                    // anything else falls back to index 0.
                    if (days[i] == o) {
                        return i;
                    }
                }

                return 0;
            }

            @Override
            public Object getItem(int position) {
                return days[position];
            }

            @Override
            public int getItemTextColor(Object o) {
                return Color.TRANSPARENT;
            }

            @Override
            public int getItemsCount() {
                return days.length;
            }
        });

        // Moves the minute wheel forward to the first minute that is not in the past
        OnItemSelectedListener minuteSelectedListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (!checkMinute(index)) {
                    // If no minute at or after index is usable, the wheel stays where it is; the
                    // search never looks backwards.
                    for (int i = index; i < minutes.length; i++) {
                        if (checkMinute(i)) {
                            minutePicker.setCurrentItem(i);
                            return;
                        }
                    }
                }
            }
        };

        // Moves the hour wheel forward to the first usable hour, then re-checks the minute
        OnItemSelectedListener hourSelectedListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The minute colours depend on the current hour, so the minute wheel is redrawn.
                minutePicker.invalidate();

                if (!checkHour(index)) {
                    for (int i = index; i < hours.length; i++) {
                        if (checkHour(i)) {
                            hourPicker.setCurrentItem(i);
                            // For example, at 14:10 today the hour moves from 09 to 14, since
                            // 14:30 is the first hour slot not past, and the minute listener then
                            // moves 00 to 30 because 14:00 is past.
                            minuteSelectedListener.onItemSelected(minutePicker.getCurrentItem());
                            return;
                        }
                    }
                } else {
                    minuteSelectedListener.onItemSelected(minutePicker.getCurrentItem());
                }
            }
        };

        // Moves the day wheel forward to the first usable day, then re-checks the hour
        OnItemSelectedListener dayListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hourPicker.invalidate();
                minutePicker.invalidate();

                // Today fails here only late in the evening; the forward search then lands on the
                // next day, and the hour wheel is re-checked against it.
                if (!checkDay(index)) {
                    dayPicker.invalidate();

                    for (int i = index; i < days.length; i++) {
                        if (checkDay(i)) {
                            dayPicker.setCurrentItem(i);
                            hourSelectedListener.onItemSelected(hourPicker.getCurrentItem());
                            return;
                        }
                    }
                } else {
                    hourSelectedListener.onItemSelected(hourPicker.getCurrentItem());
                }
            }
        };

        dayPicker.setOnItemSelectedListener(dayListener);

        hourPicker.setCyclic(false);
        hourPicker.setAdapter(new WheelAdapter() {
            @Override
            public int indexOf(Object o) {
                for (int i = 0; i < hours.length; i++) {
                    if (hours[i] == o) {
                        return i;
                    }
                }

                return 0;
            }

            @Override
            public Object getItem(int position) {
                return hours[position];
            }

            @Override
            public int getItemTextColor(Object o) {
                if (!checkHour(indexOf(o))) return Color.RED;

                return Color.TRANSPARENT;
            }

            @Override
            public int getItemsCount() {
                return hours.length;
            }
        });
        hourPicker.setOnItemSelectedListener(hourSelectedListener);

        minutePicker.setCyclic(false);
        minutePicker.setAdapter(new WheelAdapter() {
            @Override
            public int indexOf(Object o) {
                for (int i = 0; i < minutes.length; i++) {
                    if (minutes[i] == o) {
                        return i;
                    }
                }

                return 0;
            }

            @Override
            public Object getItem(int position) {
                return minutes[position];
            }

            @Override
            public int getItemTextColor(Object o) {
                if (!checkMinute(indexOf(o))) {
                    return Color.RED;
                }
                return Color.TRANSPARENT;
            }

            @Override
            public int getItemsCount() {
                return minutes.length;
            }
        });
        minutePicker.setOnItemSelectedListener(minuteSelectedListener);

        // Runs the day-hour-minute cascade once so the wheels start on the earliest usable slot
        // rather than on a slot that is already past.
        dayListener.onItemSelected(0);
    }

    private void generateTimes() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        Date today = new Date();

        // 30 days starting with today, labelled in MM-dd form.
        days = new String[30];
        dayIncreaseTimestamps = new long[days.length];
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        // Clearing hour, minute, second and millisecond makes initTimestamp the start of today in
        // the device's default time zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        initTimestamp = c.getTimeInMillis();

        for (int i = 0; i < 30; i++) {
            Date time = c.getTime();
            days[i] = String.format("%s", dateFormat.format(time));
            // Offset from the first midnight to this day's midnight, by calendar days.
            dayIncreaseTimestamps[i] = c.getTimeInMillis() - initTimestamp;
            // Adding by calendar day rather than a fixed 86,400,000 ms keeps each entry on a local
            // midnight across a daylight-saving change, so offsets then differ from exact
            // multiples of a day.
            c.add(Calendar.DAY_OF_MONTH, 1);
        }

        // 15 hours, 09 through 23; index 0 is 9 × 3,600,000 = 32,400,000 ms after midnight and the
        // last is 23 × 3,600,000 = 82,800,000.
        hours = new String[24 - 9];
        hourIncreaseTimestamps = new long[hours.length];
        for (int i = 9; i <= 23; i++) {
            hours[i - 9] = String.format("%02d", i);
            hourIncreaseTimestamps[i - 9] = i * 60 * 60 * 1000L;
        }

        minutes = new String[]{"00", "30"};

        // Index 1 is 30 × 60,000 = 1,800,000 ms.
        minuteIncreaseTimestamps = new long[]{0L, 30 * 60 * 1000L};
    }

    private boolean checkDay(int index) {
        // Adds the last hour and last minute offsets, so a day counts as usable while its 23:30
        // slot is still ahead.
        long timestamp = initTimestamp + dayIncreaseTimestamps[index];
        timestamp += hourIncreaseTimestamps[hourIncreaseTimestamps.length - 1];
        timestamp += minuteIncreaseTimestamps[minuteIncreaseTimestamps.length - 1];
        return timestamp >= System.currentTimeMillis();
    }

    private boolean checkHour(int index) {
        // An hour counts as usable if its :30 slot on the selected day is not past, even when its
        // :00 slot is.
        long timestamp = initTimestamp
                + dayIncreaseTimestamps[dayPicker.getCurrentItem()]
                + hourIncreaseTimestamps[index];
        timestamp += minuteIncreaseTimestamps[minuteIncreaseTimestamps.length - 1];
        return timestamp >= System.currentTimeMillis();
    }

    /**
     * Exact check of the full selected slot; used for the red colouring, the minute listener and
     * the done button.
     */
    private boolean checkMinute(int index) {
        long timestamp = initTimestamp
                + dayIncreaseTimestamps[dayPicker.getCurrentItem()]
                + hourIncreaseTimestamps[hourPicker.getCurrentItem()]
                + minuteIncreaseTimestamps[index];
        return timestamp >= System.currentTimeMillis();
    }

    /**
     * Private, but reachable from the nested LiveTimePicker.pick, the only caller in this class.
     */
    private void setOnTimeSelectedListener(LiveTimePicker.OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.doneButton) {
            // Done does nothing when the selected slot is already past, for example after the
            // picker stays open beyond the chosen time.
            if (!checkMinute(minutePicker.getCurrentItem())) return;

            final int dayIndex = dayPicker.getCurrentItem();
            final int hourIndex = hourPicker.getCurrentItem();
            final int minuteIndex = minutePicker.getCurrentItem();

            // Without a listener the click validates but sends nothing.
            if (listener != null) {
                long timestamp = initTimestamp;
                timestamp += dayIncreaseTimestamps[dayIndex];
                timestamp += hourIncreaseTimestamps[hourIndex];
                timestamp += minuteIncreaseTimestamps[minuteIndex];
                listener.onTimeSelected(timestamp);
            }
        }
    }

    /**
     * Bottom popup holding a TimeSelectorView at full width and wrap-content height; only pick
     * creates it, since the constructor is private.
     */
    public static class LiveTimePicker extends BottomPopupWindow {

        private LiveTimePicker(View mSelectLayout) {
            super(mSelectLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        public interface OnTimeSelectedListener {
            void onTimeSelected(long timestamp);
        }

        public static void pick(Activity activity, OnTimeSelectedListener listener) {
            TimeSelectorView selectorView = new TimeSelectorView(activity);
            LiveTimePicker picker = new LiveTimePicker(selectorView);
            if (listener != null) {
                // The wrapper forwards the timestamp and then dismisses the popup; with a null
                // listener nothing is set, so done never closes it from here.
                selectorView.setOnTimeSelectedListener(new OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        listener.onTimeSelected(timestamp);
                        picker.dismiss();
                    }
                });
            }
            // Anchored to the activity's content view, centered at its bottom with no offset.
            picker.showAtLocation((View) activity.findViewById(Window.ID_ANDROID_CONTENT), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
