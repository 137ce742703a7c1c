package com.microsoft.clarity.jv;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.taolive.sdk.utils.IHandler;

/**
 * A main-thread handler that passes each message to its IHandler.
 */
public class f extends Handler {
    public final IHandler handler;

    public f(IHandler handler) {
        super(Looper.getMainLooper());
        this.handler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        handler.handleMessage(msg);
    }
}
