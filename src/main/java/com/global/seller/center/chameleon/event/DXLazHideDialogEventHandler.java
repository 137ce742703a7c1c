/*
 * Turns a template hide event into a CMLDialogConfig carrying a dialog id and hide tracking
 * parameters. It passes that config to the dialog center resolved from the runtime context.
 */
package com.global.seller.center.chameleon.event;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.dialog.CMLDialogCenter;
import com.global.seller.center.chameleon.dialog.CMLDialogConfig;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

/**
 * 隐藏dialog
 * @see CMLDialogCenter#hideDialog(CMLDialogConfig)
 */
public class DXLazHideDialogEventHandler extends DXAbsEventHandler {
    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] objects, DXRuntimeContext context) {
        try {
            String dialogId = null;
            JSONObject hideUTParam = null;
            // Two arguments are required, but wrongly typed ones only leave dialogId or
            // hideUTParam null, and the config is still sent.
            if (objects == null || objects.length < 2) {
                return;
            }
            if (objects[0] instanceof String) {
                dialogId = (String) objects[0];
            }

            if (objects[1] instanceof JSONObject) {
                hideUTParam = (JSONObject) objects[1];
            }

            CMLDialogCenter dialogCenter = CMLBridgeUtil.getDialogCenter(context);
            // Without a dialog center for this context, the event is dropped.
            if (dialogCenter == null){
                return;
            }
            CMLDialogConfig config = new CMLDialogConfig(dialogId);
            config.setHideUTParam(hideUTParam);
            dialogCenter.hideDialog(config);
        } catch (Throwable t) {
            // Any Throwable is reported to the monitor instead of propagating into the template
            // engine.
            CMLMonitor.reportEventHandlerException("DXLazHideDialogEventHandler", t.toString());
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(objects, context);
    }
}
