/*
 * Handles a refresh event by refreshing the Chameleon container tied to the DinamicX runtime
 * context. If the first argument is a JSONObject whose refreshParent is true, it refreshes the
 * root container found from that container instead. Exceptions are printed and never rethrown.
 */
package com.global.seller.center.chameleon.bridge;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.global.seller.center.chameleon.view.ChameleonContainer;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

public class DXLazComponentRefreshEventHandler extends DXAbsEventHandler {
    /**
     * Null-safe, so a context with no container is quietly ignored.
     */
    private void refresh(ChameleonContainer container) {
        if (container != null) {
            container.refresh();
        }
    }

    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] args, DXRuntimeContext dxRuntimeContext) {
        try {
            ChameleonContainer container = CMLBridgeUtil.getChameleonContainer(dxRuntimeContext);
            // With no arguments, the current container is refreshed.
            if (args == null || args.length == 0) {
                refresh(container);
                return;
            }
            Object obj = args[0];
            if (obj instanceof JSONObject) {
                JSONObject json = (JSONObject) obj;
                // getBooleanValue gives false for a missing key, so only an explicit true switches
                // to the root. If no root is found, nothing is refreshed, not even the current
                // container. Any other first argument refreshes the current container.
                if (json.getBooleanValue("refreshParent")) {
                    ChameleonContainer root = CMLUtil.getRootChameleonContainer(container);
                    if (root != null) {
                        refresh(root);
                    }
                    return;
                }
            }
            refresh(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(args, dxRuntimeContext);
    }
}
