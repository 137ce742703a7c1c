/*
 * Registers one instance with native code when the class initializes, which calling the empty
 * preload() triggers. Handling a MSG_CREATE_CALLBACK message stores a new ImageReaderCallback in
 * message.obj, its handle derived by a.a from arg1 and arg2.
 */
package com.taobao.taopai.jni;

import android.os.Handler;
import android.os.Message;

import com.microsoft.clarity.xh0.a;

public class ObjectFactory implements Handler.Callback {

    public static final int MSG_CREATE_CALLBACK = 1;

    public static void preload() {
    }

    private static native void nClassInitialize(ObjectFactory factory);

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_CREATE_CALLBACK:
                message.obj = new ImageReaderCallback(getHandle(message));
                return true;
        }
        return false;
    }

    public static long getHandle(Message message) {
        return a.a(message.arg1, message.arg2);
    }

    static {
        nClassInitialize(new ObjectFactory());
    }
}
