/*
 * Holds one live session's data model and chat message provider, and turns incoming messages into
 * model updates and callbacks. startWithMode records which owner mode started the current liveId
 * and ownerId, then asks the data provider for video info. On success, onGetVideoInfoSuccess
 * stores the detail and, for an Online room, starts a chat room through initRoomInfo. Every
 * message then flows through onMessageReceived, which updates mVideoInfo and fans out to status
 * listeners and to filtered message listeners. destroyForMode tears down the provider, model and
 * listeners only for the mode that last started the ids, and clears the shared instance so
 * getInstance builds a fresh engine.
 */
package com.taobao.taolive.sdk.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.qf0.a;
import com.microsoft.clarity.uf0.f;
import com.microsoft.clarity.uf0.i;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.taolive.sdk.business.InteractBusiness;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.core.interfaces.IVideoStatusChangeListener;
import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.taolive.sdk.model.TBLiveMessageProvider;
import com.taobao.taolive.sdk.model.TBMessageProvider;
import com.taobao.taolive.sdk.model.TaskStatusMsg;
import com.taobao.taolive.sdk.model.common.ChatRoomInfo;
import com.taobao.taolive.sdk.model.common.LiveDetail;
import com.taobao.taolive.sdk.model.common.LiveItem;
import com.taobao.taolive.sdk.model.common.UserLevelAvatar;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.taobao.taolive.sdk.model.message.MessageTypeFilter;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.taobao.taolive.sdk.model.message.TBTVProgramMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Implements both callback interfaces so the engine itself is passed as the listener, both to
 * getVideoInfo in startWithMode and to the message provider constructors in initRoomInfo.
 */
public class TBLiveVideoEngine implements ILiveDataProvider.IGetVideoInfoListener, TBMessageProvider.IMessageListener {
    // Status codes passed to IVideoStatusChangeListener.onStatusChange
    public static final int STATUS_INVALID = -1;
    public static final int STATUS_START = 0;
    public static final int STATUS_GET_VIDEO_INFO_SUCCESS = 1;
    public static final int STATUS_GET_VIDEO_INFO_FAIL = 2;
    public static final int STATUS_ANCHOR_PAUSE = 3;
    public static final int STATUS_ANCHOR_RESUME = 4;
    /**
     * STATUS_LIVE_END carries the raw message object as its payload, while STATUS_ANCHOR_PAUSE,
     * STATUS_ANCHOR_RESUME and STATUS_PROGRAM_CHANGE carry null.
     */
    public static final int STATUS_LIVE_END = 5;
    public static final int STATUS_PROGRAM_CHANGE = 6;

    /**
     * Created lazily by getInstance and set back to null at the end of destroyForMode.
     */
    public static TBLiveVideoEngine instance = null;
    public static final String LOG_TAG = "TBLiveVideoEngine";
    public ILiveDataProvider liveDataProvider;
    public String liveId;
    /**
     * destroyForMode sets this to null, which is why almost every method checks it before use.
     */
    public TBLiveDataModel dataModel = new TBLiveDataModel();
    public ArrayList<IVideoStatusChangeListener> statusListeners = new ArrayList<>();

    /**
     * Keyed by listener, so adding the same listener again replaces its filter; a listener stored
     * with a null filter is never called by notifyMessageListeners.
     */
    public HashMap<TBMessageProvider.IMessageListener, MessageTypeFilter> messageListeners = new HashMap<>();
    public String ownerId;
    /**
     * Either a TBMessageProvider (new API) or a TBLiveMessageProvider; initRoomInfo exits and
     * stops the previous one before assigning another.
     */
    public TBMessageProvider messageProvider;

    /**
     * Read only when initRoomInfo builds a TBLiveMessageProvider, so it has to be set before the
     * chat room is entered.
     */
    public boolean debugMode = false;
    public String itemId;
    /**
     * These two values are what startWithMode stores in modeByKey and what destroyForMode compares
     * against.
     */
    public static final String OWNER_VR_MODE = "OWNER_VR";
    public static final String OWNER_NORMAL_MODE = "OWNER_NORMAL";
    // Owner mode last started for each live id / owner id
    public static HashMap<String, String> modeByKey = new HashMap<>();

