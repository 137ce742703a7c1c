// Stand-in for the IM SDK's data source that reports its data events (com.taobao.message).
package com.taobao.message.common.inter.service;

import com.taobao.message.common.inter.service.event.EventListener;

public interface IEventHandler {
    void setEventListener(EventListener eventListener);
}
