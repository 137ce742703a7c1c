package com.microsoft.clarity.rl0;

import android.text.TextUtils;

/** Login info of the net bus: user id, session id and nick. */
public class b {

    public String userId;
    public String sid;
    public String nick;

    public b(String userId, String sid, String nick) {
        this.userId = userId;
        this.sid = sid;
        this.nick = nick;
    }

    public String a() {
        return userId;
    }

    public String c() {
        return sid;
    }

    public String e() {
        return nick;
    }

    /** Logged in while a session id is held. */
    public boolean f() {
        return !TextUtils.isEmpty(sid);
    }

    @Override
    public String toString() {
        return "LoginInfo{userId=" + userId + ", nick=" + nick + "}";
    }
}
