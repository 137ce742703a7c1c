/*
 * Fans out integer-typed events, with an optional parameter, to registered listeners through a
 * process-wide singleton. Registering and removing listeners lock the instance. triggerEvent hands
 * delivery to TaskExecutor.post, and the posted task takes the same lock, copies the list and
 * calls each non-null listener, so listeners run off the caller's thread.
 */
package com.zalnotra.android.compat.startup;

import com.zalnotra.android.threadpool.TaskExecutor;

import java.util.ArrayList;

public class HomePageEventMgr {
    private static final String TAG = "HomePageEventMgr";
    public static final int EVENT_TYPE_SHOW_FINISH = 1;
    public interface EventListener {
        void onEvent(int type, Object param);
    }

    /**
     * Guarded by this instance's monitor. Duplicates are kept, so a listener added twice is called
     * twice per event, and removeListener drops only the first match.
     */
    private ArrayList<EventListener> mLstEventListeners = new ArrayList<EventListener>();

    public synchronized void registerListener(EventListener listener) {
        mLstEventListeners.add(listener);
    }

    public synchronized void removeListener(EventListener listener) {
        mLstEventListeners.remove(listener);
    }


    public static final class SINGLE_HOLDER {
        public static final HomePageEventMgr sInstance = new HomePageEventMgr();

        private SINGLE_HOLDER() {}
    }

    public static HomePageEventMgr getInstance() {
        return SINGLE_HOLDER.sInstance;
    }


    /**
     * Returns at once. The task name joins TAG and the event type; for EVENT_TYPE_SHOW_FINISH it
     * is "HomePageEventMgr1".
     */
    public void triggerEvent(final int eventType, final Object param) {
        TaskExecutor.post(TAG + eventType, new Runnable() {
            @Override
            public void run() {
                // same lock as registerListener/removeListener
                synchronized (HomePageEventMgr.this) {
                    // Iterating a copy lets a listener register or remove listeners from inside
                    // onEvent without a ConcurrentModificationException. The monitor is reentrant,
                    // so such calls on the same thread do not block.
                    for (EventListener lis : new ArrayList<EventListener>(mLstEventListeners)) {
                        if (lis != null) {
                            lis.onEvent(eventType, param);
                        }
                    }
                }
            }
        });
    }
}
