/*
 * Static helpers that other modules call to cache and read delivery-slot parameters in the
 * "shipping" group of LazSlotParamsCallbackService, and to announce slot, bottom-sheet and
 * payment-shipping events. The cache methods pass through the service's result. The notify methods
 * build an Intent with an action string and extras and send it through the LocalBroadcastManager
 * of LazGlobal.sApplication, so only in-process receivers registered for the same action string
 * get it. The class keeps no state, so the methods can be called in any order.
 */
package com.zalnotra.android.provider.checkout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.provider.slot.LazSlotParamsCallbackService;
import com.zalnotra.android.utils.LLog;

/**
 * api provided to other biz
 */
public class LazCheckoutProviderUtils {

    /**
     * Action sent by closeCurrentBottonSheet with no extras; receivers must register with exactly
     * this string.
     */
    public static final String LAZ_ACTION_CLOSE_CURRENT_BOTTOM_SHEET = "laz_action_close_current_bottom_sheet";

    /**
     * Each payment action is paired with its own extra key: the submit action carries the payload
     * under the submit key, and the update action under the update key.
     */
    public static final String LAZ_ACTION_PAYMENT_SUBMIT_SHIPPING_PAGE = "laz_action_payment_submit_shipping_page";
    public static final String LAZ_KEY_PAYMENT_SUBMIT_SHIPPING_PAGE = "laz_key_payment_submit_shipping_page";
    /**
     * The action and key strings differ in spelling ("methods_update_shippingpage" against
     * "methods_update_shipping_page"), so reference the constants instead of retyping them.
     */
    public static final String LAZ_ACTION_PAYMENT_UPDATE_SHIPPING_PAGE = "laz_action_payment_methods_update_shippingpage";
    public static final String LAZ_KEY_PAYMENT_UPDATE_SHIPPING_PAGE = "laz_key_payment_methods_update_shipping_page";

    /**
     * Returns false without touching the cache when deliverId is null or empty or params is null;
     * an empty params string still passes. Otherwise it wraps the three values in a JSON object
     * and stores it in the "shipping" group keyed by deliverId, returning the service's result.
     */
    public static boolean cacheDeliverySlotParams(Context context, String deliverId, String params, String originalState) {
        if (TextUtils.isEmpty(deliverId) || params == null) {
            return false;
        }
        // A null or empty originalState becomes "", so the selectedSlot entry is always a string.
        if (TextUtils.isEmpty(originalState)) {
            originalState = "";
        }
        JSONObject data = new JSONObject();
        data.put("deliveryId", deliverId);
        data.put("scheduleSlotRequest", params);
        data.put("selectedSlot", originalState);

        return LazSlotParamsCallbackService.cacheScheduleSlotParams(context, "shipping", deliverId, data);
    }

    /**
     * Passes only the group name, with no delivery id, so what it clears is whatever the service
     * holds for "shipping".
     */
    public static boolean clearDeliverySlotCache(Context context) {
        return LazSlotParamsCallbackService.clearScheduleSlotCache(context, "shipping");
    }

    /**
     * Shares its action with notifyDeliverySlotCancel, so receivers tell the two apart by the
     * user_cancel extra (false here). originalState is not normalised here, so a null is sent as a
     * null extra.
     */
    public static void notifyDeliverySlotChanged(String deliverId, String originalState) {

        Intent intent = new Intent("laz_action_shipping_delivery_slot_changed");
        intent.putExtra("laz_action_param_user_cancel", false);
        intent.putExtra("laz_action_param_delivery_id", deliverId);
        intent.putExtra("laz_action_param_selected_slot", originalState);
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(intent);

        Log.d("CheckoutProvider", "Broadcast Delivery Slot Changed");
    }

    /**
     * Sends user_cancel true and no delivery id or slot extras, so a receiver that reads them gets
     * nothing.
     */
    public static void notifyDeliverySlotCancel() {
        Intent intent = new Intent("laz_action_shipping_delivery_slot_changed");
        intent.putExtra("laz_action_param_user_cancel", true);
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(intent);

        Log.d("CheckoutProvider", "Broadcast Delivery Slot Cancel by user");
    }

    public static void closeCurrentBottonSheet() {
        Intent submitShipping = new Intent(
                              LAZ_ACTION_CLOSE_CURRENT_BOTTOM_SHEET);
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(submitShipping);
        Log.d("CheckoutProvider", "Broadcast Close Current Bottom Sheet");
    }

    /**
     * Reads with the same group and key that cacheDeliverySlotParams writes with, so the deliverId
     * must match the one used when caching.
     */
    public static String readDeliverySlotParams(Context context, String deliverId) {
        return LazSlotParamsCallbackService.readScheduleSlotParams(context, "shipping", deliverId);
    }

    public static void paymentMethodsSubmitShippingPage(String shippingData) {
        Intent submitShipping = new Intent(
          LAZ_ACTION_PAYMENT_SUBMIT_SHIPPING_PAGE);
        submitShipping.putExtra(
          LAZ_KEY_PAYMENT_SUBMIT_SHIPPING_PAGE,
          shippingData);
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(submitShipping);
        // The whole shipping payload is written to the log.
        LLog.w("CheckoutProvider","paymentMethodsSubmitShippingPage send broadcast :" + shippingData);
    }

    /**
     * Same pattern as the submit method, but with the update action and key, so receivers of the
     * submit action don't get this broadcast.
     */
    public static void paymentMethodsUpdateShippingPage(String shippingData) {
        Intent updateToOrderConfirm = new Intent(
          LAZ_ACTION_PAYMENT_UPDATE_SHIPPING_PAGE);
        updateToOrderConfirm.putExtra(
          LAZ_KEY_PAYMENT_UPDATE_SHIPPING_PAGE,
          shippingData);

        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(updateToOrderConfirm);
        LLog.w("CheckoutProvider","paymentMethodsUpdate send broadcast :" + shippingData);

    }
}
