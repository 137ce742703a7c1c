package com.zalnotra.live.fans.model;

import java.util.List;

/**
 * The latest chat of a live room (mtop.lazada.live.interactive.chatmsg.lastest.query): its messages.
 */
public class ChatDetail {
    public List<Msg> msgList;

    /** A chat message: who sent it and the text. */
    public static class Msg {
        public String nick;
        public String content;
        public long timestamp;
    }
}
