/*
 * Runs the event chain for the current runtime context through a fresh DXEventChainParser. It then
 * returns the value stored under the key in args[1] of the resulting JSON object, looked up by
 * DXDataParserLazMutableData.getValue.
 */
package com.global.seller.center.chameleon.parser;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.bridge.DXDataParserLazMutableData;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;
import dataparser.DXEventChainParser;

public class DXDataParserLazRunEventChainAndGetData extends BaseDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length < 2){
            return null;
        }

        try {
            DXEventChainParser placeholderUtils = new DXEventChainParser();
            // The chain is evaluated with no arguments, and its result must be a JSONObject.
            // Anything else fails the cast, and the call returns null.
            JSONObject originData = (JSONObject) placeholderUtils.evalWithArgs(null, context);
            String key = (String) args[1];
            return DXDataParserLazMutableData.getValue(key, originData);
        }
        catch (Throwable throwable){
            CMLMonitor.reportDataParserException(throwable.toString());
        }
        return null;
    }


}
