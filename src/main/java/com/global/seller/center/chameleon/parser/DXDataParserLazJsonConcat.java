/*
 * Merges the top-level keys of every JSONObject argument into one new object, ignoring arguments
 * of any other type.
 */
package com.global.seller.center.chameleon.parser;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.Set;

import dataparser.BaseDataParser;

public class DXDataParserLazJsonConcat extends BaseDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length == 0){
            return null;
        }

        try {
            JSONObject resultJson = new JSONObject();
            for (int i = 0; i < args.length; i++){
                if (args[i] instanceof JSONObject){
                    JSONObject jsonObject = (JSONObject) args[i];
                    Set<String> keyList = jsonObject.keySet();
                    if(CMLUtil.isCollectionEmpty(keyList)){
                        continue;
                    }
                    // Later arguments overwrite earlier ones on duplicate keys, and values are
                    // stored by reference, so nested objects are shared. For example,
                    // {"a":1},{"a":2,"b":3} gives {"a":2,"b":3}.
                    for (String key : keyList){
                        resultJson.put(key, jsonObject.get(key));
                    }
                }
            }

            return resultJson;
        }
        catch (Throwable throwable){
            // Unlike the concatenating parsers, any failure returns null here rather than the keys
            // merged so far.
            CMLMonitor.reportDataParserException(throwable.toString());
        }

        return null;
    }


}
