/*
 * Uses the same argument format and steps as DXLazWriteMutableDataEventHandler, but writes into
 * the mutable data of the view tied to the runtime context instead of the Chameleon-level map. The
 * shared static handleEvent does the path writes, sets the updated flag and fires the listed
 * events. Exceptions are reported to the monitor under this handler's name.
 */
package com.global.seller.center.chameleon.bridge;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

/**
 * 按key-value写入chameleon下View的mutableData
 * {EventList},{DataPath},{value},{DataPath},{value}...
 */
public class DXLazWriteMutableDataOfViewEventHandler extends DXAbsEventHandler {

    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] args, DXRuntimeContext context) {
        try {
            JSONObject mutableDataOfView = CMLBridgeUtil.getMutableDataOfView(context);
            DXLazWriteMutableDataEventHandler.handleEvent(args, context, mutableDataOfView);
        } catch (Exception e) {
            CMLMonitor.reportEventHandlerException("DXLazWriteMutableDataOfViewEventHandler", e.toString());
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(objects, dxRuntimeContext);
    }
}
