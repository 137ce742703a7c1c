// Stand-in for the IM SDK's session list (com.taobao.message): the account's conversations from the
// SDK stand-in's message service, newest first when reversed, a page at a time; all of them, the
// unread ones, or those starred with one colour tag (their session data's "tags"). Once entered, a
// change in the service reloads the pages shown and is told as a data event.
package com.taobao.message.platform.dataprovider;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableList;

import com.taobao.message.common.code.Code;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.event.Event;
import com.taobao.message.common.inter.service.event.EventListener;
import com.taobao.message.common.inter.service.listener.GetResultCacheListener;
import com.taobao.message.common.inter.service.listener.GetResultListener;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.platform.ServiceBus;
import com.taobao.message.platform.util.SessionTagsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionDataProvider {
    private static final int PAGE_SIZE = 20;
    private final BaseMessageService service;
    private final ObservableList<ConversationDO> list = new ObservableArrayListEx<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable sync = () -> main.post(this::reload);
    private boolean reverse;
    private int pages;
    private int unreadOnly;
    private String starredTag;
    private EventListener eventListener;

    public SessionDataProvider(String identifier, IChatInfo chatInfo, int type) {
        service = ServiceBus.getInstance().get(BaseMessageService.class, identifier);
    }

    public void reverse(boolean reverse) {
        this.reverse = reverse;
    }

    /** How a reload replaces the list (0: the whole list); only full replacing is done here. */
    public void replaceFlag(int flag) {
    }

    /** Pages are of a fixed size here. */
    public void setPagingMode(int pagingMode) {
    }

    public void start() {
        pages = 1;
    }

    public ObservableList<ConversationDO> getObservableList() {
        return list;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void enter() {
        service.addListener(sync);
        reload();
    }

    public void destory() {
        service.removeListener(sync);
    }

    public void refresh(GetResultCacheListener<Void, Void> listener) {
        show(0, null, 1);
        listener.onSuccess(null, null);
    }

    public void loadMore(GetResultListener<List<Code>, Void> listener) {
        show(unreadOnly, starredTag, pages + 1);
        List<Code> codes = new ArrayList<>();
        for (ConversationDO conversation : list) {
            codes.add(conversation.code);
        }
        listener.onSuccess(codes, null);
    }

    public void loadMoreSession(GetResultCacheListener<Void, Void> listener) {
        show(0, null, pages + 1);
        listener.onSuccess(null, null);
    }

    public void refreshUnreadSessions(GetResultListener<Void, Void> listener) {
        show(1, null, 1);
        listener.onSuccess(null, null);
    }

    public void loadMoreUnreadSession(GetResultCacheListener<Void, Void> listener) {
        show(1, null, pages + 1);
        listener.onSuccess(null, null);
    }

    public void refreshStaredSessions(GetResultListener<Void, Void> listener, String classId) {
        show(0, classId, 1);
        listener.onSuccess(null, null);
    }

    public void loadMoreStaredSession(GetResultListener<Void, Void> listener, String classId) {
        show(0, classId, pages + 1);
        listener.onSuccess(null, null);
    }

    /** Conversations leave the list shown (the service keeps their messages). */
    public void removeConversions(List<ConversationDO> conversations, GetResultListener listener) {
        list.removeAll(conversations);
        if (listener != null) {
            listener.onSuccess(conversations, null);
        }
    }

    private void show(int unreadOnly, String starredTag, int pages) {
        this.unreadOnly = unreadOnly;
        this.starredTag = starredTag;
        this.pages = pages;
        reload();
    }

    private void reload() {
        List<ConversationDO> all = new ArrayList<>();
        for (ConversationDO conversation : service.listConversations()) {
            if ((unreadOnly == 0 || conversation.nonReadNumber > 0) && (starredTag == null
                    || TextUtils.equals(starredTag, SessionTagsUtil.geConversationTagColorBySessionData(conversation.sessionData)))) {
                all.add(conversation);
            }
        }
        if (!reverse) {
            Collections.reverse(all);
        }
        list.clear();
        list.addAll(all.subList(0, Math.min(all.size(), pages * PAGE_SIZE)));
        if (eventListener != null) {
            eventListener.onEvent(new Event<>("update", "conversation_changed", new ArrayList<>(list)));
        }
    }
}
