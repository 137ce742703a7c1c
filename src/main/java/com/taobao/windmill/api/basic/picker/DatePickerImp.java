package com.taobao.windmill.api.basic.picker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The date and time dialogs of the picker API. A date is answered as "yyyy-MM-dd" ("yyyy-MM" or
 * "yyyy" when the format asks for just that), a time as "HH:mm"; cancelling answers no success.
 */
public class DatePickerImp {

    public interface OnPickListener {
        void onPick(boolean success, @Nullable String date);
    }

    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm";

    /** The date a text holds in the given format (or the date part of it), null when it holds none. */
    @Nullable
    public static Date parseDate(String text, String format) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] formats = {TextUtils.isEmpty(format) ? DATE : format, DATE, TIME};
        for (String f : formats) {
            try {
                return new SimpleDateFormat(f, Locale.US).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static void showDatePicker(Context context, String value, String max, String min, final String format,
                                      final OnPickListener listener, Map dialogParams) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseDate(value, DATE);
        if (date != null) {
            calendar.setTime(date);
        }
        final boolean[] picked = {false};
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                picked[0] = true;
                String answer = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                if ("yyyy-MM".equals(format) || "yyyy".equals(format)) {
                    answer = answer.substring(0, format.length());
                }
                listener.onPick(true, answer);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Date maxDate = parseDate(max, DATE);
        Date minDate = parseDate(min, DATE);
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        showAnsweringCancel(dialog, picked, listener);
    }

    public static void showTimePicker(Context context, String value, String format, final OnPickListener listener, Map dialogParams) {
        Calendar calendar = Calendar.getInstance();
        Date time = parseDate(value, TIME);
        if (time != null) {
            calendar.setTime(time);
        }
        final boolean[] picked = {false};
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                picked[0] = true;
                listener.onPick(true, String.format(Locale.US, "%02d:%02d", hour, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        showAnsweringCancel(dialog, picked, listener);
    }

    /** Shows the dialog; closed without a pick, it answers no success. */
    private static void showAnsweringCancel(android.app.Dialog dialog, final boolean[] picked, final OnPickListener listener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!picked[0]) {
                    listener.onPick(false, null);
                }
            }
        });
        dialog.show();
    }
}
