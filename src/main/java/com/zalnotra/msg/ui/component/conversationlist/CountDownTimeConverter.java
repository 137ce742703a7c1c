/*
 * Turns a countdown's remaining milliseconds into minute and second text followed by a suffix read
 * from string resources once, in the constructor.
 */
package com.zalnotra.msg.ui.component.conversationlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.global.seller.center.globalui.widget.countdown.CountDownView;
import com.sc.lazada.R;
import com.microsoft.clarity.xe.b;

import java.util.Locale;

@Keep
public class CountDownTimeConverter extends CountDownView.TimeConverter {

    private static final long MINUTE_SCALE = 1000 * 60;
    private static final long SECOND_SCALE = 1000;
    private static final long MILLI_SCALE = 1;

    private final String mSuffix;

    public CountDownTimeConverter(Context context) {
        this(context, null, 0, 0);
    }

    public CountDownTimeConverter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mSuffix = context.getString(R.string.message_ui_conversation_countdown_suffix);
    }

    @Override
    public CharSequence converter(long left, boolean showUnit) {
        // Whole minutes and leftover whole seconds, with milliseconds truncated: left 125400 gives
        // "2m 5s", and left 59999 gives minute 0, so the minute part is skipped and only "59s" is
        // used, then a space and mSuffix.
        long minute = left / MINUTE_SCALE;
        long second = (left % MINUTE_SCALE) / SECOND_SCALE;

        b builder = b.C3();
        if (minute > 0) {
            builder.c(String.format(Locale.getDefault(), "%dm ", minute));
        }
        return builder.c(String.format(Locale.getDefault(), "%ds", second)).h2().j2()
                .c(" ").c(mSuffix)
                .k2();
    }
}
