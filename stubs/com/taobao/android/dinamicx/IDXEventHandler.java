package com.taobao.android.dinamicx;

import dxevent.BroadcastEvent;

/**
 * Stand-in for DinamicX's event handler: a template's event runs it with the event's arguments.
 */
public interface IDXEventHandler {

    void handleEvent(BroadcastEvent event, Object[] args, DXRuntimeContext runtimeContext);

    void prepareBindEventWithArgs(Object[] args, DXRuntimeContext runtimeContext);
}
