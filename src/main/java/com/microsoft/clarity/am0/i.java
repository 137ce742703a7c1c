package com.microsoft.clarity.am0;

import android.content.Context;
import android.util.Log;

import com.tmall.wireless.netbus.LoginState;

import java.lang.reflect.Field;

import mtopsdk.mtop.domain.MtopResponse;

/** Net-bus response helpers. */
public class i {

    /** An expired session logs the user out and asks the login agent to sign in again. */
    public static void m(Context context, MtopResponse response) {
        if (response != null && response.isSessionInvalid()) {
            LoginState.notifyLogout();
            if (LoginState.getLoginAgent() != null) {
                LoginState.getLoginAgent().login(false);
            }
        }
    }

    /** Sets the named boolean field of a parsed result, where it has one. */
    public static void n(Object object, String name, boolean value) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.setBoolean(object, value);
                return;
            } catch (Exception ignored) {
            }
        }
    }

    public static void t(String msg) {
        Log.e("netbus", String.valueOf(msg));
    }
}
