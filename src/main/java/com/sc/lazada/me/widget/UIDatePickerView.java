/*
 * Renders one date field of a profile form from a UIBean and lets the user pick a date no later
 * than today. The bean's fieldValue is read as epoch milliseconds, shown as a dd/MM/yyyy date and
 * copied into result; picking a date writes the new milliseconds string to result. The current
 * DateValue is stored on the root view's tag, so the picker reopens on the last shown date, or on
 * today if none is set. setEditable turns taps and the arrow on or off, and getUIBean returns the
 * bean with its updated result.
 */
package com.sc.lazada.me.widget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sc.lazada.R;
import com.sc.lazada.me.model.UIBean;
import com.sc.lazada.me.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UIDatePickerView extends FrameLayout implements IUIView {

    private View mRootView;
    private TextView mTvName;
    private TextView mTvValue;
    private ImageView mIvArrow;

    private Context mContext;
    private UIBean mUIEntity;

    public static class DateValue {
        public Calendar calendar;

        /**
         * month is zero-based, as the date picker supplies it.
         */
        public DateValue(int year, int month, int day) {
            calendar = Calendar.getInstance();
            // Hours, minutes and seconds are zeroed in the default time zone, but milliseconds
            // keep the value from getInstance, so the stored time can be up to 999 ms past
            // midnight.
            calendar.set(year, month, day, 0, 0, 0);
        }

        public DateValue(long timeMillis) {
            calendar = Calendar.getInstance();
            Date date = null;
            try {
                date = new Date(timeMillis);
                calendar.setTime(date);
            } catch (Exception e) {
            }
        }

        public long getTimeMillis() {
            return calendar.getTimeInMillis();
        }

        public String formatDate() {
            try {
                // Two-digit day and month and a four-digit year, formatted in the default time
                // zone; on an exception an empty string is returned, which setTextView treats as
                // no value.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                return simpleDateFormat.format(calendar.getTime());
            } catch (Exception e) {
                return "";
            }
        }
    }

    public UIDatePickerView(@NonNull Context context, UIBean uiEntity) {
        super(context);
        mContext = context;
        mUIEntity = uiEntity;
        init();
    }

    private void init() {
        mRootView = View.inflate(getContext(), R.layout.ui_date_view, this);
        mRootView.setOnClickListener(view -> {
            DateValue dateValue = null;
            // The tag is null until a value is loaded or picked, and then the picker opens on
            // today.
            if (view.getTag() != null) {
                dateValue = (DateValue) view.getTag();
            }
            showCalendaDialog(mContext, dateValue, new CalendaCallback() {
                @Override
                public void onCalendaSelected(int year, int month, int day) {
                    DateValue newValue = new DateValue(year, month, day);
                    // result holds the milliseconds as a decimal string, the same form setUIValue
                    // reads back from fieldValue.
                    mUIEntity.result = String.valueOf(newValue.getTimeMillis());
                    mRootView.setTag(newValue);
                    setTextView(newValue.formatDate());
                }
            });
        });
        mTvName = findViewById(R.id.tv_list_name);
        String name = mUIEntity.fieldLabel;
        // Only "1" marks the field mandatory and prefixes a red asterisk through an HTML font tag.
        if ("1".equals(mUIEntity.isMandatory)) {
            name = "<font "+ "color='#FF0000'" + ">*</font>" + mUIEntity.fieldLabel;
        }
        mTvName.setText(Html.fromHtml(name));

        mTvValue = findViewById(R.id.tv_list_value);
        mIvArrow = findViewById(R.id.iv_arrow);

        setUIValue();
    }

    private void setTextView(String value) {
        // An empty value clears the text and calls animateTextIn on the label; a non-empty one
        // sets the text and calls animateTextOut.
        if (TextUtils.isEmpty(value)) {
            UIHelper.animateTextIn(mTvName);
            mTvValue.setText("");
        } else {
            UIHelper.animateTextOut(mTvName);
            mTvValue.setText(value);
        }
    }

    private void setUIValue() {
        String value = mUIEntity.fieldValue;
        if (TextUtils.isEmpty(value)) {
            return;
        } else {
            // result is copied before parsing, so a non-numeric fieldValue still reaches result,
            // while the parse exception is caught and nothing is displayed.
            mUIEntity.result = mUIEntity.fieldValue;
            long timeMillis = 0;
            try {
                timeMillis = Long.parseLong(value);
                DateValue timeValue = new DateValue(timeMillis);
                mRootView.setTag(timeValue);
                setTextView(timeValue.formatDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showCalendaDialog(Context context, DateValue dataValue, CalendaCallback callback) {
        final Calendar defaultCalendar;
        int dialogTheme = AlertDialog.THEME_HOLO_LIGHT;

        if (null != dataValue && null != dataValue.calendar) {
            defaultCalendar = dataValue.calendar;
        } else {
            defaultCalendar = Calendar.getInstance();
        }

        DatePickerDialog dialog = new DatePickerDialog(context,
            dialogTheme,
                (datePicker, i, i1, i2) -> {
                    if (callback != null) {
                        callback.onCalendaSelected(i, i1, i2);
                    }
                },
                defaultCalendar.get(Calendar.YEAR),
                defaultCalendar.get(Calendar.MONTH),
                defaultCalendar.get(Calendar.DAY_OF_MONTH));

        // Capping the picker at the current time keeps future dates out of reach.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    @Override
    public void setEditable(boolean editable) {
        if (mRootView != null) {
            // When not editable, the root stops handling taps and the arrow is hidden, so the
            // picker cannot open.
            mRootView.setClickable(editable);
        }
        if (mIvArrow != null) {
            mIvArrow.setVisibility(editable?VISIBLE:GONE);
        }
    }

    public interface CalendaCallback {
        void onCalendaSelected(int year, int month, int day);
    }

    @Override
    public UIBean getUIBean() {
        return mUIEntity;
    }
}
