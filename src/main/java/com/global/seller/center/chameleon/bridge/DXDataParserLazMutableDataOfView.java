/*
 * Reads view-level mutable data through CMLBridgeUtil.getMutableDataOfView, and otherwise works
 * exactly like DXDataParserLazMutableData. No argument returns the whole object, one string is
 * resolved as a path with the shared getValue, any other argument shape gives null, and a thrown
 * error is reported to CMLMonitor and gives null.
 */
package com.global.seller.center.chameleon.bridge;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;

public class DXDataParserLazMutableDataOfView extends BaseDataParser {
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        try {
            JSONObject data = CMLBridgeUtil.getMutableDataOfView(dxRuntimeContext);
            if (data == null) return null;
            if (args == null || args.length == 0) return data;
            if (args.length > 1) return null;
            Object arg = args[0];
            if (arg instanceof String) {
                return DXDataParserLazMutableData.getValue((String) arg, data);
            }
        } catch (Throwable error) {
            CMLMonitor.reportDataParserException(error.toString());
        }
        return null;
    }
}
