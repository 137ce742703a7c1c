/*
 * Exposes a container's mutable data to DinamicX expressions. With no argument the parser returns
 * the whole data object. With a single string argument it walks a dotted or bracketed path into
 * that object, one step at a time through doGetValue. Any other argument shape, missing data, or a
 * thrown error gives null; errors are also reported to CMLMonitor.
 */
package com.global.seller.center.chameleon.bridge;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.StringTokenizer;

import dataparser.BaseDataParser;

public class DXDataParserLazMutableData extends BaseDataParser {

    /**
     * Resolves one path step: a JSONObject is read by key, and a JSONArray by the key parsed as an
     * index. A non-numeric or out-of-range index, or any other container type, gives null.
     */
    private static Object doGetValue(Object object, String key) {
        if (object == null || key == null) return null;

        if (object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            return jsonObject.get(key);
        } else if (object instanceof JSONArray) {
            JSONArray array = (JSONArray) object;
            try {
                int index = Integer.parseInt(key);
                return array.get(index);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static Object getValue(String key, Object object) {
        // Delimiters are dropped, so "items[2].name" becomes "items", "2", "name": it reads items,
        // then element 2, then name. StringTokenizer skips empty tokens, so "a..b" acts like
        // "a.b", and an empty key returns the object itself. Once a step gives null, every later
        // step stays null.
        StringTokenizer tokenizer = new StringTokenizer(key, ".[]", false);
        Object value = object;
        while (tokenizer.hasMoreTokens()) {
            value = doGetValue(value, tokenizer.nextToken());
        }
        return value;
    }

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        try {
            JSONObject data = CMLBridgeUtil.getMutableData(dxRuntimeContext);
            if (data == null) return null;
            if (args == null || args.length == 0) return data;
            // More than one argument gives null. A single argument that is not a String falls
            // through to null as well.
            if (args.length > 1) return null;
            Object arg = args[0];
            if (arg instanceof String) {
                return getValue((String) arg, data);
            }
        } catch (Throwable error) {
            CMLMonitor.reportDataParserException(error.toString());
        }
        return null;
    }
}
