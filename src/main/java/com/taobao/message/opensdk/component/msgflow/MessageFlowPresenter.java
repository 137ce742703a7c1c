/*
 * Drives a chat message list: it mirrors the repository's MessageDO list into an observable list
 * of MessageVO for the view, and maps repository events and query callbacks onto view refreshes
 * and scrolling. start() binds the view data, enters the repository and loads the first page,
 * optionally located at a given message; pulling at the top records the current first message as
 * an anchor and loads an older page, whose position is then derived from that anchor. While
 * converting messages it also triggers a suggested-reply query for the newest incoming message,
 * showing the result on a chat-bot view when one is set.
 */
package com.taobao.message.opensdk.component.msgflow;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.zalnotra.msg.ui.component.chatbot.ChatBotModel;
import com.zalnotra.msg.ui.component.chatbot.IChatBotView;
import com.zalnotra.msg.ui.component.chatbot.dto.SuggestContent;
import com.zalnotra.msg.ui.component.chatbot.dto.SuggestModule;
import com.taobao.message.common.code.Code;
import com.taobao.message.common.inter.service.event.Event;
import com.taobao.message.common.inter.service.listener.GetResultCacheListener;
import com.taobao.message.common.inter.service.model.pdo.ConversationDO;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.common.inter.service.type.EventType;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.opensdk.component.BasePresenter;
import com.taobao.message.platform.dataprovider.ObservableArrayListEx;
import com.taobao.message.platform.dataprovider.ObserverListBinder;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.MessagePresenter;
import com.taobao.message.uicommon.model.MessageVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFlowPresenter implements BasePresenter, EventListener, FeaturePresenter.Host, MessagePresenter.Host, GetResultCacheListener<List<Code>, Boolean> {
    private static final String TAG = "MessageFlowPresenter";
    private MessageFlowView mView;
    /**
     * Keyed by each presenter's exact runtime class, so lookups must use that same class.
     */
    private Map<Class, MessagePresenter> mMessagePresenters;
    private EventListener mOutListener;
    private MessageFlowRepository mFlowRepository;
    /**
     * Set while the user has scrolled more than 20 items up; it suppresses auto-scrolling on new
     * messages unless mNewMsgForceScroll is set.
     */
    private boolean mScollOneScreenFlag = false;
    private boolean mNewMsgForceScroll = false;
    private boolean mFirstLoadFlag = true;
    private ObservableList<MessageVO> mDatas;
    private ChatBotModel mChatBotModel;
    private IChatBotView mChatBotView;
    private ConversationDO mConversation;
    private String locateMessageId;
    private ObserverListBinder<MessageDO, MessageVO> mObserverListBinder;
    /**
     * Code of the first message at the moment of the last top pull; calculateIndex uses it to find
     * where the loaded history ends.
     */
    private Code index = null;

    public MessageFlowPresenter(final MessageFlowView messageFlowView,
                                final MessageFlowRepository messageFlowRepository,
                                String locateMessageId) {
        this.mMessagePresenters = new HashMap<>();
        this.mView = messageFlowView;
        this.mView.setEventListener(this);
        this.mFlowRepository = messageFlowRepository;
        this.locateMessageId = locateMessageId;
        this.mDatas = new ObservableArrayListEx<>();
        // Each repository change is converted into the view list through convert, so suggestion
        // handling runs as a side effect of conversion.
        mObserverListBinder = new ObserverListBinder<MessageDO, MessageVO>
                (mFlowRepository.getMessageList(), mDatas) {
            @Override
            public MessageVO convert(MessageDO t) {
                // Until the first suggestion check runs, only the message whose id equals the last
                // item in the repository list triggers it, then the flag clears.
                if(mFirstObtainMessage){
                    if(TextUtils.equals(t.messageCode.getId(),
                            mFlowRepository.getMessageList().get(mFlowRepository.getMessageList().size() - 1).messageCode.getId())) {
                        handleSuggestionMessage(t);
                        mFirstObtainMessage = false;
                    }
                }else{
                    // After that, any converted message whose body extension carries a
                    // "suggestion" key is checked.
                    Map mappedData = t.bodyExt;
                    if (null != mappedData && mappedData.containsKey("suggestion")) {
                        handleSuggestionMessage(t);
                    }
                }
                return messageFlowView.getMessageConvertor().convert(t);
            }
        };
        mFlowRepository.getMessageList().addOnListChangedCallback(mObserverListBinder);
        mFlowRepository.setEventListener(new com.taobao.message.common.inter.service.event.EventListener() {
            @Override
            public void onEvent(Event<?> event) {
                // Sent-message updates refresh and scroll to the bottom (code 2), then pass the
                // event content to the view; cast failures are swallowed.
                if (TextUtils.equals(event.type, EventType.MessageChangedTypeUpdate.name()) && TextUtils.equals(event.name, "update_send_message_event_name")) {
                    handleMessage(2, 0);
                    try {
                        messageFlowView.showBelriLinView((List) event.content, true);
                    } catch (Exception e) {
                    }
                } else if (TextUtils.equals(event.type, EventType.MessageChangedTypeNew.name()) && TextUtils.equals(event.name, "newMessageFromSync")) {
                    // Messages arriving from sync take the new-message path (code 1), which
                    // scrolls only when the user has not scrolled away or scrolling is forced.
                    handleMessage(1, 0);
                    try {
                        messageFlowView.showBelriLinView((List) event.content, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals(event.type, EventType.MessageChangedTypeDelete.name()) && TextUtils.equals(event.name, "message_delete")) {
                    // Deletes and plain updates only redraw the list (code 3), without scrolling.
                    handleMessage(3, 0);
                } else if (TextUtils.equals(event.type, EventType.MessageChangedTypeUpdate.name()) && TextUtils.equals(event.name, "message_udate")) {
                    handleMessage(3, 0);
                } else if (TextUtils.equals(event.name, "message_locate_event")){
                    // arg1 carries the list position to jump to.
                    int position = (int)event.arg1;
                    messageFlowView.setMessaegListPosition(position);
                }else if (TextUtils.equals(event.name, "message_search_loading_event")) {
                    int state = (int)event.arg1;
                    if(state == 1){
                        // 开始搜索
                        messageFlowView.showLoadingDialog();
                    }else {
                        // 搜索结束
                        messageFlowView.dismissLoadingDialog();
                    }
                }
            }
        });
    }

    @Override
    public void start() {
        mView.setData(mDatas);
        MessageLog.d(TAG, "loadHistoryMsg time:" + System.currentTimeMillis());
        mFlowRepository.enter();
        // The first page is loaded newest-first and may be positioned at locateMessageId; this
        // presenter receives the cache and final results.
        mFlowRepository.queryMessage(true, MessageFlowConstant.PAGE_SIZE, this,this.locateMessageId);
    }

    /**
     * Turns a loaded page of codes into the count passed to the view. With no anchor it returns
     * the page size; otherwise it returns the anchor's index plus one, e.g. cache [a,b,c] with
     * anchor b gives 2, and an anchor not found gives size+1. An empty or null cache gives 0.
     */
    private int calculateIndex(List<Code> cache) {
        int index=0;
        if(null!=cache &&cache.size()!=0){
            if(this.index==null){
                 return cache.size();
            }
            int i=0;
            for (;i<cache.size() && !this.index.equals(cache.get(i));i++){}
            index=i+1;
        }
        return index;
    }

    /**
     * handle message
     */
    private void handleMessage(int index, int position) {
        // Codes: 1 new messages, 0 history loaded at position, 2 own message updated, 3 redraw
        // only.
        if (index == 1) {
            if (!mScollOneScreenFlag || mNewMsgForceScroll) {
                mView.notifyDataSetChanged();
                mView.scrollToBottom(false);
            }
        } else if (index == 0) {
            // Nothing to announce when no history items were placed above.
            if (position > 0) {
                mView.notifyLoadHistory(position, true);
            }
        } else if (index == 2) {
            mView.notifyDataSetChanged();
            mView.scrollToBottom(false);
        } else if (index == 3) {
            mView.notifyDataSetChanged();
        }
    }

    /**
     * add MessagePresenter
     */
    public void addMessagePresenter(MessagePresenter presenter) {
        // A second presenter of the same class replaces the first in the map, though both receive
        // onCreate.
        mMessagePresenters.put(presenter.getClass(), presenter);
        presenter.onCreate(this);
    }

    /**
     * clear all data
     */
    public void clearData() {
        clearData(true);
    }

    /**
     * destroy presenter
     */
    public void destory() {
        clearData();
        mFlowRepository.destory();
    }

    @Override
    public boolean onEvent(com.taobao.message.uicommon.model.Event<?> event) {
        // An outer listener gets the first chance; if it consumes the event, the list's own scroll
        // and pull handling is skipped.
        if ((null != mOutListener && mOutListener.onEvent(event))) {
            return true;
        }
        switch (event.name) {
            case "list_scrolled":
                onScrolled((Integer) event.arg0, (Integer) event.arg1);
                break;
            case "list_pull":
                onScrolledTopAndPull();
                break;
        }
        return false;
    }

    public void refreshMessageList() {
        if (mFlowRepository != null) {
            // Clears without notifying, since the new query's results will trigger the refresh.
            clearData(false);
            // Reloads the newest page with no locate target.
            mFlowRepository.queryMessage(true, MessageFlowConstant.PAGE_SIZE, this, null);
        }
    }

    /**
     * remove messages by messages
     */
    @Override
    public void removeMessages(List<MessageDO> datas) {
        if (null != datas) {
            List<Code> messageCodes = new ArrayList<>();
            // Messages without a code are skipped; a null list leaves the repository untouched.
            for (MessageDO data : datas) {
                Code messageCode = data.messageCode;
                if (null != messageCode) {
                    messageCodes.add(messageCode);
                }
            }
            mFlowRepository.removeMessages(messageCodes);
        }
    }

    public void clearData(boolean notify) {
        // Resets mFirstLoadFlag so the next load is treated as a first load.
        mFlowRepository.clearMessage();
        mFirstLoadFlag = true;
        if (notify) {
            mView.notifyDataSetChanged();
        }
    }

    @Override
    public void onCache(List<Code> result, Boolean input) {
        // The Boolean input selects the new-message path (true) or the history path (false), for
        // both cached and final results.
        if (input) {
            handleMessage(1, calculateIndex(result));
        } else {
            handleMessage(0, calculateIndex(result));
        }
    }

    @Override
    public void onError(String code, String info, Boolean input) {
        // Ends the load-more spinner even on failure so the list can be pulled again.
        mView.completeLoadMore();
    }

    @Override
    public void onSuccess(List<Code> result, Boolean input) {
        if (input) {
            handleMessage(1, calculateIndex(result));
        } else {
            handleMessage(0, calculateIndex(result));
        }
        // Unlike onCache, a final result also ends the load-more state.
        mView.completeLoadMore();
    }

    public MessageDO getMessage(Code code) {
        return null;
    }

    @Override
    public ObservableList<MessageDO> getMessageList() {
        return mFlowRepository.getMessageList();
    }

    public <T> T getMessagePresenter(Class<T> clazz) {
        return (T) mMessagePresenters.get(clazz);
    }

    @Override
    public MessageVO getMessageVO(Code messageCode) {
        return null;
    }

    @Override
    public MessageFlowView getView() {
        return mView;
    }

    @Override
    public void notifyAllRangeChanged() {
        mView.notifyAllRangeChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        mView.notifyDataSetChanged();
    }

    /**
     * remove MessagePresenter
     */
    public void removeMessagePresenter(Class clazz) {
        mMessagePresenters.remove(clazz);
    }

    public void setConversationDO(ConversationDO conversation) {
        this.mConversation = conversation;
    }

    public void setEventListener(EventListener listener) {
        this.mOutListener = listener;
    }

    public void setNewMsgForceScroll(boolean forceScroll) {
        this.mNewMsgForceScroll = forceScroll;
    }

    public void setSuggestionViewImpl(@NonNull IChatBotView suggestionView) {
        this.mChatBotView = suggestionView;
    }

    private void onScrolled(int x, int y) {
        int upScrolledItemCount = mView.getUpScrollItemCount();
        // More than 20 items above the viewport counts as scrolled away from the bottom.
        if (upScrolledItemCount > 20) {
            mScollOneScreenFlag = true;
        } else {
            mScollOneScreenFlag = false;
        }
    }

    /**
     * Called when the list is pulled at the top
     */
    private void onScrolledTopAndPull() {
        if (null != mFlowRepository.getMessageList() && !mFlowRepository.getMessageList().isEmpty()) {
            // Anchors on the current first message before older messages are prepended; an empty
            // list keeps the previous anchor.
            index=mFlowRepository.getMessageList().get(0).messageCode;
        }
        mFlowRepository.queryMessage(false, MessageFlowConstant.PAGE_SIZE, this, null);
    }

    private boolean mFirstObtainMessage = true;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void handleSuggestionMessage(MessageDO data) {
        // Suggestions need both a conversation code and a message code; otherwise nothing is
        // queried.
        if (null == mConversation || null == mConversation.code
                || null == data || null == data.messageCode) {
            return;
        }
        long timestamp = data.sendTime;
        long lastMessageTimeStamp = mConversation.latestMessageTime;
        // Only a message newer than the conversation's latest time, or the conversation's latest
        // message itself, qualifies.
        if (!new Date(timestamp).after(new Date(lastMessageTimeStamp))
                && !TextUtils.equals(mConversation.latestMessageId, data.messageCode.getId())) {
            return;
        }
        boolean direction = data.direction;
        // A true direction ends here, so only messages with direction false go on to query a
        // suggestion.
        if (direction) {
            return;
        }
        if (null == mChatBotModel) {
            // Created lazily on first use and reused afterwards; its callback shows the suggestion
            // only when the result has non-empty text and a view is set.
            mChatBotModel = new ChatBotModel((isSuccess, result, exception) -> {
                if (isSuccess && null != result) {
                    SuggestContent content = result.content;
                    if (null != content && !TextUtils.isEmpty(content.txt)) {
                        if (null == mChatBotView) {
                            return;
                        }
                        mChatBotView.handleSuggestionView(true, result);
                    }
                }
            });
        }
        // Queries the suggested reply for this message within its conversation.
        mChatBotModel.querySuggestReply(data.messageCode.getId(), mConversation.code.getId());
    }
}
