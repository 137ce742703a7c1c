/*
 * Evaluates a DinamicX event-chain parser against the runtime context of the ability call. It
 * passes the resulting JSON object to the callback under "eventChain" and also returns it wrapped.
 * A failure is logged and gives null with no callback.
 */
package com.global.seller.center.chameleon.ability;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.global.seller.center.chameleon.log.LLog;

import q00.j_2;

import abilitybase.AbilityParams;
import abilitybase.AbstractAbility;
import abilitybase.AbilityContext;
import abilitybase.PlaceholderUtils;
import abilitybase.ServiceRegistry;

import com.taobao.android.dinamicx.expression.parser.IDXDataParser;

public class LazRunEventChainAbility extends AbstractAbility {
    @Override
    public PlaceholderUtils onExecuteWithData(AbilityParams abilityArgs, AbilityContext abilityRuntimeContext,
                                              AKIAbilityCallback akiAbilityCallback) {
        JSONObject result = null;
        try {
            IDXDataParser parser = new dataparser.DXEventChainParser();
            // The ability context must be a j_2. Any other type throws ClassCastException, which
            // is caught below, so there is neither a callback nor a return value.
            DXRuntimeContext context = ((j_2) abilityRuntimeContext).u().getDXRuntimeContext();
            // A null result passes the cast, so a null result is still delivered to the callback
            // and returned, wrapped in a ServiceRegistry.
            result = (JSONObject) parser.evalWithArgs(null, context);
            akiAbilityCallback.callback("eventChain", new ServiceRegistry(result));
            // The return value is the same object already passed to the callback.
            return new ServiceRegistry(result);
        } catch (Exception e) {
            // Only Exception is caught here, so an Error thrown during evaluation is not handled
            // by this method.
            LLog.e("LazRunEventChainAbility", "execute exception", e);
        }
        return null;
    }

    /**
     * Every build call returns a new instance and ignores its argument.
     */
    public static class Builder implements AKIBuilderAbility {
        @Override
        public LazRunEventChainAbility build(Object data) {
            return new LazRunEventChainAbility();
        }
    }
}