    @Override
    public void onGetVideoInfoFail(String errMsg) {
        i.c(LOG_TAG, "onGetVideoInfoFail-----");
        // The message goes to status listeners as the payload.
        notifyStatusChange(STATUS_GET_VIDEO_INFO_FAIL,errMsg);
    }

    @Override
    public void onGetVideoInfoSuccess(LiveDetail liveDetail) {
        i.c(LOG_TAG, "onGetVideoInfoSuccess-----");
        if (liveDetail != null) {
            if (this.dataModel == null) {
                this.dataModel = new TBLiveDataModel();
            }
            this.dataModel.mLiveDetail = liveDetail;
            // mRoomInfo gets the detail's uuid whether or not the room is online; initRoomInfo
            // replaces it again with the same id when it runs.
            this.dataModel.mRoomInfo = new ChatRoomInfo();
            this.dataModel.mRoomInfo.roomId = liveDetail.uuid;
            // Only an Online room starts a provider here, on the old API path, so this call does
            // not depend on mVideoInfo being present.
            if (liveDetail.roomStatus.equals("Online")) {
                initRoomInfo(liveDetail.uuid, null, false, false);
            }
            // STATUS_GET_VIDEO_INFO_SUCCESS carries the data model and is sent after any chat room has started. A null
            // detail sends no status at all.
            notifyStatusChange(STATUS_GET_VIDEO_INFO_SUCCESS, this.dataModel);
        }
    }

