// Stand-in for the IM SDK's data event listener (com.taobao.message).
package com.taobao.message.common.inter.service.event;

public interface EventListener {
    void onEvent(Event<?> event);
}
