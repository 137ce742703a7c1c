// Stand-in for the IM SDK's message as a chat view shows it (com.taobao.message): its content and
// the message record it came from.
package com.taobao.message.uicommon.model;

import java.io.Serializable;

public class MessageVO<T> implements Serializable {
    public T content;
    public Object tag;
}
