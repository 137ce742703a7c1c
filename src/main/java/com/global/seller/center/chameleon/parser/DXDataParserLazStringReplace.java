/*
 * Runs a Pattern and Matcher replaceAll over the input text. The text is returned untouched when
 * it or the pattern is null or empty, and null is returned when the pattern fails to compile or an
 * argument is not a string.
 */
package com.global.seller.center.chameleon.parser;

import android.text.TextUtils;

import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dataparser.BaseDataParser;

public class DXDataParserLazStringReplace extends BaseDataParser {

    //正则替换 第一个参数为原字符串，第二个为正则，第三个为替换内容
    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length < 3){
            return null;
        }

        try{
            String text = (String) args[0];
            String regexStr = (String) args[1];
            String replacedStr = (String) args[2];

            if(TextUtils.isEmpty(text) || TextUtils.equals(text,"") ||
                    TextUtils.isEmpty(regexStr) || TextUtils.equals(regexStr,"")){
                return text;
            }

            // In the replacement, $n refers to capture groups. For example, text "a1b22" with
            // pattern "\\d+" and replacement "#" gives "a#b#".
            Pattern pattern = Pattern.compile(regexStr);
            Matcher matcher = pattern.matcher(text);
            return matcher.replaceAll(replacedStr);
        }
        catch (Throwable throwable){
            CMLMonitor.reportDataParserException(throwable.toString());
        }
        return null;
    }
}
