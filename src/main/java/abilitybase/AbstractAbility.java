package abilitybase;

import com.taobao.android.abilitykit.AKIAbilityCallback;

/**
 * An ability a template's event chain runs: it takes the step's parameters and context, may hand
 * named results on through the callback, and returns its own result.
 */
public abstract class AbstractAbility {

    public abstract PlaceholderUtils onExecuteWithData(AbilityParams params, AbilityContext context, AKIAbilityCallback callback);
}
