/*
 * Keeps one process-wide registry of listeners that take JSONObject messages. Adding and removing
 * lock on the dispatcher instance, while getListeners returns the same live list those methods
 * change, so a caller iterating it sees later edits.
 */
package com.global.seller.center.middleware.agoo.dispatcher;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageDispatcher {
    public interface SystemMessageDataListener {
        void onMessage(JSONObject jsonObject);
    }

    public List<SystemMessageDataListener> listeners;

    public synchronized boolean addListener(SystemMessageDataListener listener) {
        return listeners.add(listener);
    }

    public synchronized boolean removeListener(SystemMessageDataListener listener) {
        return listeners.remove(listener);
    }

    public SystemMessageDispatcher() {
        listeners = new ArrayList<>();
    }

    /**
     * The nested holder creates INSTANCE when its class is first initialized, which getInstance
     * triggers, so every caller shares one dispatcher.
     */
    public static class InstanceHolder {
        public static final SystemMessageDispatcher INSTANCE = new SystemMessageDispatcher();

        public static SystemMessageDispatcher getInstance(){
            return INSTANCE;
        }
    }

    public static SystemMessageDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public List<SystemMessageDataListener> getListeners() {
        return listeners;
    }
}
