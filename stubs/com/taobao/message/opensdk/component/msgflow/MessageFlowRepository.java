// Stand-in for the IM SDK's message flow repository (com.taobao.message): the messages of one
// conversation, a page at a time, from the SDK stand-in's message service; once entered, what
// arrives or is sent is appended and told as the SDK's data events (new from sync for the buyer's,
// an update of the sent message for the seller's).
package com.taobao.message.opensdk.component.msgflow;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableList;

import com.taobao.message.common.code.Code;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.event.Event;
import com.taobao.message.common.inter.service.event.EventListener;
import com.taobao.message.common.inter.service.listener.GetResultCacheListener;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.common.inter.service.type.EventType;
import com.taobao.message.platform.dataprovider.ObservableArrayListEx;

import java.util.ArrayList;
import java.util.List;

public class MessageFlowRepository {
    private final BaseMessageService service;
    private final String sessionCode;
    private final ObservableList<MessageDO> messages = new ObservableArrayListEx<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable sync = () -> main.post(this::appendNew);
    private EventListener eventListener;

    public MessageFlowRepository(BaseMessageService service, String sessionCode) {
        this.service = service;
        this.sessionCode = sessionCode;
    }

    public ObservableList<MessageDO> getMessageList() {
        return messages;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void enter() {
        service.addListener(sync);
    }

    public void destory() {
        service.removeListener(sync);
    }

    /** The newest page (first), or the page before the oldest one shown. */
    public void queryMessage(boolean first, int pageSize, GetResultCacheListener<List<Code>, Boolean> listener, String locateMessageId) {
        List<MessageDO> all = service.listMessages(sessionCode);
        int end = first ? all.size() : indexOf(all, messages.isEmpty() ? null : messages.get(0));
        int start = Math.max(0, end - pageSize);
        int locate = indexOf(all, locateMessageId);
        if (first && locateMessageId != null && locate < start) {
            start = locate;
        }
        if (first) {
            messages.clear();
        }
        messages.addAll(0, all.subList(start, end));
        List<Code> codes = new ArrayList<>();
        for (MessageDO message : messages) {
            codes.add(message.messageCode);
        }
        listener.onSuccess(codes, first);
    }

    public void removeMessages(List<Code> codes) {
        List<MessageDO> removed = new ArrayList<>();
        for (MessageDO message : messages) {
            if (codes.contains(message.messageCode)) {
                removed.add(message);
            }
        }
        messages.removeAll(removed);
        tell(EventType.MessageChangedTypeDelete, "message_delete", removed);
    }

    public void clearMessage() {
        messages.clear();
    }

    private void appendNew() {
        List<MessageDO> all = service.listMessages(sessionCode);
        int from = messages.isEmpty() ? 0 : indexOf(all, messages.get(messages.size() - 1)) + 1;
        List<MessageDO> received = new ArrayList<>();
        List<MessageDO> sent = new ArrayList<>();
        for (MessageDO message : all.subList(Math.min(from, all.size()), all.size())) {
            messages.add(message);
            (message.direction ? sent : received).add(message);
        }
        if (!received.isEmpty()) {
            tell(EventType.MessageChangedTypeNew, "newMessageFromSync", received);
        }
        if (!sent.isEmpty()) {
            tell(EventType.MessageChangedTypeUpdate, "update_send_message_event_name", sent);
        }
    }

    private void tell(EventType type, String name, List<MessageDO> content) {
        if (eventListener != null) {
            eventListener.onEvent(new Event<>(type.name(), name, content));
        }
    }

    private static int indexOf(List<MessageDO> all, MessageDO message) {
        return message == null ? all.size() : indexOf(all, message.messageId);
    }

    private static int indexOf(List<MessageDO> all, String messageId) {
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).messageId.equals(messageId)) {
                return i;
            }
        }
        return all.size();
    }
}
