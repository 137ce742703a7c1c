// Stand-in for the IM SDK's kinds of message change (com.taobao.message).
package com.taobao.message.common.inter.service.type;

public enum EventType {
    MessageChangedTypeNew, MessageChangedTypeUpdate, MessageChangedTypeDelete
}
