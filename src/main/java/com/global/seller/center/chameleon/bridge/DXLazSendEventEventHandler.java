/*
 * Handles a DinamicX event whose first argument is a comma-separated list of event names. Each
 * name is fired on the event center found for the runtime context, with any remaining arguments
 * passed along. Nothing happens when there are no arguments or no event center. Any exception
 * during dispatch, such as a first argument that is not a String, is caught and printed.
 */
package com.global.seller.center.chameleon.bridge;

import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

/**
 * 将z-event触发其他z-event
 */
public class DXLazSendEventEventHandler extends DXAbsEventHandler {

    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] args, DXRuntimeContext context) {

        if (args == null || args.length == 0) {
            return;
        }

        final CMLLazEventCenter lazEventCenter = CMLBridgeUtil.getLazEventCenter(context);
        if (lazEventCenter == null) {
            return;
        }


        try {
            String eventList = (String) args[0];

            // param stays null when only the event list is given. For args ["a,b", x, y] it
            // becomes [x, y], and both a and b receive that same array.
            Object[] param = null;
            if (args.length >= 2) {
                param = new Object[args.length - 1];
                for (int i = 0; i < param.length; i++) {
                    param[i] = args[i + 1];
                }
            }

            String[] events = eventList.split(",");
            for(String event: events) {
                lazEventCenter.triggerEvent(event, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(objects, dxRuntimeContext);
    }

}
