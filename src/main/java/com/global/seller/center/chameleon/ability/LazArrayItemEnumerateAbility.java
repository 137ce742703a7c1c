/*
 * Walks the "array" param and, for each element, fires the "itemHandler" callback with the item
 * and its index. It then evaluates a DXEventChainParser against the runtime context to read that
 * handler's outcome. A "replace" object in the outcome takes the item's place in the output, and a
 * true "stop" ends the loop. These are the two keys LazArrayItemEnumerateHandlerAbility puts in
 * its result. The returnPolicy param picks which result is returned: the collected list, the item
 * that stopped the loop, or that item's index.
 */
package com.global.seller.center.chameleon.ability;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.log.LLog;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;
import com.taobao.android.dinamicx.DXRuntimeContext;

import q00.j_2;

import abilitybase.AbilityContext;
import abilitybase.AbilityParams;
import abilitybase.AbstractAbility;
import abilitybase.PlaceholderUtils;
import abilitybase.ServiceRegistry;

import dataparser.DXEventChainParser;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

/**
 * Iterate in array.
 */
public class LazArrayItemEnumerateAbility extends AbstractAbility {

    @Override
    public PlaceholderUtils onExecuteWithData(AbilityParams abilityParams, AbilityContext abilityContext, AKIAbilityCallback abilityCallback) {
        try {
            JSONObject paramsObj = abilityParams.getParams();
            // A missing params object or array gives an empty ServiceRegistry. A plain null return
            // happens only after an exception.
            if (paramsObj == null) {
                return new ServiceRegistry(null);
            }

            JSONArray array = abilityParams.getJSONArray("array");
            if (array == null) {
                return new ServiceRegistry(null);
            }

            String returnPolicy = abilityParams.getString("returnPolicy");
            if (TextUtils.isEmpty(returnPolicy)) {
                returnPolicy = "all";
            }

            JSONArray resultArray = new JSONArray();

            // When no item stops the loop, stopIndex stays -1, so "stopItemIndex" returns "-1".
            int stopIndex = -1;
            Object stopItem = null;

            JSONObject resultObj = new JSONObject();
            IDXDataParser evaluator = new DXEventChainParser();
            j_2 runtimeContext = (j_2) abilityContext;
            DXRuntimeContext dxRuntimeContext = runtimeContext.u().getDXRuntimeContext();

            // This evaluation runs once, before the loop. Its fields are copied into resultObj, so
            // every returned object carries them alongside "result".
            JSONObject contextObj = (JSONObject) evaluator.evalWithArgs(null, dxRuntimeContext);
            if (contextObj != null) {
                resultObj.putAll(contextObj);
            }

            for (int i = 0; i < array.size(); i++) {
                Object item = array.get(i);

                // Call item handler.
                JSONObject itemHandlerArgObj = new JSONObject();
                itemHandlerArgObj.put("item", item);
                // The index is sent as a string, for example "3" for the fourth element.
                itemHandlerArgObj.put("index", "" + i);
                abilityCallback.callback("itemHandler", new ServiceRegistry(itemHandlerArgObj));

                // Execute the result.
                IDXDataParser itemHandlerEvaluator = new DXEventChainParser();
                // A new parser is evaluated after each callback so that it reflects what that
                // item's handler produced.
                JSONObject itemHandlerResult = (JSONObject) itemHandlerEvaluator.evalWithArgs(null, dxRuntimeContext);
                // When this evaluation returns null, the item is neither added nor checked for
                // stop. For example, with three items where the second yields null, resultArray
                // holds only two entries.
                if (itemHandlerResult != null) {
                    JSONObject replaceObj = itemHandlerResult.getJSONObject("replace");
                    // Replace has result value.
                    if (replaceObj != null) {
                        resultArray.add(replaceObj);
                    }
                    // Use ori value item.
                    else {
                        resultArray.add(item);
                    }

                    // Stop
                    boolean stop = itemHandlerResult.getBooleanValue("stop");
                    if (stop) {
                        stopIndex = i;
                        stopItem = item;
                        break;
                    }
                }
            }

            // Assemble result.
            if (TextUtils.equals(returnPolicy, "all")) {
                resultObj.put("result", resultArray);
                return new ServiceRegistry(resultObj);
            }
            else if (TextUtils.equals(returnPolicy, "stopItem")) {
                // stopItem stays null when nothing stopped the loop or when the stopping element
                // was itself null; both cases give an empty ServiceRegistry.
                if (stopItem != null) {
                    // Only stop item.
                    resultObj.put("result", stopItem);
                    return new ServiceRegistry(resultObj);
                }
                else {
                    return new ServiceRegistry(null);
                }
            }
            else if (TextUtils.equals(returnPolicy, "stopItemIndex")) {
                // If the loop stops at the third element, the result is "2".
                resultObj.put("result", String.valueOf(stopIndex));
                return new ServiceRegistry(resultObj);
            }
            else {
                // When substitution strategy is not recognized, return all by default.
                resultObj.put("result", resultArray);
                return new ServiceRegistry(resultObj);
            }
        } catch (Throwable tr) {
            LLog.e("LazArrayItemEnumerateAbility", "execute exception", tr);
        }

        return null;
    }

    public static class Builder implements AKIBuilderAbility {
        @Override
        public LazArrayItemEnumerateAbility build(Object o) {
            return new LazArrayItemEnumerateAbility();
        }
    }
}
