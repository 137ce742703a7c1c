/*
 * Fans out incoming push messages and errors to a set of registered listeners on the Android main
 * thread. onDispatch and onError each post a Runnable to a main-looper Handler, so listeners run
 * on the main thread whichever thread delivered the event. The listener set is the shared state.
 * Registration, removal and both delivery paths lock on it, so they never run at the same time.
 */
package com.zalnotra.live.powermsg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.microsoft.clarity.oe0.PowerMessage;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;

import java.util.ConcurrentModificationException;
import java.util.HashSet;

public class MessageReceiverImpl implements IPowerMsgDispatcher, MessageReceiver {

    public static final String TAG = "MessageReceiverImpl";

    /**
     * Guarded by its own monitor. Because it is a set, registering the same listener twice keeps
     * one entry, so that listener is called once per event.
     */
    public final HashSet<OnPowerMessageListener> listeners = new HashSet<>();

    /**
     * Bound to the main looper when the object is constructed, so posted deliveries run on the UI
     * thread in the order they were posted.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void registerListener(OnPowerMessageListener listener){
        synchronized (listeners){
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(OnPowerMessageListener listener){
        synchronized (listeners){
            listeners.remove(listener);
        }
    }

    @Override
    public void onDispatch(final PowerMessage message) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // The lock is held while listeners run, so a register or unregister from another
                // thread waits until this delivery ends. The same call from inside a callback
                // re-enters, because the monitor is reentrant.
                synchronized (listeners) {
                    // Logging has its own try block. If building the string throws, for example
                    // because a_7 is null, the exception is only printed and delivery below still
                    // happens.
                    try
                    {
                        // types 101, 102 and 103 carry no printable payload
                        String data = (message.a_9 == 102 || message.a_9 == 101
                                || message.a_9 == 103) ? null : new String(message.a_7);
                        Log.i(TAG, "Dispatch PowerMessage => "
                                + " topic:" + message.c_4
                                + " type:" + message.a_9
                                + " data:" + data);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The loop runs over a copy, so a listener may unregister itself (or another)
                    // inside its callback while the remaining listeners still receive that
                    // message.
                    try {
                        for(OnPowerMessageListener listener : new HashSet<>(listeners)){
                            listener.onReceivePowerMessage(message);
                        }
                    }
                    catch (ConcurrentModificationException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onError(final int code, final Object data) {
        // code and data are captured and handed to listeners later on the main thread, so the
        // caller returns before any listener sees the error.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (listeners) {
                    try {
                        for(OnPowerMessageListener listener : listeners){
                            listener.onMsgError(code, data);
                        }
                    }
                    catch (ConcurrentModificationException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Implemented by consumers. Both callbacks run on the main thread while the listener lock is
     * held.
     */
    public interface OnPowerMessageListener {
        void onMsgError(int code, Object data);

        void onReceivePowerMessage(PowerMessage message);
    }
}
