package com.zalnotra.msg.ui.fragment;

import com.global.seller.center.globalui.base.BaseUTFragment;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.Event;

/**
 * A page of the messages area shown inside a host: it tracks its page like the app's other
 * fragments and reports its events (by name) to the host's listener, when one is set.
 */
public abstract class BaseChildMessageFragment extends BaseUTFragment {
    private EventListener eventListener;

    public abstract String getEventType();

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void dispatchEvent(String name) {
        if (eventListener != null) {
            eventListener.onEvent(new Event<>(name, null, getEventType(), null));
        }
    }
}
