/*
 * Evaluates a DXEventChainParser to get the current context object. With no params, it fires the
 * "false" branch with that object. Otherwise it merges the object with every param except "expr"
 * and picks the "true" or "false" branch from the string value of "expr". After the callback, the
 * parser is evaluated again and that second value is returned.
 */
package com.global.seller.center.chameleon.ability;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.log.LLog;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.Map;

import q00.j_2;

import abilitybase.AbilityContext;
import abilitybase.AbilityParams;
import abilitybase.AbstractAbility;
import abilitybase.PlaceholderUtils;
import abilitybase.ServiceRegistry;

import dataparser.DXEventChainParser;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

/**
 * 条件分支判断，分 true 和 false 两个分支.
 */
public class LazConditionAbility extends AbstractAbility {

    @Override
    public PlaceholderUtils onExecuteWithData(AbilityParams abilityParams, AbilityContext abilityContext, AKIAbilityCallback abilityCallback) {
        try {
            // Execute the result.
            IDXDataParser evaluator = new DXEventChainParser();
            DXRuntimeContext dxRuntimeContext = ((j_2) abilityContext).u().getDXRuntimeContext();
            JSONObject item = (JSONObject) evaluator.evalWithArgs(null, dxRuntimeContext);

            JSONObject paramsObj = abilityParams.getParams();
            if (paramsObj == null) {
                // With no params there is no expression, so the "false" branch is always taken.
                abilityCallback.callback("false", new ServiceRegistry(item));

                JSONObject callbackResult = (JSONObject) evaluator.evalWithArgs(null, dxRuntimeContext);
                return new ServiceRegistry(callbackResult);
            } else {
                String expr = abilityParams.getString("expr");
                JSONObject fieldsObj = abilityParams.getParams();
                JSONObject resultObj = new JSONObject();
                if (item != null) {
                    resultObj.putAll(item);
                }

                for (Map.Entry<String, Object> paramItem : fieldsObj.entrySet()) {
                    String fieldKey = paramItem.getKey();
                    Object fieldValue = paramItem.getValue();
                    // "expr" only chooses the branch and is kept out of the data passed to it.
                    if ("expr".equals(fieldKey)) {
                        continue;
                    }

                    // A param whose key matches a field of the context object replaces that field.
                    resultObj.put(fieldKey, fieldValue);
                }

                // Only "true", in any case, selects the true branch. For example, "TRUE" goes to
                // "true", while "1", "" or a missing expr goes to "false".
                boolean expBlock = Boolean.valueOf(expr);
                abilityCallback.callback(expBlock ? "true" : "false", new ServiceRegistry(resultObj));

                // This second evaluation runs after the branch callback, so it can pick up what
                // the branch produced.
                JSONObject exprResult = (JSONObject) evaluator.evalWithArgs(null, dxRuntimeContext);
                return new ServiceRegistry(exprResult);
            }
        } catch (Throwable tr) {
            LLog.e("LazConditionAbility", "execute exception", tr);
        }

        return null;
    }

    public static class Builder implements AKIBuilderAbility {
        @Override
        public LazConditionAbility build(Object o) {
            return new LazConditionAbility();
        }
    }
}
