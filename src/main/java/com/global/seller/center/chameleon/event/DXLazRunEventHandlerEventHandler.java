/*
 * Invokes another bound event handler, looked up by hashID, with a throttle, a delay, or both, as
 * set in a JSON config. Argument 0 is the config and argument 1 is the hashID, and the rest are
 * forwarded. callTimeInterval runs the handler at once only if more than that many ms have passed
 * since its last run here. afterDelayInterval posts a later run that is skipped if the activity is
 * destroyed. The two keys are independent, so a config with both can run the handler twice, and
 * one with neither runs nothing.
 */
package com.global.seller.center.chameleon.event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.IDXEventHandler;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

public class DXLazRunEventHandlerEventHandler extends DXAbsEventHandler {

    /**
     * One timestamp per instance, shared by every hashID it handles. Starting at 0 lets the first
     * call pass.
     */
    public long lastClickTime = 0;

    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] objects, DXRuntimeContext runtimeContext) {
        if (objects == null){
            return;
        }
        try {
            if (objects.length < 2) {
                return;
            }
            JSONObject config = null;
            String hashID = null;
            if (objects[0] instanceof JSONObject) {
                config = (JSONObject) objects[0];
            }

            if (objects[1] instanceof String) {
                hashID = (String) objects[1];
            }
            Object[] args = null;
            // Arguments from index 2 onward are forwarded. For example, [cfg, "123", "a", "b"]
            // gives ["a", "b"]. With exactly two arguments, null is forwarded.
            if (objects.length > 2) {
                args = new Object[objects.length - 2];
                for (int i = 2; i < objects.length; i++) {
                    args[i - 2] = objects[i];
                }
            }
            handleCommand(config, hashID, broadcastEvent, args, runtimeContext);

        }catch (Throwable e){
            CMLMonitor.reportEventHandlerException("DXLazRunEventHandlerEventHandler", e.toString());
        }
    }

    private void handleCommand(JSONObject config, final String hashID, final BroadcastEvent broadcastEvent, final Object[] objects, final DXRuntimeContext runtimeContext) {
        if (config == null) {
            return;
        }
        // Example with "500": a run at t=1000 sets last to 1000. A call at t=1300 (300 ms later)
        // is skipped and leaves last unchanged. A call at t=1600 runs.
        final String callTimeIntervalStr = config.getString("callTimeInterval");
        if (!TextUtils.isEmpty(callTimeIntervalStr)) {
            // A non-numeric interval or hashID throws NumberFormatException, which is caught in
            // handleEvent.
            final long callTimeInterval = Long.parseLong(callTimeIntervalStr);
            //根据hashID获取已绑定的事件处理者
            LongSparseArray handlerMap = runtimeContext.q();
            if (handlerMap != null) {
                // Entries are cast to IDXEventHandler. A missing id does nothing.
                Object obj = handlerMap.get(Long.parseLong(hashID));
                if (obj != null) {
                    if ((System.currentTimeMillis() - lastClickTime) > callTimeInterval) {
                        ((IDXEventHandler)handlerMap.get(Long.parseLong(hashID))).handleEvent(broadcastEvent, objects, runtimeContext);
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        }

        String afterDelayIntervalStr = config.getString("afterDelayInterval");
        if (!TextUtils.isEmpty(afterDelayIntervalStr)) {
            int afterDelayInterval = Integer.parseInt(afterDelayIntervalStr);
            // Zero or negative delays post nothing.
            if (afterDelayInterval > 0) {
                // The handler is looked up again when the delay ends, so one unbound in the
                // meantime is skipped.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exits if the runtime context or its e() value is null at run time.
                        if (runtimeContext == null || runtimeContext.e() == null) {
                            return;
                        }

                        //当Activity页面在延时指定时间后注销, 事件处理就不做处理, 避免出现状态泄漏。
                        Context context = runtimeContext.e();
                        // Only Activity contexts get the destroyed check.
                        if (context instanceof Activity) {
                            Activity activity = (Activity)context;
                            if (activity.isDestroyed()) {
                                return;
                            }
                        }

                        try {
                            LongSparseArray handlerMap = runtimeContext.q();
                            if (handlerMap != null) {
                                Object obj = handlerMap.get(Long.parseLong(hashID));
                                if (obj != null) {
                                    ((IDXEventHandler)handlerMap.get(Long.parseLong(hashID))).handleEvent(broadcastEvent, objects, runtimeContext);
                                }
                            }
                        } catch (Throwable e) {
                            // Needed because the outer catch in handleEvent has already returned
                            // when this runs.
                            CMLMonitor.reportEventHandlerException("DXLazRunEventHandlerEventHandler", e.toString());
                        }
                    }
                }, afterDelayInterval);
            }
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext runtimeContext) {
        super.prepareBindEventWithArgs(objects, runtimeContext);
    }
}
