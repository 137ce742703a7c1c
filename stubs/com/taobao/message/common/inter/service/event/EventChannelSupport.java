// Stand-in for the IM SDK's event channel of an account (com.taobao.message): its listeners hear
// each data event posted to it.
package com.taobao.message.common.inter.service.event;

import java.util.ArrayList;
import java.util.List;

public class EventChannelSupport {
    private final List<EventListener> eventListeners = new ArrayList<>();

    public synchronized void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public void postEvent(Event<?> event) {
        List<EventListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(eventListeners);
        }
        for (EventListener listener : copy) {
            listener.onEvent(event);
        }
    }
}
