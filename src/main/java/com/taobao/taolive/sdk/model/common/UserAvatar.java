package com.taobao.taolive.sdk.model.common;

/** A user shown in a chat room: id, nick and head image. */
public class UserAvatar {
    public long id;
    public String nick;
    public String name;
    public String headImg;
}
