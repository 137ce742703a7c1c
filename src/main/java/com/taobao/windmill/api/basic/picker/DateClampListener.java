/*
 * Second stage of the date-and-time pick. DateRangeListener passes in the date picked in the first
 * dialog, and this listener gets the time from the second dialog, joins the two and keeps the
 * result inside that listener's min and max before answering the JavaScript call.
 */
package com.taobao.windmill.api.basic.picker;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

public class DateClampListener implements DatePickerImp.OnPickListener {

    public final DateRangeListener rangeListener;
    /**
     * Date text from the first picker. onPick puts it before the time with one space between them,
     * so the combined text must parse with rangeListener.format.
     */
    public final String pickedDate;

    public DateClampListener(DateRangeListener dateRangeListener, String date) {
        rangeListener = dateRangeListener;
        pickedDate = date;
    }

    @Override
    public void onPick(boolean success, @Nullable String date) {

        Map<String, Object> result = new ArrayMap<String, Object>();
        if (success) {
            String dt = pickedDate + " " + date;

            // once clamped to the minimum, the maximum is not checked
            clamp: {
                if(!TextUtils.isEmpty(rangeListener.min)){
                    // Both sides are parsed with the same format and compared as epoch
                    // milliseconds. An empty min or max skips that bound.
                    long dtLong = DatePickerImp.parseDate(dt,rangeListener.format).getTime();
                    if(dtLong < DatePickerImp.parseDate(rangeListener.min, rangeListener.format).getTime()){
                        // The bound string is returned exactly as the caller passed it, without
                        // being reformatted.
                        dt = rangeListener.min;
                        break clamp;
                    }
                }

                if(!TextUtils.isEmpty(rangeListener.max)){
                    long dtLong = DatePickerImp.parseDate(dt,rangeListener.format).getTime();
                    if(dtLong > DatePickerImp.parseDate(rangeListener.max, rangeListener.format).getTime()){
                        dt = rangeListener.max;
                    }
                }
            }
            result.put("data", dt);

            rangeListener.context.success(result);
        } else {
            // Cancelling the time picker fails the call with error code 11, the same code
            // PickerBridge uses.
            result.put("error", 11);

            rangeListener.context.failed(result);
        }
    }
}
