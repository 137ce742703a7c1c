/*
 * Broadcasts an integer QA count to a shared list of listeners. Callers reach the instance kept in
 * the nested holder through getInstance. addListener creates the list on first use.
 * dispatchQaCount does nothing until some listener has been added, then calls each non-null
 * listener in the order they were added.
 */
package com.global.seller.center.image.module;

import java.util.ArrayList;
import java.util.List;

public class ModuleUpdateQaCount {
    public List<IQaCountListener> listeners;

    public static class SingletonHolder{
        public static ModuleUpdateQaCount INSTANCE = new ModuleUpdateQaCount();
        public static ModuleUpdateQaCount getInstance() {
            return INSTANCE;
        }
    }
    public static ModuleUpdateQaCount getInstance() {
        return SingletonHolder.getInstance();
    }

    public void dispatchQaCount(int count) {
        if (null == listeners) {
            return;
        }
        for (int i = 0; i < listeners.size(); i ++) {
            IQaCountListener listener = listeners.get(i);
            if (listener != null) {
                listener.onQaCountUpdate(count);
            }
        }
    }

    public void addListener(IQaCountListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        // Duplicates are not checked, so a listener added twice is called twice per dispatch, and
        // removeListener drops only its first occurrence.
        listeners.add(listener);
    }

    public void removeListener(IQaCountListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public interface IQaCountListener {
        void onQaCountUpdate(int count);
    }
}
