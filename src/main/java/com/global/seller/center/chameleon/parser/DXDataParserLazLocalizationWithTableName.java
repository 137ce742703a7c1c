/*
 * Looks up an Android string resource by the name in args[1] and formats it with optional
 * placeholder values. It falls back to the string in args[2] when the resource is missing or
 * formatting throws.
 */
package com.global.seller.center.chameleon.parser;

import android.content.Context;

import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;

//实现支持占位符替换的本地化
public class DXDataParserLazLocalizationWithTableName extends BaseDataParser {
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext dxRuntimeContext) {
        String defaultStr = "";
        if (args == null || args.length < 3 || !(args[0] instanceof String) || !(args[1] instanceof String)) {
            return defaultStr;
        }

        defaultStr = (String) args[2];

        try {
            String tableName = (String) args[1];
            Context context = dxRuntimeContext.D().getContext();
            // getIdentifier returns 0 when the app package has no string resource with this name,
            // which is the signal to keep the fallback.
            int id = context.getResources().getIdentifier(tableName, "string", context.getPackageName());
            if (id == 0) {
                return defaultStr;
            }

            if (args.length < 5) {
                defaultStr = context.getString(id);
            } else {
                //如果有占位符
                int placeholderCount = Math.min(Integer.valueOf((String) args[3]), args.length - 4);
                Object[] placeholderObj = new Object[placeholderCount];
                for (int i = 0; i < placeholderCount; i++) {
                    placeholderObj[i] = args[i + 4];
                }

                defaultStr = context.getString(id, placeholderObj);
            }
        } catch (Throwable throwable) {
            CMLMonitor.reportDataParserException(throwable.toString());
        }

        return defaultStr;
    }


}
