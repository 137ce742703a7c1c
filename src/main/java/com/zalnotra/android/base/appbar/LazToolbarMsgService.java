/*
 * Singleton that keeps toolbar views up to date with the message badge: a count plus a view type
 * saying whether to show a dot or a number. init registers a local broadcast receiver and opens
 * the message SharedPreferences. Each broadcast is passed to every live, weakly held listener.
 * Each new subscriber is first called with the count and view type currently stored. The stored
 * values are only read here, and before init both read as 0.
 */
package com.zalnotra.android.base.appbar;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provide message read/change service
 */
public class LazToolbarMsgService {

    public interface MessageChangedListener {
        void onMessageChanged(int itemCount, int viewType);
    }

    // Message data channel
    private final static String MESSAGE_CHANGED_BROADCAST_ACTION = "laz_message_item_count_change";
    private static final String MESSAGE_BROADCAST_EXTRA_ITEM = "laz_key_message_item_count";

    // Message data storage
    private static final String MESSAGE_SP_NAMESPACE = "laz_message_sp";
    private static final String MESSAGE_SP_ITEM_COUNT = "laz_key_message_item_count";
    private static final String MESSAGE_SP_ITEM_VIEW_TYPE = "laz_key_message_view_type";

    /**
     * DOT (0) is the default both for a broadcast lacking the extra and for an empty preference
     * file; NUM (1) shows the count.
     */
    public static final int MESSAGE_VIEW_TYPE_DOT = 0;
    public static final int MESSAGE_VIEW_TYPE_NUM = 1;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            if (!TextUtils.equals(MESSAGE_CHANGED_BROADCAST_ACTION, intent.getAction()))
                return;

            int itemCount = intent.getIntExtra(MESSAGE_BROADCAST_EXTRA_ITEM, 0);
            // The view type comes from a broadcast extra named by the same key string used in
            // preferences, and defaults to DOT.
            int viewType = intent.getIntExtra(MESSAGE_SP_ITEM_VIEW_TYPE, MESSAGE_VIEW_TYPE_DOT);
            // 派发消息数量变化信息
            notifyMessageListener(itemCount, viewType);
        }
    };

    /**
     * Assigned once in init; until then the getters below return 0.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Weak references mean that a listener no longer referenced elsewhere silently stops receiving
     * updates, even without unsubscribe.
     */
    private List<WeakReference<MessageChangedListener>> msgListeners;
    /**
     * Guards init so a second call, even with another context, neither registers the receiver
     * twice nor reopens preferences.
     */
    private boolean hasInit;

    private LazToolbarMsgService() {
        msgListeners = new ArrayList<>();
    }

    private static LazToolbarMsgService INSTANCE = new LazToolbarMsgService();

    private void notifyMessageListener(int itemCount, int viewType) {
        // Cleared references are skipped here but are only removed from the list by subscribe or
        // unsubscribe.
        for (WeakReference<MessageChangedListener> item : msgListeners) {
            MessageChangedListener listener = item.get();
            if (listener != null) {
                listener.onMessageChanged(itemCount, viewType);
            }
        }
    }

    /**
     * @param context Initialize with activity/application context
     */
    public void init(Context context) {
        // Make sure initialize only once
        if (hasInit) return;
        hasInit = true;

        // Use application context to avoid leaking
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        // Initialize message data channel
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(MESSAGE_CHANGED_BROADCAST_ACTION));
        // Initialize message data storage
        sharedPreferences = context.getSharedPreferences(MESSAGE_SP_NAMESPACE, Context.MODE_PRIVATE);
    }

    public void subscribe(MessageChangedListener listener) {
        // Delete old weak reference
        Iterator<WeakReference<MessageChangedListener>> iterator = this.msgListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<MessageChangedListener> next = iterator.next();
            if (next.get() == null) {
                iterator.remove();
            }
        }

        // Return message item count immediately
        if (listener != null)
            listener.onMessageChanged(getMessageCount(), getMessageViewType());

        // sanity check
        for (int i = 0; i < msgListeners.size(); i++) {
            // Compared by identity after the immediate callback, so resubscribing the same object
            // re-delivers the current values without adding a duplicate.
            if (msgListeners.get(i).get() == listener) {
                return;
            }
        }
        this.msgListeners.add(new WeakReference<>(listener));
    }

    public void unsubscribe(MessageChangedListener listener) {
        // Delete old weak reference
        Iterator<WeakReference<MessageChangedListener>> iterator = this.msgListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<MessageChangedListener> next = iterator.next();
            // Unsubscribing also prunes cleared entries; an object that was never subscribed just
            // causes that prune.
            if (next.get() == null || next.get() == listener) {
                iterator.remove();
            }
        }
    }

    public static LazToolbarMsgService getInstance() {
        return INSTANCE;
    }

    private int getMessageCount() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(MESSAGE_SP_ITEM_COUNT, 0);
        }
        return 0;
    }

    private int getMessageViewType() {
        if (sharedPreferences != null) {
            // The default 0 equals MESSAGE_VIEW_TYPE_DOT, so a missing value shows as a dot.
            return sharedPreferences.getInt(MESSAGE_SP_ITEM_VIEW_TYPE, 0);
        }
        return 0;
    }
}
