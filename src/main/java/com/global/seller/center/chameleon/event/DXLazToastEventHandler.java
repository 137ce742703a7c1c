/*
 * Shows a toast from three string template arguments: text, duration and type. Type 1 shows a
 * success icon toast and type 4 a failure icon toast, both with the raw duration. Any other type
 * shows a plain short or long toast. Nothing is shown unless the context is an Activity and the
 * text is non-empty.
 */
package com.global.seller.center.chameleon.event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import toast.ToastUtils;

import com.oblaren.sellercenter.R;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

public class DXLazToastEventHandler extends DXAbsEventHandler {

    /**
     * Any parse failure, including null, returns the default. For example, "abc" gives 0 and "1"
     * gives 1.
     */
    private int strToInt(String value, int defaultVal){
        int result = defaultVal;
        try {
            result = Integer.valueOf(value);
        }catch (Exception ex){
        }
        return result;
    }

    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] objects, DXRuntimeContext context) {
        try {
            Context mContext = context.e();
            if (mContext == null || objects.length < 3) {
                return;
            }
            // A non-string argument throws ClassCastException, which is caught and reported below.
            String text = (String) objects[0];
            String duration = (String) objects[1];
            String toastType = (String) objects[2];
            if (!TextUtils.isEmpty(text) && mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                int toastTypeInt = strToInt(toastType, 0);
                // The default 0 equals Toast.LENGTH_SHORT, so a missing or unreadable duration
                // gives a short toast.
                int durationInt = strToInt(duration, 0);
                //成功toast
                if (toastTypeInt == 1){
                    Toast toast = ToastUtils.createIconToast(activity, R.drawable.ic_toast_success, text);
                    // The parsed number goes straight to setDuration. For example, "1" gives
                    // LENGTH_LONG.
                    toast.setDuration(durationInt);
                    toast.show();
                }else if (toastTypeInt == 4){//失败toast
                    Toast toast = ToastUtils.createIconToast(activity, R.drawable.ic_toast_failed, text);
                    toast.setDuration(durationInt);
                    toast.show();
                }else {//近似系统toast
                    // Any value other than 0 takes the long branch, for example "5".
                    if (durationInt == Toast.LENGTH_SHORT){
                        ToastUtils.showShort(activity, text);
                    }else {
                        ToastUtils.showLong(activity, text);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CMLMonitor.reportEventHandlerException("DXLazToastEventHandler", e.getMessage());
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(objects, context);
    }
}
