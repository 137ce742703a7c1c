/*
 * Process-wide fan-out of an integer qaCount to registered listeners. getInstance returns the
 * single INSTANCE created when InstanceHolder loads; addListener creates the list lazily, and
 * notifyQaCountUpdate calls each non-null listener in the order it was added.
 */
package com.global.seller.center.foundation.plugin.module;

import java.util.ArrayList;
import java.util.List;

public class ModuleUpdateQaCount {

    public interface IQaCountListener {
        void onQaCountUpdate(int qaCount);
    }

    public List<IQaCountListener> listeners;

    public void notifyQaCountUpdate(int qaCount) {
        if (listeners == null) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            IQaCountListener listener = listeners.get(i);
            if (listener != null) {
                listener.onQaCountUpdate(qaCount);
            }
        }
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice per update.
     */
    public void addListener(IQaCountListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(IQaCountListener listener) {
        if (listeners != null) {
            // List.remove(Object) removes only the first matching entry.
            listeners.remove(listener);
        }
    }

    public static ModuleUpdateQaCount getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static ModuleUpdateQaCount INSTANCE = new ModuleUpdateQaCount();

        public static ModuleUpdateQaCount getInstance() {
            return INSTANCE;
        }
    }

    public ModuleUpdateQaCount() {
    }

}
