/*
 * Sends in-app local broadcasts about the cart: a count change, which is also cached in the
 * laz_checkout_sp preferences, and a forced list refresh that can name a component to scroll to.
 */
package com.zalnotra.android.provider.cart;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.utils.SharedPrefUtil;

public class LazCartProviderUtils {

    /**
     * 发出本地通知广播：通知订阅者购物车数量变化
     */
    public static void notifyCartCountChanged(int cartCount) {
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(LazGlobal.sApplication, "laz_checkout_sp");
        // The previous count is read only for logging.
        int lastCartCount = sharedPrefUtil.getInt("laz_key_cart_item_count");
        Log.d("CartProvider", "Last Cart Items Count:" + lastCartCount);

        // Stored before broadcasting, so a receiver that reads the cache rather than the intent
        // extra already sees the new count.
        sharedPrefUtil.putInt("laz_key_cart_item_count", cartCount);
        Intent intent = new Intent("laz_cart_item_count_changed");
        intent.putExtra("laz_key_cart_item_count", cartCount);
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(intent);
        Log.d("CartProvider", "Broadcast Cart Items Count Changed !!!");
    }

    /**
     * 发出本地通知广播：通知订阅者购物车列表需要强制刷新
     */
    public static void notifyCartForceRefresh(String componentId) {
        Intent intent = new Intent("laz_cart_force_fresh");
        // A null or empty id sends the refresh without the scroll extra.
        if (!TextUtils.isEmpty(componentId)) {
            intent.putExtra("laz_refresh_scroll_to_component_id", componentId);
        }
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(intent);
    }
}
