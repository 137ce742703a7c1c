/*
 * Copies every entry of the ability's params into a new JSONObject and returns it. Null params
 * give an empty ServiceRegistry, and an exception is logged and gives null.
 */
package com.global.seller.center.chameleon.ability;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.log.LLog;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;

import java.util.Map;

import abilitybase.AbilityContext;
import abilitybase.AbilityParams;
import abilitybase.AbstractAbility;
import abilitybase.PlaceholderUtils;
import abilitybase.ServiceRegistry;

/**
 * Copies all ability params into the result.
 */
public class LazExecuteCodeAbility extends AbstractAbility {

    @Override
    public PlaceholderUtils onExecuteWithData(AbilityParams abilityParams, AbilityContext abilityContext, AKIAbilityCallback abilityCallback) {
        try {
            JSONObject paramsObj = abilityParams.getParams();
            if (paramsObj == null) {
                return new ServiceRegistry(null);
            }
            // This returns the same params object already checked above.
            JSONObject fieldsObj = abilityParams.getParams();

            JSONObject resultObj = new JSONObject();
            // The copy is shallow: nested JSON values are the same objects in both the params and
            // the result.
            for (Map.Entry<String, Object> paramItem : fieldsObj.entrySet()) {
                String fieldKey = paramItem.getKey();
                Object fieldValue = paramItem.getValue();
                resultObj.put(fieldKey, fieldValue);
            }

            return new ServiceRegistry(resultObj);

        } catch (Throwable tr) {
            LLog.e("LazExecuteCodeAbility", "execute exception", tr);
        }
        return null;
    }

    public static class Builder implements AKIBuilderAbility {
        @Override
        public LazExecuteCodeAbility build(Object o) {
            return new LazExecuteCodeAbility();
        }
    }
}
