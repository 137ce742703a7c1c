// Stand-in for the IM SDK's message as a chat view shows it (com.taobao.message): its content and
// the message record it came from; a card's type, data (JSON text), side (1: the buyer's) and whether a DinamicX template draws it.
package com.taobao.message.uicommon.model;

import java.io.Serializable;

public class MessageVO<T> implements Serializable {
    public T content;
    public Object tag;
    public String type;
    public String templateData;
    public int direction;
    public boolean isDxCard;
}
