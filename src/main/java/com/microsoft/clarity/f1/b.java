package com.microsoft.clarity.f1;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The creation extras a dialog gives its view models: the application, and itself as the saved
 * state and store owner.
 */
public final class b {
    private b() {
    }

    public static <T extends android.app.Dialog & SavedStateRegistryOwner & ViewModelStoreOwner> CreationExtras a(T owner) {
        MutableCreationExtras extras = new MutableCreationExtras();
        Context context = owner.getContext().getApplicationContext();
        while (context instanceof ContextWrapper && !(context instanceof Application)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Application) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, (Application) context);
        }
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, owner);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, owner);
        return extras;
    }
}
