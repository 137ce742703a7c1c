package com.taobao.message.common.inter.service.model.pdo;

import com.taobao.message.common.code.Code;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the IM SDK's message (com.taobao.message): its id, conversation, sender, text or
 * picture (imageUrl) and time, whether the seller sent it, and the local data the app keeps on it;
 * its code (the id as a code), its direction (true: sent by this account) and the server's extras;
 * a card message's type (0: text or picture) and its data (originalData); a video message's URL or
 * media center video id.
 */
public class MessageDO implements Serializable {
    public String messageId;
    public String sessionCode;
    public String senderId;
    public String text;
    public String imageUrl;
    public String videoUrl;
    public String videoId;
    public long sendTime;
    public boolean fromSeller;
    public Map<String, Object> localData;
    public Code messageCode;
    public boolean direction;
    public Map<String, Object> bodyExt;
    public int msgType;
    public Map<String, Object> originalData;
}
