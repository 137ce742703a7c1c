package com.global.seller.center.business.message.component.strongreminder;

import android.os.Handler;
import android.os.Looper;

import com.microsoft.clarity.ab.c;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.platform.ServiceBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the seller's chats for the reminder service: the conversations of the account (its message
 * service) with their unread counts, handed to the callback on the main thread, as a query's answer.
 */
public class StrongReminderPresenter {

    public interface UnreadCountCallback {
        void onUnreadCount(int unreadSize);
    }

    public final String identifier;
    public final List<ConversationDO> conversations = new ArrayList<>();
    public c callback;

    public StrongReminderPresenter(String identifier) {
        this.identifier = identifier;
    }

    public void setCallback(c callback) {
        this.callback = callback;
    }

    /** Reads the account's conversations and hands them to the callback. */
    public void getConversations() {
        new Handler(Looper.getMainLooper()).post(() -> {
            conversations.clear();
            conversations.addAll(ServiceBus.getInstance().get(BaseMessageService.class, identifier).listConversations());
            if (callback != null) {
                callback.onGetData(new ArrayList<>(conversations));
            }
        });
    }

    /** Reads the conversations again. */
    public void refreshConversations() {
        getConversations();
    }

    /** Counts the unread messages of all conversations. */
    public void fetchUnreadCount(UnreadCountCallback unreadCountCallback) {
        int unread = 0;
        for (ConversationDO conversation : conversations) {
            unread += Math.max(0, conversation.nonReadNumber);
        }
        unreadCountCallback.onUnreadCount(unread);
    }

    public void destory() {
        callback = null;
    }
}
