/*
 * Copies a slice of a JSONArray into a new array, trimming the requested length to what the source
 * holds.
 */
package com.global.seller.center.chameleon.parser;

import com.alibaba.fastjson.JSONArray;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;

public class DXDataParserLazSubArray extends BaseDataParser {


    //提供数组的切分能力 入参为 数组，起始位置，长度
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length < 2){
            return null;
        }

        try{
            if(args[0] == null){
                return null;
            }
            JSONArray array = (JSONArray) args[0];

            int offset;
            int itemCount;

            try{
                offset = Integer.parseInt(args[1].toString());
                itemCount = Integer.parseInt(args[2].toString());
            }catch (NumberFormatException e){
                // A non-numeric start or length returns the whole input array unchanged rather
                // than a slice.
                return array;
            }

            int arraySize = array.size();
            if(arraySize <= 0 || offset > arraySize){
                return null;
            }
            // The length is cut to the elements left. For example, size 5 with offset 3 and length
            // 4 gives length 2 and copies elements 3 and 4. An offset equal to the size gives an
            // empty array.
            if(offset + itemCount > array.size()){
                itemCount =  array.size() - offset;
            }

            JSONArray resultArray = new JSONArray();

            for (int i = offset; i < offset + itemCount; i++) {
                Object componentModel = array.get(i);
                resultArray.add(componentModel);
            }

            return resultArray;
        }
        catch (Throwable throwable){
            CMLMonitor.reportDataParserException(throwable.toString());
        }
        return null;
    }

}
