/*
 * Bridges JavaScript calls from a WindVane web page to native cart, checkout and delivery code.
 * execute matches the action name against eight known names and runs one private handler,
 * returning false for any other name. Every handler catches any Throwable and answers the page
 * through callbackContext: success once the native call returns, error if it throws. Cart calls go
 * through a lazily created provider kept in a field, and the other calls use static provider
 * utilities.
 */
package com.zalnotra.android.weex.web;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.provider.cart.LazCartProviderUtils;
import com.zalnotra.android.provider.cart.LazCartServiceProvider;
import com.zalnotra.android.provider.checkout.LazCheckoutProviderUtils;
import com.zalnotra.android.provider.delivery.LazDeliveryProviderUtils;

public class LazadaTradeMVPlugin extends WVApiPlugin {

  // action names
  private static final String ACTION_CART_CHANGED = "onCartChanged";
  private static final String ACTION_FORCE_REFRESH_CART = "reloadCart";
  private static final String ACTION_BUY_NOW = "openCheckout";
  private static final String ACTION_GET_DELIVERY_SCHEDULE_PARAMS = "getDeliveryScheduleParam";
  private static final String ACTION_SET_DELIVERY_SCHEDULE_SELECTION = "setDeliveryScheduleSelection";
  private static final String ACTION_CLOSE_BOTTOM_SHEET_H5_CONTAINER = "closeCurrentBottomSheet";
  private static final String ACTION_UPDATE_PAYMENT_METHODS = "updatePaymentMethods";
  private static final String ACTION_UPDATE_PAYMENT_STATUS = "updatePaymentStatus";


  /**
   * This is created on first use by getCartServiceProvider and reused for later cart calls on this
   * plugin instance.
   */
  private LazCartServiceProvider cartServiceProvider;

  @Override
  public boolean execute(String action, String params, WVCallBackContext callbackContext) {

    if (ACTION_CART_CHANGED.equals(action)) {
      this.onCartCountChanged(params, callbackContext);
      return true;

    } else if (ACTION_FORCE_REFRESH_CART.equals(action)) {
      this.onForceRefreshCart(params, callbackContext);
      return true;

    } else if (ACTION_BUY_NOW.equals(action)) {
      this.onDirectlyBuy(params, callbackContext);
      return true;
    } else if (ACTION_GET_DELIVERY_SCHEDULE_PARAMS.equals(action)) {
      this.getDeliveryScheduleParams(params, callbackContext);
      return true;
    } else if (ACTION_SET_DELIVERY_SCHEDULE_SELECTION.equals(action)) {
      this.setDeliveryScheduleSelection(params, callbackContext);
      return true;
    } else if (ACTION_CLOSE_BOTTOM_SHEET_H5_CONTAINER.equals(action)) {
      this.closeBottomSheetH5Container(params, callbackContext);
      return true;
    } else if (ACTION_UPDATE_PAYMENT_METHODS.equals(action)) {
      this.updatePaymentMethods(params, callbackContext);
      return true;
    } else if (ACTION_UPDATE_PAYMENT_STATUS.equals(action)) {
      this.updatePaymentStatus(params, callbackContext);
      return true;
    }
    return false;
  }

  private void closeBottomSheetH5Container(String params, WVCallBackContext callbackContext) {
    try {
      // params is ignored here, and the page gets success once the native close call returns.
      LazCheckoutProviderUtils.closeCurrentBottonSheet();
      callbackContext.success();
    } catch (Throwable throwable) {
      callbackContext.error();
    }
  }

  private void getDeliveryScheduleParams(String params, WVCallBackContext callbackContext) {
    try {
      // If parsing yields null, the next getString throws and the catch reports error.
      JSONObject paramsObj = JSON.parseObject(params);
      String page = paramsObj.getString("page");
      // A missing or empty page falls back to checkout, so {"deliveryId":"7"} reads the checkout
      // slot params for id 7.
      if (TextUtils.isEmpty(page)) {
        page = "checkout";
      }
      String deliveryId = paramsObj.getString("deliveryId");
      String paramsJsonStr = null;
      // Any page other than checkout or deliveryInfo leaves paramsJsonStr null, which is then
      // reported as error.
      if ("checkout".equals(page)) {
        paramsJsonStr = LazCheckoutProviderUtils.readDeliverySlotParams(mContext, deliveryId);
      } else if ("deliveryInfo".equals(page)) {
        paramsJsonStr = LazDeliveryProviderUtils.readDeliveryInstructionParams(mContext, deliveryId);
      }
      // A null result from either reader is reported as error, not as an empty success.
      if (paramsJsonStr == null) {
        callbackContext.error();
      } else {
        callbackContext.success(paramsJsonStr);
      }
    } catch (Throwable throwable) {
      callbackContext.error();
    }
  }

