package com.taobao.message.common.inter.service;

import com.taobao.message.common.code.Code;
import com.taobao.message.common.inter.service.event.Event;
import com.taobao.message.common.inter.service.event.EventChannelSupport;
import com.taobao.message.common.inter.service.type.EventType;
import com.taobao.message.common.inter.service.listener.GetResultListener;
import com.taobao.message.common.inter.service.model.CallContext;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM SDK's message service (com.taobao.message), the chat server can't be had:
 * one account's conversations and messages kept in memory. receive() takes a buyer's message as
 * the IM channel delivers it (a run or a test hands it in); send() keeps what the seller sends, in
 * order, in sent (text, pictures and cards); listeners hear of each change. The buyers the seller blocked are kept too, and
 * the shop's other agents (handed in like messages) with the chats transferred to them. It is the
 * account's event channel too: a received message is posted as a new message from sync.
 */
public class BaseMessageService extends EventChannelSupport {
    private final Map<String, ConversationDO> conversations = new LinkedHashMap<>();
    private final Map<String, List<MessageDO>> messages = new LinkedHashMap<>();
    public final List<MessageDO> sent = new ArrayList<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private final java.util.Set<String> blocked = new java.util.HashSet<>();
    public final List<String> agents = new ArrayList<>();
    public final Map<String, String> transfers = new LinkedHashMap<>();
    private int nextId;

    public synchronized List<String> listAgents() {
        return new ArrayList<>(agents);
    }

    /** Hands a chat to an agent of the shop; false for an unknown chat or agent. */
    public synchronized boolean transfer(String sessionCode, String agentId, String reason) {
        if (!conversations.containsKey(sessionCode) || !agents.contains(agentId)) {
            return false;
        }
        transfers.put(sessionCode, agentId);
        return true;
    }

    public synchronized boolean isBlocked(String buyerId) {
        return blocked.contains(buyerId);
    }

    public synchronized void setBlocked(String buyerId, boolean block) {
        if (block) {
            blocked.add(buyerId);
        } else {
            blocked.remove(buyerId);
        }
    }

    public synchronized List<ConversationDO> listConversations() {
        List<ConversationDO> list = new ArrayList<>(conversations.values());
        list.sort((a, b) -> Long.compare(b.latestMessageTime, a.latestMessageTime));
        return list;
    }

    public synchronized List<MessageDO> listMessages(String sessionCode) {
        List<MessageDO> list = messages.get(sessionCode);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void receive(MessageDO message) {
        add(message, message.senderId, true);
        postEvent(new Event<>(EventType.MessageChangedTypeNew.name(), "newMessageFromSync", java.util.Collections.singletonList(message)));
    }

    public MessageDO send(String sessionCode, String text) {
        return send(sessionCode, text, null);
    }

    /** A picture the seller sends (its local file or URL). */
    public MessageDO sendImage(String sessionCode, String imageUrl) {
        return send(sessionCode, null, imageUrl);
    }

    /** A card the seller sends (a product or voucher card): its message type and data. */
    public MessageDO sendCard(String sessionCode, int msgType, Map<String, Object> data) {
        MessageDO message = new MessageDO();
        message.msgType = msgType;
        message.originalData = data;
        return send(message, sessionCode);
    }

    private MessageDO send(String sessionCode, String text, String imageUrl) {
        MessageDO message = new MessageDO();
        message.text = text;
        message.imageUrl = imageUrl;
        return send(message, sessionCode);
    }

    private MessageDO send(MessageDO message, String sessionCode) {
        message.sessionCode = sessionCode;
        message.fromSeller = true;
        message.sendTime = System.currentTimeMillis();
        synchronized (this) {
            sent.add(message);
        }
        ConversationDO conversation = conversations.get(sessionCode);
        add(message, conversation == null ? null : conversation.entityId, false);
        return message;
    }

    public void markRead(String sessionCode) {
        synchronized (this) {
            ConversationDO conversation = conversations.get(sessionCode);
            if (conversation == null || conversation.nonReadNumber == 0) {
                return;
            }
            conversation.nonReadNumber = 0;
        }
        notifyListeners();
    }

    public void updateMessageList(List<MessageDO> updated, GetResultListener<List<MessageDO>, Object> listener, CallContext context) {
        synchronized (this) {
            for (MessageDO message : updated) {
                List<MessageDO> list = messages.get(message.sessionCode);
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i).messageId != null && list.get(i).messageId.equals(message.messageId)) {
                        list.set(i, message);
                    }
                }
            }
        }
        if (listener != null) {
            listener.onSuccess(updated, context);
        }
        notifyListeners();
    }

    public synchronized void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void add(MessageDO message, String buyerId, boolean unread) {
        synchronized (this) {
            if (message.messageId == null) {
                message.messageId = "local-" + (++nextId);
            }
            message.messageCode = new Code(message.messageId);
            message.direction = message.fromSeller;
            List<MessageDO> list = messages.get(message.sessionCode);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(message.sessionCode, list);
            }
            list.add(message);
            ConversationDO conversation = conversations.get(message.sessionCode);
            if (conversation == null) {
                conversation = new ConversationDO();
                conversation.sessionCode = message.sessionCode;
                conversation.entityId = buyerId;
                conversation.code = new Code(message.sessionCode);
                conversations.put(message.sessionCode, conversation);
            }
            conversation.latestMessageId = message.messageId;
            conversation.latestMessageTime = message.sendTime;
            if (unread) {
                conversation.nonReadNumber++;
            }
        }
        notifyListeners();
    }

    private void notifyListeners() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Runnable listener : copy) {
            listener.run();
        }
    }
}
