/*
 * First stage of the date-and-time pick. It holds the call's context, initial value, format,
 * bounds and dialog parameters. When a date is picked, it opens the time picker with a
 * DateClampListener that carries the date. A cancelled date picker fails the call with error code
 * 11, and no time picker is shown.
 */
package com.taobao.windmill.api.basic.picker;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.Map;

public class DateRangeListener implements DatePickerImp.OnPickListener {

    public final PickerBridge bridge;
    public final JSInvokeContext context;
    public final String value;

    public final String format;
    public final String min;

    public final String max;
    /**
     * Dialog parameters handed unchanged to the time picker, so both dialogs share the caller's
     * styling keys.
     */
    public final Map map;

    public DateRangeListener(PickerBridge bridge, JSInvokeContext context, String value, String format, String min, String max, Map map) {
        this.bridge = bridge;
        this.context = context;
        this.value =  value;
        this.format =  format;
        this.min =  min;
        this.max =  max;
        this.map =  map;
    }

    @Override
    public void onPick(boolean success, @Nullable String date) {
        if (success) {
            DatePickerImp.showTimePicker(context.getContext(), value, format, new DateClampListener(this, date), map);
        } else {
            Map<String, Object> result = new ArrayMap<String, Object>();
            result.put("error", 11);

            context.failed(result);
        }
    }
}
