package com.taobao.taolive.sdk.model.common;

/** A chat room: its id and counts. */
public class ChatRoomInfo {
    public String roomId;
    public long favorNum;
    public long onlineCount;
    public long totalCount;
}
