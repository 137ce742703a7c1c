/*
 * Concatenates all arguments into one JSONArray. JSONArray arguments are flattened by one level,
 * and every other non-null argument is appended as a single element.
 */
package com.global.seller.center.chameleon.parser;

import com.alibaba.fastjson.JSONArray;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;

public class DXDataParserLazArrayConcat extends BaseDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length == 0){
            return null;
        }

        JSONArray resultArray = new JSONArray();
        try {
            for (Object o : args) {
                // For example, args [[1,2], 3, null] give [1,2,3]. An array nested inside an
                // argument array stays nested, and on failure the elements gathered so far are
                // returned.
                if (o instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) o;
                    resultArray.addAll(jsonArray);
                } else if(o != null){
                    resultArray.add(o);
                }
            }
        }
        catch (Throwable throwable){
            CMLMonitor.reportDataParserException(throwable.toString());
        }

        return resultArray;
    }
}
