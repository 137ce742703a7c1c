/*
 * Process-wide singleton that tells toolbar views how many items are in the cart. After init, a
 * local broadcast receiver picks up count-change broadcasts and fans the count out to subscribed
 * listeners. Listeners are held through weak references, so this service does not keep them alive.
 * On subscribe, a listener is first called with the count stored in SharedPreferences, which this
 * class reads but never writes. init must run before subscribe for that initial count to be
 * anything but 0.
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
 * Provide cart read/change service
 */
public class LazToolbarCartService {

    public interface CartChangedListener {
        void onCartChanged(int itemCount);
    }

    // Cart data channel
    private final static String CART_CHANGED_BROADCAST_ACTION = "laz_cart_item_count_changed";
    private static final String CART_BROADCAST_EXTRA_ITEM = "laz_key_cart_item_count";

    // Cart data storage
    private static final String CART_SP_NAMESPACE = "laz_checkout_sp";
    private static final String CART_SP_ITEM_COUNT = "laz_key_cart_item_count";

    /**
     * Drops intents with another action; a broadcast without the count extra is delivered as 0.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            if (!TextUtils.equals(CART_CHANGED_BROADCAST_ACTION, intent.getAction()))
                return;

            int itemCount = intent.getIntExtra(CART_BROADCAST_EXTRA_ITEM, 0);
            // 派发cart数量变化信息
            notifyCartListener(itemCount);
        }
    };

    /**
     * Null until init, in which case getCartCount answers 0.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Entries whose referent has been collected are skipped during notify and purged on subscribe
     * and unsubscribe.
     */
    private List<WeakReference<CartChangedListener>> cartListeners;
    /**
     * Never reset, so only the first init call's context is used.
     */
    private boolean hasInit;

    private LazToolbarCartService() {
        cartListeners = new ArrayList<>();
    }

    private static LazToolbarCartService INSTANCE = new LazToolbarCartService();

    private void notifyCartListener(int itemCount) {
        for (WeakReference<CartChangedListener> item : cartListeners) {
            CartChangedListener listener = item.get();
            if (listener != null)
                listener.onCartChanged(itemCount);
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
            // An Application is used as-is; any other context, such as an Activity, is swapped for
            // its application context before registration and preference access.
            context = context.getApplicationContext();
        }
        // Initialize cart data channel
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(CART_CHANGED_BROADCAST_ACTION));
        // Initialize cart data storage
        sharedPreferences = context.getSharedPreferences(CART_SP_NAMESPACE, Context.MODE_PRIVATE);
    }

    public void subscribe(CartChangedListener listener) {
        // Delete old weak reference
        Iterator<WeakReference<CartChangedListener>> iterator = this.cartListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<CartChangedListener> next = iterator.next();
            if (next.get() == null) {
                iterator.remove();
            }
        }

        // Return cart item count immediately
        if (listener != null)
            listener.onCartChanged(getCartCount());

        // sanity check
        for (int i = 0; i < cartListeners.size(); i++) {
            // Identity check: a listener already present is not added twice, though it has still
            // just received the immediate callback.
            if (cartListeners.get(i).get() == listener) {
                return;
            }
        }
        // A null listener gets no callback yet is wrapped here; its empty reference is removed by
        // the next purge.
        this.cartListeners.add(new WeakReference<>(listener));
    }

    public void unsubscribe(CartChangedListener listener) {
        // Delete old weak reference
        Iterator<WeakReference<CartChangedListener>> iterator = this.cartListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<CartChangedListener> next = iterator.next();
            // Removes every entry for this listener by identity, plus any cleared ones; passing
            // null removes only cleared entries.
            if (next.get() == null || next.get() == listener) {
                iterator.remove();
            }
        }
    }

    private int getCartCount() {
        if (sharedPreferences != null) {
            // Defaults to 0 when no count has been stored under this key.
            return sharedPreferences.getInt(CART_SP_ITEM_COUNT, 0);
        }
        return 0;
    }

    public static LazToolbarCartService getInstance() {
        return INSTANCE;
    }
}
