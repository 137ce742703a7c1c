/*
 * Reports whether the platform name in the first argument equals the biz code of the
 * IComponentService from ServiceLocator. It returns false when no argument is given.
 */
package com.global.seller.center.chameleon.parser;

import android.text.TextUtils;

import com.global.seller.center.foundation.router.service.component.IComponentService;
import com.taobao.android.dinamicx.DXRuntimeContext;

import dataparser.BaseDataParser;
import service.ServiceLocator;

public class DXDataParserLzGetPlatformInfo extends BaseDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context){
        boolean isCurrentPlatform = false;
        if (args != null && args.length != 0){
            // String.valueOf turns a null argument into the text "null", and TextUtils.equals
            // accepts a null biz code.
            String platForm = String.valueOf(args[0]);
            if(TextUtils.equals(platForm, ServiceLocator.getInstance().getService(IComponentService.class).getBizCode())){
                isCurrentPlatform = true;
            }
        }

        return isCurrentPlatform;

    }
}
