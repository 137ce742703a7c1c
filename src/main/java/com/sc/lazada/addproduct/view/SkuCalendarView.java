/*
 * A date picker field that opens a calendar dialog when tapped. The dialog starts at
 * selectedTimeInMillis and is bounded by min and max. The chosen day is turned into a midnight
 * Calendar and offered to the CallBack. Only if the callback returns true is the day shown,
 * formatted with the current pattern. setPeriod sets the bounds and also writes them into the hint
 * as "MM/dd-MM/dd". The bordered content box is exposed to the NewErrorLinearLayout base class
 * through getContentLayout.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.global.seller.center.middleware.kit.utils.CalendarFormatUtils;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.util.CalendarUtils;

import java.util.Calendar;

public class SkuCalendarView extends NewErrorLinearLayout {

    private ImageView ivCalendar;
    private TextView tvDate;
    private View llContent;

    private CallBack callback;
    /**
     * Format used for the displayed date. Changing it affects only text formatted afterwards.
     */
    private String pattern = "yyyy-MM-dd";
    private String hint;
    /**
     * Starts at 0 and is changed only by setSelectedTimeInMillis; a pick in the dialog does not
     * update it.
     */
    private long selectedTimeInMillis;
    private long min;
    private long max;

    public interface CallBack {
        boolean onTimeSelected(Calendar calendar);
    }

    public SkuCalendarView(Context context) {
        this(context, null);
    }

    public SkuCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The hint is read from XML before initView, because initView applies it to the date text.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SkuCalendarView);
        hint = attributes.getString(R.styleable.SkuCalendarView_hint);
        attributes.recycle();
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.sku_layout_calendar, this);
        setOrientation(VERTICAL);

        llContent = findViewById(R.id.ll_content);
        ivCalendar = (ImageView) findViewById(R.id.iv_calendar);
        tvDate = (TextView) findViewById(R.id.tv_promotion_start);
        tvDate.setHint(hint);
        // The whole view is the click target, so a tap anywhere on it opens the dialog with the
        // current selection and bounds.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CalendarUtils.showCalendarDialog(getContext(), selectedTimeInMillis, min, max, new CalendarUtils.CalendarCallback() {
                    @Override
                    public void onCalendarSelected(int year, int month, int dayOfMonth) {
                        // Builds the picked day at 00:00:00.000 in the default time zone, so the
                        // millis reflect the day only.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, dayOfMonth, 0, 0, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        // The callback can veto a pick: when it returns false, the displayed text
                        // stays unchanged.
                        if (callback.onTimeSelected(calendar)) {
                            setDateText(getDateFormatten(calendar.getTimeInMillis()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Gives the base class the box that holds the date text.
     */
    @Override
    public View getContentLayout() {
        return llContent;
    }

    public void setDateText(String date) {
        if (tvDate != null) {
            tvDate.setText(date);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (tvDate != null) {
            tvDate.setHint(hint);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        llContent.setEnabled(enabled);
    }

    public SkuCalendarView setCallBack(CallBack callback) {
        this.callback = callback;
        return this;
    }

    public SkuCalendarView setEditTextBackground(@DrawableRes int resId) {
        llContent.setBackgroundResource(resId);
        return this;
    }

    public SkuCalendarView setContentTextColor(int color) {
        tvDate.setTextColor(color);
        return this;
    }

    /**
     * Existing text is not reformatted. Call this before setSelectedTimeInMillis for the pattern
     * to apply to that value.
     */
    public SkuCalendarView setPattern(String pattern) {
        this.pattern = pattern;
        return this;
    }

    private String getDateFormatten(long selectedTimeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTimeInMillis);
        return CalendarFormatUtils.format(calendar, pattern);
    }

    /**
     * Formats with an explicit pattern instead of the field; setPeriod uses it for the "MM/dd"
     * hint.
     */
    private String getDateFormatten(long selectedTimeInMillis, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTimeInMillis);
        return CalendarFormatUtils.format(calendar, pattern);
    }

    public void setIconVisible(boolean visible) {
        if (ivCalendar != null) {
            ivCalendar.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Updates both the dialog's starting point and the shown text. Under the default pattern, a
     * value at local midnight displays as yyyy-MM-dd.
     */
    public SkuCalendarView setSelectedTimeInMillis(long selectedTimeInMillis) {
        this.selectedTimeInMillis = selectedTimeInMillis;
        setDateText(getDateFormatten(selectedTimeInMillis));
        return this;
    }

    /**
     * The bounds are passed to the dialog on each tap. The hint becomes two "MM/dd" dates joined
     * by "-", replacing any hint from XML.
     */
    public SkuCalendarView setPeriod(long min, long max) {
        this.min = min;
        this.max = max;
        setHint(getDateFormatten(min, "MM/dd") + "-" + getDateFormatten(max, "MM/dd"));
        return this;
    }
}
