// Stand-in for the IM SDK's widget that reports its events (com.taobao.message) to a listener.
package com.taobao.message.opensdk.widget.listener;

import com.taobao.message.uicommon.listener.EventListener;

public interface IEventHandler {
    void setEventListener(EventListener eventListener);
}