    @Override
    public void onMessageReceived(int messageId, Object object) {
        // The 102 payload is cast to JoinNotify; its counts are copied only while status is not 1,
        // so they stop changing after 1004, but listeners are still notified either way.
        if (messageId == 102) {
            if (!(this.dataModel == null || this.dataModel.mVideoInfo == null || this.dataModel.mVideoInfo.status == 1)) {
                TBLiveMessage.JoinNotify joinNotify = (TBLiveMessage.JoinNotify) object;
                if (joinNotify != null) {
                    this.dataModel.mVideoInfo.joinCount = joinNotify.onlineCount;
                    this.dataModel.mVideoInfo.totalJoinCount = joinNotify.totalCount;
                    this.dataModel.mVideoInfo.viewCount = joinNotify.pageViewCount;
                }
            }
            notifyMessageListeners(messageId, object);
        } else if (messageId != 1002) {
            // Loop index used only by the 1009 branch.
            int i = 0;
            if (messageId == 1004) {
                if (!(this.dataModel == null || this.dataModel.mVideoInfo == null)) {
                    // Marking status 1 here is what later gates 102, 1002 and 1009 updates.
                    this.dataModel.mVideoInfo.status = 1;
                }
                // After the status event, the 1004 message also falls through to the message
                // listeners.
                notifyStatusChange(STATUS_LIVE_END, object);
            } else if (messageId == 1006) {
                if (!(this.dataModel == null || this.dataModel.mVideoInfo == null)) {
                    // Status 3 marks the anchor as paused, and 1007 sets it back to 0. Neither
                    // changes status 1, so a live that has ended and then gets a resume would
                    // leave the 102 and 1002 gates open again.
                    this.dataModel.mVideoInfo.status = 3;
                }
                notifyStatusChange(STATUS_ANCHOR_PAUSE, null);
                return;
            } else if (messageId == 1007) {
                if (!(this.dataModel == null || this.dataModel.mVideoInfo == null)) {
                    this.dataModel.mVideoInfo.status = 0;
                }
                notifyStatusChange(STATUS_ANCHOR_RESUME, null);
                return;
            } else if (messageId == 1009) {
                // The 1009 payload is cast to ShareGoodsListMsg. curItemNum takes totalCount even
                // when goodsList is null, and a non-null list replaces curItemList rather than
                // extending it. For example, three goods with totalCount 10 give a three-item list
                // and curItemNum 10.
                if (!(this.dataModel == null || this.dataModel.mVideoInfo == null || this.dataModel.mVideoInfo.status == 1)) {
                    TBLiveMessage.ShareGoodsListMsg msg = (TBLiveMessage.ShareGoodsListMsg) object;
                    if (msg != null) {
                        this.dataModel.mVideoInfo.curItemNum = msg.totalCount;
                        if (msg.goodsList != null) {
                            this.dataModel.mVideoInfo.curItemList = new ArrayList<>();
                            TBLiveMessage.ShareGood[] shareGoodArr = msg.goodsList;
                            int length = shareGoodArr.length;
                            while (i < length) {
                                // Each ShareGood is converted into a LiveItem by f.c before it is
                                // added.
                                LiveItem item = f.c(shareGoodArr[i]);
                                this.dataModel.mVideoInfo.curItemList.add(item);
                                i++;
                            }
                        }
                    }
                }
            } else if (messageId == 1005) {
                UserLevelAvatar avatarMessage = null;
                VideoInfo videoInfo = null;
                if (this.dataModel != null) {
                    videoInfo = this.dataModel.mVideoInfo;
                }
                // 1005 sends nothing when there is no video info or topic, or when a.d().f()
                // returns null. Otherwise it sends a studio message of type 10031 to the topic,
                // holding the user id and nick plus visitorIdentity when that is present.
                if (videoInfo == null || TextUtils.isEmpty(videoInfo.topic) || a.d().f() == null) {
                } else {
                    avatarMessage = new UserLevelAvatar();
                    avatarMessage.userid = a.d().f().getUserId();
                    avatarMessage.nick = a.d().f().getNickName();
                    HashMap<String, String> hashMap = videoInfo.visitorIdentity;
                    if (hashMap != null) {
                        UserLevelAvatar userLevelAvatar = avatarMessage;
                        userLevelAvatar.identify = hashMap;
                        avatarMessage = userLevelAvatar;
                    }
                    InteractBusiness.sendStudioMessage(videoInfo.topic, 10031, JSON.toJSONString(avatarMessage), null, null);
                }
            } else if (messageId == 1039) {
                // 1039 needs an existing tbtvLiveDO and a TBTVProgramMessage payload; otherwise it
                // only reaches the listeners.
                if (!(this.dataModel == null || this.dataModel.mVideoInfo == null || this.dataModel.mVideoInfo.tbtvLiveDO == null || object == null || !(object instanceof TBTVProgramMessage))) {
                    TBTVProgramMessage message = (TBTVProgramMessage) object;
                    // A program whose liveId matches the room's liveId or the current program's
                    // liveId is ignored entirely. A new program swaps tbtvLiveDO, resets
                    // curItemNum to 0, copies millionBaby and sends STATUS_PROGRAM_CHANGE.
                    if (TextUtils.equals(this.dataModel.mVideoInfo.liveId, message.liveDO.liveId) || TextUtils.equals(this.dataModel.mVideoInfo.tbtvLiveDO.liveId, message.liveDO.liveId)) {
                        return;
                    }
                    this.dataModel.mVideoInfo.tbtvLiveDO = message.liveDO;
                    this.dataModel.mVideoInfo.curItemNum = 0;
                    this.dataModel.mVideoInfo.millionBaby = message.liveDO.millionBaby;
                    notifyStatusChange(STATUS_PROGRAM_CHANGE, null);
                }
            } else if (messageId != 1041) {
                if (messageId == 1053) {
                    UserLevelAvatar avatarMessage2 = null;
                    VideoInfo videoInfo2 = null;
                    if (this.dataModel != null) {
                        videoInfo2 = this.dataModel.mVideoInfo;
                    }
                    // Unlike 1005, this path does not check topic for emptiness.
                    if (videoInfo2 != null && object != null && (object instanceof TaskStatusMsg) && a.d().f() != null) {
                        avatarMessage2 = new UserLevelAvatar();
                        avatarMessage2.userid = a.d().f().getUserId();
                        avatarMessage2.nick = a.d().f().getNickName();
                        if (avatarMessage2.identify == null) {
                            avatarMessage2.identify = new HashMap<>();
                        }
                        // The fan level comes from the payload's currentLevel and goes out as a
                        // studio message of type 10033.
                        avatarMessage2.identify.put("fanLevel", ((TaskStatusMsg) object).currentLevel);
                        InteractBusiness.sendStudioMessage(videoInfo2.topic, 10033, JSON.toJSONString(avatarMessage2), null, null);
                    }
                }
            } else if (object instanceof String) {
                try {
                    applyThemeAction((String) JSON.parseObject((String) object, HashMap.class).get("themeAction"));
                } catch (Exception e) {
                }
            }
            notifyMessageListeners(messageId, object);
        } else {
            // The 1002 payload is cast to Long and stored as praiseCount only while status is not
            // 1.
            if (this.dataModel != null && this.dataModel.mVideoInfo != null && this.dataModel.mVideoInfo.status != 1) {
                this.dataModel.mVideoInfo.praiseCount = (Long) object;
            }
            notifyMessageListeners(messageId, object);
        }
    }

