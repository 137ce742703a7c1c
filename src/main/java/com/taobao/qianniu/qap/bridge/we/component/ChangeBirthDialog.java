package com.taobao.qianniu.qap.bridge.we.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * The plugin pages' date and time picker: a title, the date (types date, datetime, month) and the
 * time (types time, datetime) to pick within an optional range, and buttons that answer the picked
 * moment or a cancel to the listener.
 */
public class ChangeBirthDialog extends Dialog {

    public interface OnBirthListener {
        void onSelected(Calendar calendar);

        void onCancel();
    }

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final TextView titleView;
    private final Calendar picked = Calendar.getInstance();
    private OnBirthListener listener;

    public ChangeBirthDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setPadding(32, 24, 32, 8);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(titleView);
        content.addView(datePicker);
        content.addView(timePicker);
        content.addView(buttons);
        setContentView(content);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
            if (listener != null) {
                listener.onSelected(picked);
            }
        });
    }

    /** The date shown first; month from 1 to 12. */
    public void setDate(int year, int month, int day) {
        datePicker.updateDate(year, month - 1, day);
    }

    public void setTime(int hour, int minute, int second) {
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        picked.set(Calendar.SECOND, second);
    }

    public void setDateRange(Calendar begin, Calendar end) {
        datePicker.setMinDate(begin.getTimeInMillis());
        datePicker.setMaxDate(end.getTimeInMillis());
    }

    public void setPickerType(String type) {
        datePicker.setVisibility("time".equals(type) ? View.GONE : View.VISIBLE);
        timePicker.setVisibility("time".equals(type) || "datetime".equals(type) ? View.VISIBLE : View.GONE);
    }

    public void setPickerTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setOnBirthListener(OnBirthListener listener) {
        this.listener = listener;
    }
}
