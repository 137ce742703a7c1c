// Stand-in for the IM SDK's UI event listener (com.taobao.message): a component reports its events.
package com.taobao.message.uicommon.listener;

import com.taobao.message.uicommon.model.Event;

public interface EventListener {
    boolean onEvent(Event<?> event);
}
