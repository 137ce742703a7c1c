/*
 * Builds a JSON object from an argument list read as alternating key and value pairs. String
 * values pass through DXLazTransformableParam.tryTransform before being stored, and other values
 * are stored as given.
 */
package com.global.seller.center.chameleon.parser;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.event.DXLazTransformableParam;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;

public class DXDataParserKvtojson extends BaseDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length == 0){
            return null;
        }

        JSONObject resJson = new JSONObject();
        try {
            for (int i = 0; i < args.length; ++i) {
                // Only even indices that have a following value start a pair, so a trailing key
                // with no value is dropped. For example, ["a","1",5,"x","b"] stores only key "a":
                // the pair with the non-string key 5 is skipped and the lone "b" is ignored.
                if (i % 2 == 0 && i + 1 < args.length) {
                    // key不是string时跳过
                    if(args[i] instanceof String) {
                        String key = (String) args[i];

                        Object obj = args[i + 1];
                        if(obj instanceof String){
                            resJson.put(key, DXLazTransformableParam.tryTransform((String) obj));
                        } else {
                            resJson.put(key, obj);
                        }
                    }
                }
            }
        }
        catch (Throwable throwable){
            // On failure the entries put so far are still returned.
            CMLMonitor.reportDataParserException(throwable.toString());
        }

        return resJson;
    }
}
