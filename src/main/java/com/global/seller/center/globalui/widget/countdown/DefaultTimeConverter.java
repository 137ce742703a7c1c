package com.global.seller.center.globalui.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left as days, hours, minutes and seconds in the view's time format.
 */
public class DefaultTimeConverter extends CountDownView.TimeConverter {

    public DefaultTimeConverter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public CharSequence converter(long millisUntilFinished, boolean isFinished) {
        long seconds = Math.max(0, millisUntilFinished) / 1000;
        return String.format(Locale.ENGLISH, timeFormat, seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }
}