    /**
     * Each listener's filter decides per message id. The whole loop sits in one try, so an
     * exception from any filter or listener is swallowed and also skips the listeners not yet
     * reached. After releaseMessageProvider the map is null and nothing is sent.
     */
    public final void notifyMessageListeners(int messageId, Object object) {
        try {
            if (this.messageListeners != null && this.messageListeners.size() > 0) {
                Set<TBMessageProvider.IMessageListener> set = this.messageListeners.keySet();
                if (set != null && set.size() > 0) {
                    for (TBMessageProvider.IMessageListener iMessageListener : set) {
                        MessageTypeFilter filter = this.messageListeners.get(iMessageListener);
                        if (filter != null && filter.filter(messageId)) {
                            iMessageListener.onMessageReceived(messageId, object);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Listeners are called in the order they were added. Exceptions are not caught here, so one
     * thrown by a listener propagates into the caller, for example onMessageReceived.
     */
    public final void notifyStatusChange(int id, Object object) {
        if (this.statusListeners != null && this.statusListeners.size() > 0) {
            for (IVideoStatusChangeListener iVideoStatusChangeListener : this.statusListeners) {
                iVideoStatusChangeListener.onStatusChange(id, object);
            }
        }
    }

    /**
     * After destroyForMode clears instance, the next call builds a new engine with empty listener
     * collections, while the static modeByKey keeps its entries.
     */
    public static TBLiveVideoEngine getInstance() {
        if (instance == null) {
            instance = new TBLiveVideoEngine();
        }
        return instance;
    }

    /**
     * Returns null when no chat room has been started; otherwise it reads from the provider's pool
     * starting after lastId.
     */
    public ArrayList<ChatMessage> getChatMessages(long lastId, int count) {
        if (this.messageProvider == null) {
            return null;
        }
        return this.messageProvider.getMessagesFromPool(lastId, count);
    }

    public void removeStatusListener(IVideoStatusChangeListener listener) {
        if (listener != null && this.statusListeners != null) {
            this.statusListeners.remove(listener);
        }
    }

    public void removeMessageListener(TBMessageProvider.IMessageListener listener) {
        if (listener != null && this.messageListeners != null) {
            this.messageListeners.remove(listener);
        }
    }

    /**
     * "default" clears the theme and tells listeners at once with id 1042. "update" records the
     * action and fetches the theme asynchronously, so 1042 follows only on success. Any other
     * value leaves themeAction unchanged.
     */
    public final void applyThemeAction(String action) {
        if (this.dataModel == null || this.dataModel.mVideoInfo == null || TextUtils.isEmpty(action)) {
            return;
        }
        if (TextUtils.equals(action, "default")) {
            this.dataModel.mVideoInfo.themeAction = action;
            this.dataModel.mVideoInfo.theme = null;
            notifyMessageListeners(1042, null);
        } else if (TextUtils.equals(action, "update")) {
            this.dataModel.mVideoInfo.themeAction = action;
            fetchTheme();
        }
    }

    /**
     * Fetches again only when the last action was "update" and no theme has arrived, for instance
     * after a fetch whose error callback left theme null.
     */
    public final void refreshThemeIfNeeded() {
        VideoInfo videoInfo = null;
        if (this.dataModel != null) {
            videoInfo = this.dataModel.mVideoInfo;
        }
        if (videoInfo != null && TextUtils.equals(videoInfo.themeAction, "update") && this.dataModel.mVideoInfo.theme == null) {
            fetchTheme();
        }
    }

    /**
     * The request uses the topic and the broadcaster's accountId. Both error callbacks do nothing,
     * so a failed fetch leaves theme as it was.
     */
    public final void fetchTheme() {
        VideoInfo videoInfo = null;
        if (this.dataModel != null) {
            videoInfo = this.dataModel.mVideoInfo;
        }
        if (videoInfo != null) {
            new com.microsoft.clarity.pf0.a(new IRemoteBaseListener() {
                @Override
                public void onError(int i, MtopResponse mtopResponse, Object obj) {
                }

                @Override
                public void onSystemError(int i, MtopResponse mtopResponse, Object obj) {
                }

                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object obj) {
                    // The model is read again here because destroyForMode can null it before the
                    // response arrives.
                    if (TBLiveVideoEngine.this.dataModel != null && TBLiveVideoEngine.this.dataModel.mVideoInfo != null) {
                        TBLiveVideoEngine.this.dataModel.mVideoInfo.theme = (HashMap) baseOutDo.getData();
                        TBLiveVideoEngine.this.notifyMessageListeners(1042, null);
                    }
                }
            }).i(videoInfo.topic, videoInfo.broadCaster.accountId);
        }
    }

    /**
     * Always passes useTBDate as false; otherwise identical to initRoomInfo.
     */
    public void enterChatRoom(String chatId, String date, boolean useNewApi) {
        i.c(LOG_TAG, "initRoomInfo---- roomId = " + chatId);
        initRoomInfo(chatId, date, false, useNewApi);
    }

    /**
     * Builds a new ChatRoomInfo each time and shuts down any previous provider before creating the
     * next one, so only one chat room is active. With useNewApi and no mVideoInfo yet, no new
     * provider is created.
     */
    public void initRoomInfo(String chatId, String date, boolean useTBDate, boolean useNewApi) {
        i.c(LOG_TAG, "initRoomInfo---- roomId = " + chatId);
        if (this.dataModel == null) {
            this.dataModel = new TBLiveDataModel();
        }
        this.dataModel.mRoomInfo = new ChatRoomInfo();
        this.dataModel.mRoomInfo.roomId = chatId;
        if (this.messageProvider != null) {
            this.messageProvider.exitChatRoom();
            this.messageProvider.stop();
        }
        if (useNewApi) {
            if (this.dataModel.mVideoInfo == null) {
                return;
            }
            this.messageProvider = new TBMessageProvider(this.dataModel.mVideoInfo.topic, useTBDate, this);
        } else {
            this.messageProvider = new TBLiveMessageProvider(chatId, date, useTBDate, this.debugMode, this);
        }
        // start comes before enterChatRoom on every new provider.
        this.messageProvider.start();
        this.messageProvider.enterChatRoom();
    }

    /**
     * Leaves the room but keeps the provider, so resumeChatRoom can enter it again without
     * rebuilding it.
     */
    public void pauseChatRoom() {
        i.c(LOG_TAG, "pause------");
        if (this.messageProvider != null) {
            this.messageProvider.exitChatRoom();
        }
    }

    public void resumeChatRoom() {
        i.c(LOG_TAG, "resume------");
        if (this.messageProvider != null) {
            this.messageProvider.enterChatRoom();
        }
    }

    /**
     * Like the calls below, this only forwards to the current provider and does nothing when none
     * exists.
     */
    public void pauseNewMessages() {
        if (this.messageProvider != null) {
            this.messageProvider.pauseGetNewMessage();
        }
    }

    public void resumeNewMessages() {
        if (this.messageProvider != null) {
            this.messageProvider.resumeGetNewMessage();
        }
    }

    public void startGetNewMessage() {
        i.c(LOG_TAG, "startGetNewMessage:" + this.messageProvider);
        if (this.messageProvider != null) {
            this.messageProvider.startGetNewMessage();
        }
    }

    public void stopGetNewMessage() {
        i.c(LOG_TAG, "stopGetNewMessage:" + this.messageProvider);
        if (this.messageProvider != null) {
            this.messageProvider.stopGetNewMessage();
        }
    }

    /**
     * Only the old-API provider supports pulling, so on the TBMessageProvider path this does
     * nothing.
     */
    public void pullChatMessage() {
        i.c(LOG_TAG, "pullChatMessage");
        if (this.messageProvider != null && (this.messageProvider instanceof TBLiveMessageProvider)) {
            ((TBLiveMessageProvider) this.messageProvider).pullChatMessage();
        }
    }

    /**
     * The map is recreated if releaseMessageProvider nulled it, so listeners can be registered
     * again after a release.
     */
    public void addMessageListener(TBMessageProvider.IMessageListener listener, MessageTypeFilter filter) {
        if (this.messageListeners == null) {
            this.messageListeners = new HashMap<>();
        }
        if (listener != null && this.messageListeners != null) {
            this.messageListeners.put(listener, filter);
        }
    }

    /**
     * statusListeners is not recreated, so after destroyForMode has nulled it, adding a status
     * listener to that same object does nothing.
     */
    public void addStatusListener(IVideoStatusChangeListener listener) {
        if (listener != null && this.statusListeners != null) {
            this.statusListeners.add(listener);
        }
    }

    /**
     * Also drops every message listener, which then have to be added again after a new chat room
     * starts.
     */
    public void releaseMessageProvider() {
        if (this.messageProvider != null) {
            this.messageProvider.exitChatRoom();
            this.messageProvider.stop();
            this.messageProvider = null;
        }
        if (this.messageListeners != null) {
            this.messageListeners.clear();
            this.messageListeners = null;
        }
    }

    public void destroyByVR() {
        i.c(LOG_TAG, "destroyByVR------");
        destroyForMode(OWNER_VR_MODE);
    }

    public void startByVR() {
        i.c(LOG_TAG, "startByVR------");
        startWithMode(OWNER_VR_MODE);
    }

    public void destroyNormal() {
        i.c(LOG_TAG, "destroyNormal------");
        destroyForMode(OWNER_NORMAL_MODE);
    }

    // Only tears down when the given mode is the one that started this live or owner
    public final void destroyForMode(String mode) {
        i.c(LOG_TAG, "destroy------mode = " + mode);
        String ownerMode = null;
        String liveMode = !TextUtils.isEmpty(this.liveId) ? modeByKey.get(this.liveId) : null;
        if (!TextUtils.isEmpty(this.ownerId)) {
            ownerMode = modeByKey.get(this.ownerId);
        }
        // The mode must match what startWithMode last stored for liveId or ownerId. For example,
        // after startByVR with liveId L stores OWNER_VR for L, destroyNormal returns here without
        // tearing down, while destroyByVR proceeds. The map entries are not removed.
        if (!mode.equals(liveMode) && !mode.equals(ownerMode)) {
            return;
        }
        if (this.liveDataProvider != null) {
            this.liveDataProvider.destroy();
            this.liveDataProvider = null;
        }
        this.dataModel = null;
        releaseMessageProvider();
        if (this.statusListeners != null) {
            this.statusListeners.clear();
            this.statusListeners = null;
        }
        // Only the static reference is reset; this object's provider, model and listeners are
        // already cleared above.
        instance = null;
    }

    public void startNormal() {
        i.c(LOG_TAG, "startNormal------");
        startWithMode(OWNER_NORMAL_MODE);
    }

    /**
     * liveId and ownerId should be set through setIds first, because both the mode record and the
     * video info request read them.
     */
    public final void startWithMode(String mode) {
        i.c(LOG_TAG, "start------mode = " + mode);
        if (!TextUtils.isEmpty(this.liveId)) {
            modeByKey.put(this.liveId, mode);
        }
        if (!TextUtils.isEmpty(this.ownerId)) {
            modeByKey.put(this.ownerId, mode);
        }
        // The data provider comes from a.d().e(); when that is null, no request is made, but
        // STATUS_START is still sent.
        this.liveDataProvider = a.d().e();
        if (this.liveDataProvider != null) {
            String extras = "";
            // With an itemId set, extras becomes a JSON object holding it under "itemid";
            // otherwise the provider gets an empty string.
            if (!TextUtils.isEmpty(this.itemId)) {
                JSONObject extrasObj = new JSONObject();
                extrasObj.put("itemid", (Object) this.itemId);
                extras = extrasObj.toString();
            }
            this.liveDataProvider.getVideoInfo(this.liveId, this.ownerId, extras, this);
        }
        // STATUS_START goes out after the request is issued, so a provider that called back
        // synchronously would deliver its result before the start status.
        notifyStatusChange(STATUS_START, null);
    }

    /**
     * Only stores the ids; nothing is requested until startNormal or startByVR runs.
     */
    public void setIds(String liveId, String ownerId, String itemId) {
        this.liveId = liveId;
        this.ownerId = ownerId;
        this.itemId = itemId;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public TBLiveDataModel getDataModel() {
        return this.dataModel;
    }

    public void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }
}
