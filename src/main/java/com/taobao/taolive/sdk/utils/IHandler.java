package com.taobao.taolive.sdk.utils;

import android.os.Message;

/**
 * Handles the messages of a live screen's handler (com.microsoft.clarity.jv.f).
 */
public interface IHandler {
    void handleMessage(Message message);
}
