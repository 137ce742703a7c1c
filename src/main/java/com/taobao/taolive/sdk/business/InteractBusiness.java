/*
 * Sends and queries live-room messages for a topic by calling methods of f with the fixed value
 * 108 and an IPowerMsgCallback. Each callback treats result 1000 as success and anything else as
 * failure, then tells the caller's listener if one was given or only logs. Outgoing messages carry
 * the nickname from the login strategy returned by a.d().f() when one exists. Remote and chat-room
 * queries go through two lazily created objects kept in fields, which keep the listener given on
 * their first creation; release() calls f() on whichever of them exists.
 */
package com.taobao.taolive.sdk.business;

import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.oe0.f;
import com.microsoft.clarity.oe0.h;
import com.microsoft.clarity.of0.b;
import com.microsoft.clarity.of0.c;
import com.microsoft.clarity.qf0.a;
import com.microsoft.clarity.uf0.i;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.powermsg.common.protocol.sysData.nano.SysBizV1;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.core.interfaces.IRoomDataProvider;
import com.taobao.taolive.sdk.model.IEnterListener;
import com.taobao.taolive.sdk.model.ILeaveListener;
import com.taobao.taolive.sdk.model.ISendStudioMessageCallback;
import com.taobao.taolive.sdk.model.common.ChatRoomInfo;
import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InteractBusiness {
    public static final String TAG = "InteractBusiness";

    /**
     * Created by the first queryRemote call; later calls reuse it, so their listener argument is
     * not applied.
     */
    public b remoteBusiness;

    /**
     * Shared by queryChatRoom and queryChatRoomWithTopic; whichever runs first fixes the listener
     * for both.
     */
    public c chatRoomBusiness;

    /**
     * The count is sent as a one-entry map under "dig" as a double, so 5 becomes 5.0; the caller's
     * callback goes straight to f.a and receives the raw result.
     */
    public static void reportDigCount(String topic, long count, IPowerMsgCallback callback) {
        // The map is an anonymous subclass filled in its initializer; inside this static method it
        // holds no enclosing InteractBusiness instance.
        f.a(108, topic, new HashMap<String, Double>() {
            {
                put("dig", Double.valueOf((double) count));
            }
        }, false, callback);
    }

    /**
     * Asks f.i for users of the topic with 403 and the given start and count, then converts each
     * returned entry into a UserAvatar.
     */
    public void getChatRoomUsers(String topic, int start, int count, ILiveDataProvider.IGetChatRoomUsersListener usersListener) {
        f.i(108, topic, 403, start, count, new IPowerMsgCallback() {
            @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
            public void onResult(int result, Map<String, Object> responseMap, Object... msg) {
                if (result == 1000) {
                    i.c(InteractBusiness.TAG, "getChatRoomUsers SUCCESS");
                    if (responseMap != null) {
                        Object data = responseMap.get("data");
                        // Success needs result 1000, a non-null map and "data" of type SysBizV1.f;
                        // any other shape falls to onGetChatRoomUsersFail even though the result
                        // code was 1000.
                        if (data instanceof SysBizV1.f) {
                            SysBizV1.f.a[] users = ((SysBizV1.f) data).a_5;
                            i.c(InteractBusiness.TAG, "TopicUser " + users.length);
                            ArrayList<UserAvatar> avatars = new ArrayList<>();
                            // An empty user array still reports success, with an empty list.
                            for (SysBizV1.f.a user : users) {
                                UserAvatar userAvatar = new UserAvatar();
                                // a_6 must be a decimal number; text such as "abc" makes parseLong
                                // throw out of onResult, and no listener method runs.
                                userAvatar.id = Long.parseLong(user.a_6);
                                // The avatar is derived only from the parsed id, so two entries
                                // with the same id get the same headImg.
                                userAvatar.headImg = com.microsoft.clarity.uf0.a.a(userAvatar.id);
                                avatars.add(userAvatar);
                            }
                            ILiveDataProvider.IGetChatRoomUsersListener listener = usersListener;
                            if (listener != null) {
                                listener.onGetChatRoomUsersSuccess(avatars);
                                return;
                            }
                            return;
                        }
                    }
                    ILiveDataProvider.IGetChatRoomUsersListener listener = usersListener;
                    if (listener != null) {
                        listener.onGetChatRoomUsersFail();
                        return;
                    }
                    return;
                }
                i.c(InteractBusiness.TAG, "getChatRoomUsers FAIL");
                ILiveDataProvider.IGetChatRoomUsersListener listener = usersListener;
                if (listener != null) {
                    listener.onGetChatRoomUsersFail();
                }
            }
        });
    }

    /**
     * The listener is used only if chatRoomBusiness does not exist yet; later calls reuse the
     * first object with its first listener.
     */
    public void queryChatRoom(String roomId, String channel, HashMap<String, String> params, IRemoteBaseListener remoteListener) {
        if (this.chatRoomBusiness == null) {
            this.chatRoomBusiness = new c(remoteListener);
        }
        this.chatRoomBusiness.i(roomId, channel, params);
    }

    /**
     * Unlike sendShareGood and sendShareGoodsList, this message also sets c to 2 along with type
     * 10209; a null shareMessage sends a null payload.
     */
    public void sendShareMessage(String topic, TBLiveMessage.ShareMessage shareMessage) {
        PowerMessage studioMessage = new PowerMessage();
        studioMessage.c_4 = topic;
        studioMessage.d_3 = 108;
        studioMessage.a_9 = 10209;
        studioMessage.c = 2;
        // With no login strategy the message goes out without a nickname rather than being
        // skipped.
        ILoginStrategy strategy = com.microsoft.clarity.qf0.a.d().f();
        if (strategy != null) {
            studioMessage.d_4 = strategy.getNickName();
        }
        studioMessage.a_7 = shareMessage != null ? com.microsoft.clarity.gq.f.toByteArray(shareMessage) : null;
        f.h(108, studioMessage, new IPowerMsgCallback() {
            @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
            public void onResult(int result, Map<String, Object> map, Object... args) {
                if (1000 == result) {
                    // The result is only logged; the log text ends at "type = " with no type
                    // appended.
                    i.c(InteractBusiness.TAG, "sendStudioMessage SUCCESS type = ");
                } else {
                    i.c(InteractBusiness.TAG, "sendStudioMessage FAIL type = ");
                }
            }
        });
    }

    /**
     * Leaves the topic through f.r; the nickname is an empty string when no login strategy exists,
     * and the fourth argument is always empty.
     */
    public void unsubscribe(String topic, ILeaveListener leaveListener) {
        String nickName;
        ILoginStrategy strategy = com.microsoft.clarity.qf0.a.d().f();
        if (strategy != null) {
            nickName = strategy.getNickName();
        } else {
            nickName = "";
        }
        f.r(108, topic, nickName, "", new IPowerMsgCallback() {
            @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
            public void onResult(int result, Map<String, Object> map, Object... args) {
                i.c(InteractBusiness.TAG, "unSubscribe onResult----- result = " + result);
                // Every result other than 1000 reports onLeaveFail.
                if (result == 1000) {
                    ILeaveListener listener = leaveListener;
                    if (listener != null) {
                        listener.onLeaveSuccess();
                        return;
                    }
                    return;
                }
                ILeaveListener listener = leaveListener;
                if (listener != null) {
                    listener.onLeaveFail();
                }
            }
        });
    }

    /**
     * The chat message is sent only when a login strategy exists; without one nothing is sent and
     * nothing is logged.
     */
    public static void sendChatMessage(String topic, String content) {
        h chatMessage = new h();
        chatMessage.d_3 = 108;
        chatMessage.c_4 = topic;
        chatMessage.f_3 = content;
        ILoginStrategy strategy = com.microsoft.clarity.qf0.a.d().f();
        if (strategy != null) {
            chatMessage.d_4 = strategy.getNickName();
            f.j(108, chatMessage, new IPowerMsgCallback() {
                @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
                public void onResult(int result, Map<String, Object> map, Object... args) {
                    if (1000 == result) {
                        i.c(InteractBusiness.TAG, "sendMessage SUCCESS");
                    } else {
                        i.c(InteractBusiness.TAG, "sendMessage FAIL");
                    }
                }
            });
        }
    }

    /**
     * The type and targets are passed through as given, and the same type is handed back to
     * onSuccess or onFail so one callback can tell several sends apart.
     */
    public static void sendStudioMessage(String topic, int type, String data, String[] targets, ISendStudioMessageCallback messageCallback) {
        PowerMessage studioMessage = new PowerMessage();
        studioMessage.c_4 = topic;
        studioMessage.d_3 = 108;
        studioMessage.a_9 = type;
        studioMessage.a_8 = targets;
        ILoginStrategy strategy = com.microsoft.clarity.qf0.a.d().f();
        if (strategy != null) {
            studioMessage.d_4 = strategy.getNickName();
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run; if it did, a_7 would keep its prior value and the message would still be sent.
            studioMessage.a_7 = data != null ? data.getBytes("UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        f.h(108, studioMessage, new IPowerMsgCallback() {
            @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
            public void onResult(int result, Map<String, Object> map, Object... args) {
                if (1000 == result) {
                    ISendStudioMessageCallback callback = messageCallback;
                    if (callback != null) {
                        // The listener is told before the log line, so work done in onSuccess
                        // comes ahead of the log entry.
                        callback.onSuccess(type);
                    }
                    i.c(InteractBusiness.TAG, "sendStudioMessage SUCCESS type = " + type);
                    return;
                }
                ISendStudioMessageCallback callback = messageCallback;
                if (callback != null) {
                    callback.onFail(type);
                }
                i.c(InteractBusiness.TAG, "sendStudioMessage FAIL type = " + type);
            }
        });
    }

    /**
     * Joins the topic through f.n with the same nickname fallback and empty fourth argument as
     * unsubscribe.
     */
    public void subscribe(String topic, IEnterListener enterListener) {
        String nickName;
        ILoginStrategy strategy = com.microsoft.clarity.qf0.a.d().f();
        if (strategy != null) {
            nickName = strategy.getNickName();
        } else {
            nickName = "";
        }
        f.n(108, topic, nickName, "", new IPowerMsgCallback() {
            @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
            public void onResult(int result, Map<String, Object> map, Object... args) {
                i.c(InteractBusiness.TAG, "subscribe onResult----- result = " + result);
                if (result == 1000) {
                    IEnterListener listener = enterListener;
                    if (listener != null) {
                        listener.onEnterSuccess();
                    }
                } else {
                    IEnterListener listener = enterListener;
                    if (listener != null) {
                        listener.onEnterFail();
                    }
                }
            }
        });
    }

    /**
     * Shares chatRoomBusiness with queryChatRoom but calls j with the topic added.
     */
    public void queryChatRoomWithTopic(String roomId, String channel, String topic, HashMap<String, String> params, IRemoteBaseListener remoteListener) {
        if (this.chatRoomBusiness == null) {
            this.chatRoomBusiness = new c(remoteListener);
        }
        this.chatRoomBusiness.j(roomId, channel, topic, params);
    }

    /**
     * Sends type 10003 with the serialized shareGood as payload; a null shareGood sends a null
     * payload and the result is only logged.
     */
    public void sendShareGood(String topic, TBLiveMessage.ShareGood shareGood) {
        PowerMessage studioMessage = new PowerMessage();
        studioMessage.c_4 = topic;
        studioMessage.d_3 = 108;
        studioMessage.a_9 = 10003;
        ILoginStrategy strategy = a.d().f();
        if (strategy != null) {
            studioMessage.d_4 = strategy.getNickName();
        }
        studioMessage.a_7 = shareGood != null ? com.microsoft.clarity.gq.f.toByteArray(shareGood) : null;
        f.h(108, studioMessage, new IPowerMsgCallback() {
            @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
            public void onResult(int result, Map<String, Object> map, Object... args) {
                if (1000 == result) {
                    i.c(InteractBusiness.TAG, "sendStudioMessage SUCCESS type = ");
                } else {
                    i.c(InteractBusiness.TAG, "sendStudioMessage FAIL type = ");
                }
            }
        });
    }

    /**
     * Sends type 10008 with the serialized goods list; a null list sends a null payload, and the
     * outcome is only logged.
     */
    public void sendShareGoodsList(String topic, TBLiveMessage.ShareGoodsListMsg shareGoodsListMsg) {
        PowerMessage studioMessage = new PowerMessage();
        studioMessage.c_4 = topic;
        studioMessage.d_3 = 108;
        studioMessage.a_9 = 10008;
        ILoginStrategy strategy = a.d().f();
        if (strategy != null) {
            studioMessage.d_4 = strategy.getNickName();
        }
        studioMessage.a_7 = shareGoodsListMsg != null ? com.microsoft.clarity.gq.f.toByteArray(shareGoodsListMsg) : null;
        f.h(108, studioMessage, new IPowerMsgCallback() {
            @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
            public void onResult(int result, Map<String, Object> map, Object... args) {
                if (1000 == result) {
                    i.c(InteractBusiness.TAG, "sendStudioMessage SUCCESS type = ");
                } else {
                    i.c(InteractBusiness.TAG, "sendStudioMessage FAIL type = ");
                }
            }
        });
    }

    /**
     * Requests topic statistics through f.i with 402 and a start and count of 0, 0.
     */
    @Deprecated
    public void getChatRoomInfo(String topic, IRoomDataProvider.IGetChatRoomInfoListener infoListener) {
        f.i(108, topic, 402, 0, 0, new IPowerMsgCallback() {
            @Override // com.taobao.tao.powermsg.common.IPowerMsgCallback
            public void onResult(int result, Map<String, Object> responseMap, Object... msg) {
                if (result == 1000) {
                    i.c(InteractBusiness.TAG, "getChatRoomInfo SUCCESS");
                    if (responseMap != null) {
                        Object data = responseMap.get("data");
                        // Any "data" other than SysBizV1.e, or a null map, reports failure even
                        // when result is 1000.
                        if (data instanceof SysBizV1.e) {
                            SysBizV1.e topicStat = (SysBizV1.e) data;
                            i.c(InteractBusiness.TAG, "TopicStat " + topicStat.c);
                            ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
                            // Fields are mapped as e to favorNum, b to onlineCount and c to
                            // totalCount.
                            chatRoomInfo.favorNum = topicStat.e;
                            chatRoomInfo.onlineCount = topicStat.b;
                            chatRoomInfo.totalCount = topicStat.c;
                            IRoomDataProvider.IGetChatRoomInfoListener listener = infoListener;
                            if (listener != null) {
                                listener.onGetChatRoomInfoSuccess(chatRoomInfo);
                                return;
                            }
                            return;
                        }
                    }
                    IRoomDataProvider.IGetChatRoomInfoListener listener = infoListener;
                    if (listener != null) {
                        listener.onGetChatRoomInfoFail();
                    }
                } else {
                    i.c(InteractBusiness.TAG, "getChatRoomInfo FAIL");
                    IRoomDataProvider.IGetChatRoomInfoListener listener = infoListener;
                    if (listener != null) {
                        listener.onGetChatRoomInfoFail();
                    }
                }
            }
        });
    }

    /**
     * Creates the remote query object on the first call only, then passes the id and value to its
     * i method.
     */
    public void queryRemote(long id, String value, IRemoteBaseListener remoteListener) {
        if (this.remoteBusiness == null) {
            this.remoteBusiness = new b(remoteListener);
        }
        this.remoteBusiness.i(id, value);
    }

    public void release() {
        // The fields are declared as b and c but read as com.microsoft.clarity.mf0.a, so both
        // types share that supertype and its f() method.
        com.microsoft.clarity.mf0.a remote = this.remoteBusiness;
        if (remote != null) {
            remote.f();
        }
        com.microsoft.clarity.mf0.a chatRoom = this.chatRoomBusiness;
        if (chatRoom != null) {
            // Neither field is reset to null, so a later query reuses the same objects rather than
            // building new ones.
            chatRoom.f();
        }
    }
}
