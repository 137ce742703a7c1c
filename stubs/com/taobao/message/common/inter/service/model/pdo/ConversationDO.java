package com.taobao.message.common.inter.service.model.pdo;

import java.io.Serializable;

/**
 * Stand-in for the message SDK's conversation: the chat's ids, its unread count, the time and id
 * of its latest message and the buyer's icon; its code (the session code as a code) and its session data.
 */
public class ConversationDO implements Serializable {
    public String entityId;
    public String sessionCode;
    public String latestMessageId;
    public long latestMessageTime;
    public int nonReadNumber;
    public String iconUrl;
    public com.taobao.message.common.code.Code code;
    public java.util.Map<String, Object> sessionData;
}
