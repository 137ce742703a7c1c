package com.taobao.taolive.sdk.model.message;

import com.taobao.taolive.sdk.model.common.UserAvatar;

import java.util.ArrayList;

/**
 * A line of a live room's chat: a text (TXT), viewers entering (ENTER) or a follow (FOLLOW), with
 * the sender's nick and the colour it is shown in.
 */
public class ChatMessage {
    private static long nextId = 1;

    public enum MessageType {
        TXT,
        ENTER,
        FOLLOW,
        CONVENTION
    }

    public long mMessageId;
    public MessageType mType = MessageType.TXT;
    public String mUserNick;
    public long mUserId;
    public String mContent;
    public long mTimestamp;
    public int mNickColor = com.sc.lazada.R.color.taolive_chat_nick_color;
    public ArrayList<UserAvatar> mEnterUsers = new ArrayList<>();

    public ChatMessage() {
        synchronized (ChatMessage.class) {
            mMessageId = nextId++;
        }
        mTimestamp = System.currentTimeMillis();
    }

    /** A text the user sent, shown at once in the user's own chat list. */
    public static ChatMessage createConventionMessage(String nick, String content) {
        ChatMessage message = new ChatMessage();
        message.mType = MessageType.TXT;
        message.mUserNick = nick;
        message.mContent = content;
        message.mNickColor = com.sc.lazada.R.color.taolive_chat_self_nick_color;
        return message;
    }
}
