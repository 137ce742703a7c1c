package abilitybase;

import android.content.Context;

/**
 * Where an ability runs: the screen's context.
 */
public class AbilityContext {

    private final Context context;

    public AbilityContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
