/*
 * Delivery-instruction counterpart of the checkout helpers. It caches and reads parameters in the
 * "delivery" group of LazSlotParamsCallbackService and broadcasts change or cancel events
 * in-process through LazGlobal.sApplication. It holds no state of its own.
 */
package com.zalnotra.android.provider.delivery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.common.LazGlobal;
import com.zalnotra.android.provider.slot.LazSlotParamsCallbackService;

/**
 * api provided to other biz
 */
public class LazDeliveryProviderUtils {
    /**
     * Stricter than the checkout version: both arguments must be non-empty, or it returns false
     * and caches nothing. slotInfo is both the stored deliveryId value and the cache key, so
     * readDeliveryInstructionParams must be called with the same slotInfo.
     */
    public static boolean cacheDeliveryInstructionParams(Context context, String slotInfo, String params) {
        if (TextUtils.isEmpty(slotInfo) || TextUtils.isEmpty(params)) {
            return false;
        }
        JSONObject data = new JSONObject();
        data.put("deliveryId", slotInfo);
        data.put("slotPageInfo", params);

        return LazSlotParamsCallbackService.cacheScheduleSlotParams(context, "delivery", slotInfo, data);
    }

    public static boolean clearDeliveryInstructionCache(Context context) {
        return LazSlotParamsCallbackService.clearScheduleSlotCache(context, "delivery");
    }

    /**
     * Uses a different action string from the checkout slot event, but the same extra names.
     * user_cancel false tells receivers that this is a change and not a cancel.
     */
    public static void notifyDeliveryInstructionChanged(String deliverId, String originalState) {

        Intent intent = new Intent("laz_action_logistics_delivery_instruction_changed");
        intent.putExtra("laz_action_param_user_cancel", false);
        intent.putExtra("laz_action_param_delivery_id", deliverId);
        intent.putExtra("laz_action_param_selected_slot", originalState);
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(intent);

        Log.d("DeliveryProvider", "Broadcast Delivery Slot Changed");
    }

    /**
     * Carries only user_cancel true; the id and slot extras are absent.
     */
    public static void notifyDeliveryInstructionCancel() {
        Intent intent = new Intent("laz_action_logistics_delivery_instruction_changed");
        intent.putExtra("laz_action_param_user_cancel", true);
        LocalBroadcastManager.getInstance(LazGlobal.sApplication).sendBroadcast(intent);

        Log.d("DeliveryProvider", "Broadcast Delivery Slot Cancel by user");
    }

    /**
     * Returns whatever the service holds for this slotInfo in the "delivery" group.
     */
    public static String readDeliveryInstructionParams(Context context, String slotInfo) {
        return LazSlotParamsCallbackService.readScheduleSlotParams(context, "delivery", slotInfo);
    }
}
