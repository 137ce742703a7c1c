package com.tmall.wireless.netbus;

/** The last login the net bus saw: session id, user id and nick. */
public final class EditHistory {

    public static String sid;
    public static String userId;
    public static String nick;

    public static void updateLoginInfo(String sid, String userId, String nick) {
        EditHistory.sid = sid;
        EditHistory.userId = userId;
        EditHistory.nick = nick;
    }
}
