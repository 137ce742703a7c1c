/*
 * Percent-encodes or decodes the string in args[0] as UTF-8, chosen by args[1] being "encode" or
 * "decode". Any other action, a non-string argument or a decoding error yields null.
 */
package com.global.seller.center.chameleon.parser;

import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.net.URLDecoder;
import java.net.URLEncoder;

import dataparser.BaseDataParser;

public class DXDataParserLazUrlcoder extends BaseDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args == null || args.length < 2 || !(args[0] instanceof String) || !(args[1] instanceof String)){

        	return null;
        }
        String urlStr = (String) args[0];
        String action = (String) args[1];
        try{
            if("encode".equals(action)){
                // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c", with spaces as plus
                // signs rather than %20.
                return URLEncoder.encode(urlStr,"UTF-8");
            }
            else if("decode".equals(action)){
                return URLDecoder.decode(urlStr,"UTF-8");
            }
        }
        catch (Exception exception){
            CMLMonitor.reportDataParserException(exception.toString());
        }

        return null;
    }

}
