package com.microsoft.clarity.le;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the ViewModelStores of dialogs by their key; kept in the host's store, so they live as long
 * as the host.
 */
public class e extends ViewModel {
    public final Map<String, ViewModelStore> stores = new HashMap<>();

    public static e b(ViewModelStore hostStore) {
        return new ViewModelProvider(hostStore, new ViewModelProvider.NewInstanceFactory()).get(e.class);
    }

    /** The store of the dialog with the given key, made on first use. */
    public ViewModelStore c(String who) {
        ViewModelStore store = stores.get(who);
        if (store == null) {
            store = new ViewModelStore();
            stores.put(who, store);
        }
        return store;
    }

    /** Clears and forgets the store of the dialog with the given key. */
    public void a(String who) {
        ViewModelStore store = stores.remove(who);
        if (store != null) {
            store.clear();
        }
    }

    @Override
    public void onCleared() {
        for (ViewModelStore store : stores.values()) {
            store.clear();
        }
        stores.clear();
    }
}
