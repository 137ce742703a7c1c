package com.microsoft.clarity.bd;

/**
 * The unread counts of the messages tab: n sets the notifications' count from the "all" tab; b clears
 * them (at logout).
 */
public class b {
    private static final b INSTANCE = new b();
    public int notificationUnread;

    public static b f() {
        return INSTANCE;
    }

    public void b() {
        notificationUnread = 0;
    }

    public void n(int unread) {
        notificationUnread = unread;
    }
}
