/*
 * Builds the per-item answer that LazArrayItemEnumerateAbility reads: an optional "replace" object
 * and a "stop" flag. It then evaluates a DXEventChainParser against the runtime context and fires
 * the "action" callback with that value. The replace/stop object is returned after the callback
 * finishes. With no params the returned object is empty, but the action callback still fires.
 */
package com.global.seller.center.chameleon.ability;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.log.LLog;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;

import q00.j_2;

import abilitybase.AbilityContext;
import abilitybase.AbilityParams;
import abilitybase.AbstractAbility;
import abilitybase.PlaceholderUtils;
import abilitybase.ServiceRegistry;

import dataparser.DXEventChainParser;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

/**
 * Append item enum handler.
 */
public class LazArrayItemEnumerateHandlerAbility extends AbstractAbility {

    @Override
    public PlaceholderUtils onExecuteWithData(AbilityParams abilityParams, AbilityContext abilityContext, AKIAbilityCallback abilityCallback) {
        try {
            JSONObject paramsObj = abilityParams.getParams();
            JSONObject resultObj = new JSONObject();
            if (paramsObj != null) {
                JSONObject replaceObj = abilityParams.getJSONObject("replace");
                if (replaceObj != null) {
                    resultObj.put("replace", replaceObj);
                }

                // Boolean.valueOf accepts only "true", in any case, as true. A missing or empty
                // value becomes false, and so does any other string such as "yes" or "1".
                String stop = abilityParams.getString("stop");
                if (TextUtils.isEmpty(stop)) {
                    resultObj.put("stop", Boolean.FALSE);
                }
                else {
                    resultObj.put("stop", Boolean.valueOf(stop));
                }
            }

            // Execute the result.
            IDXDataParser evaluator = new DXEventChainParser();
            JSONObject actionObj = (JSONObject) evaluator.evalWithArgs(null, ((j_2) abilityContext).u().getDXRuntimeContext());
            abilityCallback.callback("action", new ServiceRegistry(actionObj));

            return new ServiceRegistry(resultObj);
        } catch (Throwable tr) {
            LLog.e("LazArrayItemEnumerateHandlerAbility", "execute exception", tr);
        }

        return null;
    }

    public static class Builder implements AKIBuilderAbility {
        @Override
        public LazArrayItemEnumerateHandlerAbility build(Object o) {
            return new LazArrayItemEnumerateHandlerAbility();
        }
    }
}
