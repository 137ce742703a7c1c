package com.taobao.taolive.sdk.model;

import android.os.Message;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.microsoft.clarity.oe0.c;
import com.microsoft.clarity.oe0.d;
import com.microsoft.clarity.oe0.PowerMessage;
import com.microsoft.clarity.oe0.h;
import com.microsoft.clarity.uf0.l;
import com.taobao.taolive.sdk.model.message.ChatMessage;
import com.taobao.taolive.sdk.model.message.TBLiveMessage;
import com.taobao.taolive.sdk.utils.IHandler;

import java.util.ArrayList;

/**
 * The live engine's message provider of a room (its topic): turns the live message channel's
 * messages into the engine's message ids and hands them to its listener on the main thread — a
 * text (101) joins the chat pool and goes on as a ChatMessage (101), the likes (102) as 1002, the
 * room's counts (103) as a JoinNotify (102), the shown products (10008) as 1009, the live's end
 * (10001 "endLiveVideo") as 1004, any other type with its text. New messages can be paused.
 */
public class TBMessageProvider implements IHandler {
    public static final int MSG_DISPATCH = 2001;
    public static final int MAX_POOL = 200;

    public interface IMessageListener {
        void onMessageReceived(int messageId, Object object);
    }

    public final String mTopic;
    public final boolean mStartVideoService;
    public IMessageListener mMessageListener;
    public l mHandler;
    public boolean mStarted;
    public boolean mEntered;
    public boolean mNewMessagePaused;
    public boolean mGettingNewMessage = true;
    public final ArrayList<ChatMessage> mMessagePool = new ArrayList<>();

    public TBMessageProvider(String topic, boolean startVideoService, IMessageListener listener) {
        mTopic = topic;
        mStartVideoService = startVideoService;
        mMessageListener = listener;
        mHandler = new l(this);
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void enterChatRoom() {
        mEntered = true;
    }

    public void exitChatRoom() {
        mEntered = false;
    }

    public void pauseGetNewMessage() {
        mNewMessagePaused = true;
    }

    public void resumeGetNewMessage() {
        mNewMessagePaused = false;
    }

    public void startGetNewMessage() {
        mGettingNewMessage = true;
    }

    public void stopGetNewMessage() {
        mGettingNewMessage = false;
    }

    /** The pooled chat after the message lastId, at most count of them. */
    public ArrayList<ChatMessage> getMessagesFromPool(long lastId, int count) {
        ArrayList<ChatMessage> list = new ArrayList<>();
        for (ChatMessage message : mMessagePool) {
            if (message.mMessageId > lastId && list.size() < count) {
                list.add(message);
            }
        }
        return list;
    }

    /** Hands a message over from the channel's thread to the main thread. */
    public void dispatchPowerMessage(PowerMessage message) {
        Message msg = mHandler.obtainMessage(MSG_DISPATCH, message);
        msg.sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_DISPATCH && msg.obj instanceof PowerMessage) {
            handlePowerMessage((PowerMessage) msg.obj);
        }
    }

    public void handlePowerMessage(PowerMessage message) {
        if (!mStarted || mMessageListener == null) {
            return;
        }
        if (message instanceof h) {
            ChatMessage chat = new ChatMessage();
            chat.mUserNick = message.d_4;
            chat.mContent = ((h) message).f_3;
            chat.mTimestamp = message.a_4;
            mMessagePool.add(chat);
            if (mMessagePool.size() > MAX_POOL) {
                mMessagePool.remove(0);
            }
            if (mGettingNewMessage && !mNewMessagePaused) {
                mMessageListener.onMessageReceived(101, chat);
            }
        } else if (message instanceof c) {
            Long likes = ((c) message).a_10.get("dig");
            if (likes != null) {
                mMessageListener.onMessageReceived(1002, likes);
            }
        } else if (message instanceof d) {
            TBLiveMessage.JoinNotify notify = new TBLiveMessage.JoinNotify();
            notify.onlineCount = ((d) message).f_3;
            notify.pageViewCount = ((d) message).b_6;
            mMessageListener.onMessageReceived(102, notify);
        } else if (message.a_9 == 10008) {
            try {
                mMessageListener.onMessageReceived(1009, TBLiveMessage.ShareGoodsListMsg.parseFrom(message.a_7));
            } catch (InvalidProtocolBufferNanoException e) {
                mMessageListener.onMessageReceived(1027, null);
            }
        } else if (message.a_7 != null) {
            String text = new String(message.a_7);
            if (message.a_9 == 10001 && "endLiveVideo".equals(com.microsoft.clarity.uf0.f.d(text))) {
                mMessageListener.onMessageReceived(1004, text);
            } else {
                mMessageListener.onMessageReceived(message.a_9, text);
            }
        }
    }
}
