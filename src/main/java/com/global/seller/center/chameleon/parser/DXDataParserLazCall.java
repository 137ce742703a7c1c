/*
 * Hands the raw argument array to the native call listener of the root ChameleonContainer found
 * from the runtime context's root view, and returns whatever that listener returns. Each lookup
 * step can end the call early with null: a missing root view, no container found for it, or no
 * listener set on the container.
 */
package com.global.seller.center.chameleon.parser;

import com.global.seller.center.chameleon.interfaces.LazNativeCallListener;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.global.seller.center.chameleon.view.ChameleonContainer;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;

//传入指定的参数，回调到scene
public class DXDataParserLazCall extends BaseDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext ctx) {
        if (args == null || args.length == 0){
            return null;
        }
        try {
            DXRootView dxRootView = ctx.D();
            if (dxRootView == null){
                return null;
            }
            ChameleonContainer chameleonContainer = CMLUtil.getRootChameleonContainer(dxRootView);
            if (chameleonContainer == null){
                return null;
            }
            LazNativeCallListener lazNativeCallListener = chameleonContainer.getNativeCallListener();

            if (lazNativeCallListener == null){
                return null;
            }

            return lazNativeCallListener.executeAction(args);
        }
        catch (Throwable throwable){
            // Errors here are only printed, not reported to CMLMonitor as in the other parsers,
            // and they yield null.
            throwable.printStackTrace();
            return null;
        }

    }

}
