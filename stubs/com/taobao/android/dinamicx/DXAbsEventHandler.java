package com.taobao.android.dinamicx;

/**
 * Stand-in for DinamicX's event handler base: binding an event needs nothing ahead here.
 */
public abstract class DXAbsEventHandler implements IDXEventHandler {

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext runtimeContext) {
    }
}
