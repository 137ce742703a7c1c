package com.taobao.login4android.api;

/**
 * Stand-in for the Taobao account login SDK. This app signs its sellers in through its own login
 * (the session service), never with a Taobao account, so there is no Taobao user: both are null.
 */
public class Login {

    public static String getUserId() {
        return null;
    }

    public static String getNick() {
        return null;
    }

    public static String getSid() {
        return null;
    }

    /** There is no Taobao account sign-in here: a login attempt fails at once. */
    public static void login(boolean showUI) {
        com.taobao.login4android.broadcast.LoginBroadcastHelper.sendLoginBroadcast(
                com.taobao.login4android.broadcast.LoginAction.NOTIFY_LOGIN_FAILED);
    }

    public static void logout(boolean showUI) {
    }
}
