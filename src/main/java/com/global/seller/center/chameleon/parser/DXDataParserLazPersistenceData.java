/*
 * Reads a persisted value through CMLSPUtil.get, passing the file name, type and key from the
 * first three arguments and the fourth argument as given.
 */
package com.global.seller.center.chameleon.parser;

import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLSPUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;

public class DXDataParserLazPersistenceData extends BaseDataParser {

    //提供数据持久化能力
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length < 4){
            return null;
        }

        try{
            // The first three arguments must be strings or null. Any other type makes the cast
            // throw, which is reported and turns the result into null.
            String fileName = (String) args[0];
            String type = (String) args[1];
            String key = (String) args[2];
            Object value = args[3];
            return CMLSPUtil.get(fileName, type, key, value);
        }
        catch (Throwable throwable){
            CMLMonitor.reportDataParserException(throwable.toString());
        }
        return null;
    }
}
