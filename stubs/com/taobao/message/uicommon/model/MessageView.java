// Stand-in for the IM SDK's message view (com.taobao.message): one kind of row of the chat's message
// list; its host (the list) hands out the row view types.
package com.taobao.message.uicommon.model;

public interface MessageView {
    interface Host {
        int allocateType();
    }
}
