/*
 * Writes one value to persistent storage through CMLSPUtil when a DinamicX event fires, taking
 * three strings and the value from the event's arguments.
 */
package com.global.seller.center.chameleon.event;

import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLSPUtil;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dxevent.BroadcastEvent;

public class DXLazWritePersistenceDataEventHandler extends DXAbsEventHandler {

    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] objects, DXRuntimeContext dxRuntimeContext) {
        // Any count other than exactly four is ignored without a report.
        if (objects == null || objects.length != 4) {
            return;
        }

        // A non-string in the first three slots fails its cast and is reported to CMLMonitor, as
        // is any failure inside CMLSPUtil.put.
        try {
            CMLSPUtil.put((String) objects[0], (String) objects[1], (String) objects[2], objects[3]);
        } catch (Exception e) {
            CMLMonitor.reportEventHandlerException("DXLazWritePersistenceDataEventHandler", e.toString());
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(objects, dxRuntimeContext);
    }
}
