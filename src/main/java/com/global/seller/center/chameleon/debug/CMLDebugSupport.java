/*
 * Debug helpers that act only when the app reports a debug build. They read and store a preference
 * flag for showing Chameleon view tags, and send formatted debug messages as a local broadcast
 * with the text in the "debugMsg" extra.
 */
package com.global.seller.center.chameleon.debug;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.global.seller.center.chameleon.utils.CMLSPUtil;

import appcontext.AppContextHolder;

public class CMLDebugSupport {
    /**
     * Falls back to the raw content when formatting throws, for example a %d format given a String
     * argument.
     */
    private static String getFormatContent(String content, Object...args) {
        String result = content;
        try {
            result = String.format(content, args);
        } catch (Throwable ignore) {
        }
        return result;
    }

    public static boolean inTestEnv() {
        return AppContextHolder.isDebug();
    }

    public static boolean isChameleonViewTagEnable() {
        if (!CMLDebugSupport.inTestEnv()) {
            return false;
        }
        // Defaults to true when the preference was never set; outside a debug build the stored
        // value is not read.
        return (Boolean) CMLSPUtil.get("chameleon", "debug", "chameleonViewTagEnable", true);
    }

    public static void sendDebugMsg(String format, Object... args) {
        if (!CMLDebugSupport.inTestEnv()) {
            return;
        }

        // The message is built only after the debug check, so release builds skip formatting and
        // the broadcast.
        String msg = getFormatContent(format, args);
        StackTraceElement[] elements = new Exception().getStackTrace();
        if(elements != null && elements.length > 1) {
            StackTraceElement element = elements[1];
            element.getClassName();
        }

        Intent intent = new Intent();
        intent.setAction("com.zalnotra.android.ChameleonDebugMsgAction");
        intent.putExtra("debugMsg", msg);
        LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(intent);
    }

    /**
     * Writes the flag without the debug check, but isChameleonViewTagEnable reads it only in a
     * debug build.
     */
    public static void setChameleonViewTagEnable(boolean b) {
        CMLSPUtil.put("chameleon", "debug", "chameleonViewTagEnable", b);
    }
}