  private void onDirectlyBuy(String params, WVCallBackContext callbackContext) {
    try {
      // The raw params string is passed on unparsed, tagged with a fixed source label.
      getCartServiceProvider().directlyBuy(mContext, params, "h5.jsbridge.directBuy");
      callbackContext.success();
    } catch (Throwable throwable) {
      callbackContext.error();
    }
  }

  private void onForceRefreshCart(String params, WVCallBackContext callbackContext) {
    try {
      // The empty string is the target when params is null or has no scrollTo key; a scrollTo key
      // with a null value passes null on.
      String scrollTo = "";
      if (params != null) {
        JSONObject paramsObj = JSON.parseObject(params);
        if (paramsObj != null && paramsObj.containsKey("scrollTo")) {
          scrollTo = paramsObj.getString("scrollTo");
        }
      }
      LazCartProviderUtils.notifyCartForceRefresh(scrollTo);
      callbackContext.success();
    } catch (Throwable throwable) {
      callbackContext.error();
    }
  }

  private void onCartCountChanged(String params, WVCallBackContext callbackContext) {
    try {
      // params is ignored, and the count is resynced through the provider rather than taken from
      // the page.
      getCartServiceProvider().forceSyncCartItemCount();
      callbackContext.success();
    } catch (Throwable throwable) {
      callbackContext.error();
    }
  }

  private void setDeliveryScheduleSelection(String params, WVCallBackContext callbackContext) {
    try {
      JSONObject paramsObj = JSON.parseObject(params);
      String page = paramsObj.getString("page");
      if (TextUtils.isEmpty(page)) {
        page = "checkout";
      }
      // If userCancel is absent, the call is treated as a selection, not a cancel.
      boolean isUserCancel = false;
      if (paramsObj.containsKey("userCancel")) {
        isUserCancel = paramsObj.getBoolean("userCancel");
      }
      if (isUserCancel) {
        // On cancel, every page other than checkout, including unknown page values, notifies the
        // delivery instruction side.
        if ("checkout".equals(page)) {
          LazCheckoutProviderUtils.notifyDeliverySlotCancel();
        } else {
          LazDeliveryProviderUtils.notifyDeliveryInstructionCancel();
        }
      } else {
        String deliveryId = paramsObj.getString("deliveryId");
        String selectedSlot = paramsObj.getString("selectedSlot");
        // On selection only checkout and deliveryInfo notify anything, and any other page still
        // gets success; {"page":"deliveryInfo","deliveryId":"3","selectedSlot":"a"} notifies a
        // delivery instruction change for id 3.
        if ("checkout".equals(page)) {
          LazCheckoutProviderUtils.notifyDeliverySlotChanged(deliveryId, selectedSlot);
        } else if ("deliveryInfo".equals(page)) {
          LazDeliveryProviderUtils.notifyDeliveryInstructionChanged(deliveryId, selectedSlot);
        }
      }
      callbackContext.success();
    } catch (Throwable throwable) {
      callbackContext.error();
    }
  }

  private void updatePaymentMethods(String params, WVCallBackContext callbackContext) {
    try {
      // The page's params string is forwarded as received.
      LazCheckoutProviderUtils.paymentMethodsUpdateShippingPage(params);
      callbackContext.success();
    } catch (Throwable throwable) {
      callbackContext.error();
    }
  }

  private void updatePaymentStatus(String params, WVCallBackContext callbackContext) {
    try {
      // The page's params string is forwarded as received.
      LazCheckoutProviderUtils.paymentMethodsSubmitShippingPage(params);
      callbackContext.success();
    } catch (Throwable throwable) {
      callbackContext.error();
    }
  }

  /**
   * This creates the provider on the first call and returns that same instance on every later
   * call.
   */
  public LazCartServiceProvider getCartServiceProvider() {
    if (cartServiceProvider == null) {
      cartServiceProvider = new LazCartServiceProvider();
    }
    return cartServiceProvider;
  }
}
