/*
 * Adapts a SessionDataProvider to the conversation list. The constructor configures and starts the
 * provider and keeps its observable list, which getRecentConversation returns so the UI sees the
 * provider's updates in place. Other calls are forwarded to the provider. The load and refresh
 * methods wrap the caller's listener, drop whatever result the provider passes, and report success
 * as onSuccess(null, null) and failures with the provider's two error strings. Cache callbacks are
 * reported as success too.
 */
package com.zalnotra.msg.ui.component.conversationlist.model;

import androidx.databinding.ObservableList;

import com.taobao.message.common.code.Code;
import com.taobao.message.common.inter.service.IEventHandler;
import com.taobao.message.common.inter.service.event.EventListener;
import com.taobao.message.common.inter.service.listener.GetResultCacheListener;
import com.taobao.message.common.inter.service.listener.GetResultListener;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.opensdk.component.list.ConversationListRepository;
import com.taobao.message.platform.dataprovider.IChatInfo;
import com.taobao.message.platform.dataprovider.SessionDataProvider;

import java.util.List;

/**
 * Conversation list repository that uses SessionDataProvider as its data source.
 */
public class MessageConversationReposity implements ConversationListRepository, IEventHandler {
    /**
     * Log tag built from "IM_" and the simple class name, giving "IM_MessageConversationReposity".
     */
    private static String TAG = "IM_"+MessageConversationReposity.class.getSimpleName();

    private ObservableList<ConversationDO> mWrapperList;
    private SessionDataProvider mDataProvider;

    public MessageConversationReposity(String identifier, IChatInfo chatInfo){
        MessageLog.e(TAG,"MessageConversationReposity()");
        mDataProvider = new SessionDataProvider(identifier, chatInfo,0);
        mDataProvider.reverse(true);
        mDataProvider.replaceFlag(0);
        mDataProvider.start();
        // The list reference is read once, after start(); every getRecentConversation call returns
        // this same object.
        mWrapperList = mDataProvider.getObservableList();
    }

    /*
    * set paging mode of the data provider
    * */
    public void setPagingMode(int pagingMode){
        mDataProvider.setPagingMode(pagingMode);
    }

    @Override
    public ObservableList<ConversationDO> getRecentConversation() {
        return mWrapperList;
    }

    @Override
    public void destroy() {
        mDataProvider.destory();
    }

    public void refresh(GetResultListener<Object, Void> listener) {
        // onCache and onSuccess both become the caller's onSuccess, so a caller cannot tell a
        // cached result from a fresh one and may hear success twice if the provider reports both.
        mDataProvider.refresh(new GetResultCacheListener<Void, Void>() {
            @Override
            public void onCache(Void aVoid, Void aVoid2) {
                listener.onSuccess(null,null);
            }

            @Override
            public void onError(String s, String s1, Void aVoid) {
                listener.onError(s, s1,null);
            }

            @Override
            public void onSuccess(Void aVoid, Void aVoid2) {
                listener.onSuccess(null,null);
            }
        });
    }

    public void loadMore(GetResultListener<List<Code>, Void> listener) {
        // The provider's list of codes is discarded: the caller's onSuccess receives null for both
        // arguments despite its List<Code> type.
        mDataProvider.loadMore(new GetResultListener<List<Code>, Void>() {
            @Override
            public void onSuccess(List<Code> codes, Void aVoid) {
                listener.onSuccess(null,null);
            }

            @Override
            public void onError(String s, String s1, Void aVoid) {
                listener.onError(s,s1,aVoid);
            }
        });
    }

    @Override
    public void enter() {
        mDataProvider.enter();
    }

    public void removeConversions(List<ConversationDO> listDO, GetResultListener listener){
        // The listener is passed through unwrapped, so its callbacks carry whatever the provider
        // sends instead of the nulls the other methods substitute.
        mDataProvider.removeConversions(listDO, listener);
    }

    public void loadMoreUnreadSession(GetResultListener<Void, Void> listener) {
        // Same mapping as refresh: cached and fresh results both arrive as onSuccess(null, null).
        mDataProvider.loadMoreUnreadSession(new GetResultCacheListener<Void, Void>() {
            @Override
            public void onCache(Void aVoid, Void aVoid2) {
                listener.onSuccess(null,null);
            }

            @Override
            public void onError(String s, String s1, Void aVoid) {
                listener.onError(s, s1,aVoid);
            }

            @Override
            public void onSuccess(Void aVoid, Void aVoid2) {
                listener.onSuccess(null,null);
            }
        });
    }

    public void refreshUnreadSessions(GetResultListener<Void, Void> listener) {
        // No cache callback is involved here, so the caller hears success only through the
        // provider's onSuccess.
        mDataProvider.refreshUnreadSessions(new GetResultListener<Void, Void>() {
            @Override
            public void onSuccess(Void aVoid, Void aVoid2) {
                listener.onSuccess(null,null);
            }

            @Override
            public void onError(String s, String s1, Void aVoid) {
                listener.onError(s,s1,null);
            }

        });
    }

    @Override
    public void setEventListener(EventListener eventListener) {
        mDataProvider.setEventListener(eventListener);
    }

    public void loadMoreSession(GetResultListener<Void, Void> listener) {
        mDataProvider.loadMoreSession(new GetResultCacheListener<Void, Void>() {
            @Override
            public void onCache(Void aVoid, Void aVoid2) {
                listener.onSuccess(null,null);
            }

            @Override
            public void onError(String s, String s1, Void aVoid) {
                listener.onError(s,s1,aVoid);
            }

            @Override
            public void onSuccess(Void aVoid, Void aVoid2) {
                listener.onSuccess(null,null);
            }
        });
    }

    public void loadMoreStaredSessions(GetResultListener<Void, Void> listener, String classId) {
        // classId is handed to the provider after the wrapping listener, and results are replaced
        // with nulls as in the other loaders.
        mDataProvider.loadMoreStaredSession(new GetResultListener<Void, Void>() {
            @Override
            public void onSuccess(Void aVoid, Void aVoid2) {
                listener.onSuccess(null,null);
            }

            @Override
            public void onError(String s, String s1, Void aVoid) {
                listener.onError(s,s1, null);
            }
        }, classId);
    }

    public void refreshStaredSessions(GetResultListener<Void, Void> listener, String classId) {
        mDataProvider.refreshStaredSessions(new GetResultListener<Void, Void>() {
            @Override
            public void onSuccess(Void aVoid, Void aVoid2) {
                listener.onSuccess(null, null);
            }

            @Override
            public void onError(String s, String s1, Void aVoid) {
                listener.onError(s,s1, null);
            }
        }, classId);
    }
}
