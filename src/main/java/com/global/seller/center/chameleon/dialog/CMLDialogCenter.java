/*
 * Keeps one dialog container per config identifier for a Chameleon instance and drives showing,
 * hiding and querying those containers. showChameleonDialog either reuses the existing
 * CMLDialogContainer for an identifier, hiding it first, or creates and registers a new one. It
 * then shows that container with the shared callback. hideDialog hides and unregisters one entry,
 * and hideAllDialog hides every entry and empties the map.
 */
package com.global.seller.center.chameleon.dialog;

import android.app.Activity;

import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.global.seller.center.chameleon.view.ChameleonContainer;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CMLDialogCenter {
    /**
     * Keyed by config identifier. Because it is a ConcurrentHashMap, iterating its key set in
     * hideAllDialog does not throw if entries change during the loop.
     */
    private Map<String, CMLDialogContainerBase> dialogContainerMap = new ConcurrentHashMap<>();
    private Chameleon chameleon;

    /**
     * Applied to a container on each showChameleonDialog call; containers shown earlier keep the
     * callback they were given then.
     */
    public DialogCallback callback;

    public CMLDialogCenter(Chameleon chameleon) {
        this.chameleon = chameleon;
    }

    public ChameleonContainer getChameleonContainer(Activity activity, CMLDialogConfig config) {
        if (activity == null || config == null || !config.isValid()) {
            return null;
        }
        final String identifier = config.getIdentifier();
        CMLDialogContainerBase dialogContainerBase = dialogContainerMap.get(identifier);
        if (dialogContainerBase == null) {
            return null;
        }
        // Returns null instead of throwing when the stored content view is not a
        // ChameleonContainer.
        try {
            return (ChameleonContainer) dialogContainerBase.getContentView();
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void hideAllDialog() {
        if (dialogContainerMap == null) {
            return;
        }
        final Set<String> keys = dialogContainerMap.keySet();
        if (!CMLUtil.isCollectionEmpty(keys)) {
            for (String key : keys) {
                final CMLDialogContainerBase containerBase = dialogContainerMap.get(key);
                if (containerBase != null) {
                    // Each container is hidden with a new config built from its key alone. The map
                    // is cleared once after the loop, not entry by entry.
                    containerBase.hide(new CMLDialogConfig(key));
                }
            }
        }
        dialogContainerMap.clear();
    }

    public void hideDialog(CMLDialogConfig configValid) {
        if (configValid == null || !configValid.isValid()) {
            return;
        }
        final String identifier = configValid.getIdentifier();
        CMLDialogContainerBase dialogContainerBase = dialogContainerMap.get(identifier);
        if (dialogContainerBase != null) {
            dialogContainerBase.hide(configValid);
            dialogContainerMap.remove(identifier);
        }
    }

    public boolean isShowing(Activity activity, CMLDialogConfig config) {
        if (activity == null || config == null || !config.isValid()) {
            return false;
        }
        final String identifier = config.getIdentifier();
        CMLDialogContainerBase dialogContainerBase = dialogContainerMap.get(identifier);
        // Only CMLDialogContainer entries can report that they are showing; a missing entry or
        // another container type counts as not showing.
        if (dialogContainerBase == null || !(dialogContainerBase instanceof CMLDialogContainer)) {
            return false;
        }

        try {
            return ((CMLDialogContainer) dialogContainerBase).isShowing();
        } catch (ClassCastException e) {
            return false;
        }
    }

    public void setDialogCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void showChameleonDialog(Activity activity, CMLDialogConfig configValid) {
        if (activity == null || configValid == null || !configValid.isValid()) {
            return;
        }
        final String identifier = configValid.getIdentifier();
        CMLDialogContainerBase dialogContainerBase = dialogContainerMap.get(identifier);
        CMLDialogContainer dialogContainer;
        // A missing entry, or one of another container type, is replaced by a new
        // CMLDialogContainer under the same identifier.
        if (dialogContainerBase == null || !(dialogContainerBase instanceof CMLDialogContainer)) {
            dialogContainer = new CMLDialogContainer();
            dialogContainerMap.put(identifier, dialogContainer);
        } else {
            // An existing container is hidden before it is shown again, so showing the same
            // identifier twice reruns the show on one container rather than creating another.
            dialogContainerBase.hide(new CMLDialogConfig(identifier));
            dialogContainer = (CMLDialogContainer) dialogContainerBase;
        }

        if (callback != null) {
            dialogContainer.setDialogCallback(callback);
        }
        dialogContainer.show(activity, chameleon, configValid);
    }
}
