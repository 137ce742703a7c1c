/*
 * Passes every template event to EventHandlerProxy unchanged. When the engine supplies no event,
 * it substitutes a BroadcastEvent built with 1L, so the proxy never receives null.
 */
package com.global.seller.center.chameleon.event;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

public class DXLazDXEventHandlerEventHandler extends DXAbsEventHandler {

    @Override
    public void handleEvent(BroadcastEvent event, Object[] args, DXRuntimeContext runtimeContext) {
        BroadcastEvent broadcastEvent = event;
        if (broadcastEvent == null) {
            broadcastEvent = new BroadcastEvent(1L);
        }
        new dxhandler.EventHandlerProxy().handleEvent(broadcastEvent, args, runtimeContext);
    }

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
        super.prepareBindEventWithArgs(args, runtimeContext);
    }
}
