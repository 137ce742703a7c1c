/*
 * Starts a payment through an activity inside this app and reports its outcome to the JS caller.
 * tradePay checks the arguments and login state, keeps the invoke context, and registers a
 * one-shot local broadcast receiver. Only then does it launch the intent built by simplePay, so
 * the receiver exists before any result broadcast. On the first success or failure broadcast, the
 * receiver unregisters itself and passes the intent to handleAlipayResult. If that returns false,
 * the caller gets fail and a type -1 result is broadcast through notifyPayResult.
 */
package com.taobao.windmill.api.basic.alipay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.microsoft.clarity.jk0.d;
import com.microsoft.clarity.xi0.b;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;
import com.taobao.windmill.service.IWMLUserService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 唤起支付宝的JS api
 */
public class AlipayBridge extends JSBridge {
  private final String TAG = "AlipayBridge";
  private static final String ALIPAY_ACTION = "com.alipay.mobilepay.android";
  private static final String ALIPAY_PAY_RESULT_SUCESS_ACTION = "com.alipay.android.app.pay.ACTION_PAY_SUCCESS";
  private static final String ALIPAY_PAY_RESULT_FAILED_ACTION = "com.alipay.android.app.pay.ACTION_PAY_FAILED";
  private static final String SHARE_PAY_DATA = "sharepayData";
  private static final String PAY_URL = "payurl";
  private static final String SHARE_APP = "share_pp";
  private static final String BIZ_TYPE = "biz_type";
  private static final String DAIFU_USER_ID = "daifuUserId";
  private static final String PAY_USER_ID = "payerUserId";
  private static final String AMOUNT = "amount";
  private static final String CALLBACK_URL = "callback_url";
  private static final String MSP_PRE_LOAD = "msp_pre_load";
  private static final String CREATE_LIVE_CONNECTION = "create_live_connection";
  private static final String ALIPAY_SIGN_STR = "order_info";
  private static final String RESULT_INTENT_KEY = "cashDeskResult";

  private JSONObject querys;
  private JSInvokeContext context;
  private IWMLUserService userService;
  /**
   * Decides whether the launch intent carries the session token in extend_params; tradePay resets
   * it on every call and defaults it to true when the caller omits needSid.
   */
  private boolean needSid = true;

  // 处理支付宝返回的消息
  private boolean handleAlipayResult(Intent intent) {
    // A null intent or action returns false, which makes the receiver fail the call.
    if (null == intent) {
      return false;
    }

    String action = intent.getAction();
    if (null == action) {
      return false;
    }

    b cashDeskResult = new b(intent);
    HashMap<String, Object> result = new HashMap<String, Object>();
    result.put("resultCode", cashDeskResult.a);
    result.put("code", cashDeskResult.a);

    if (TextUtils.equals(action, ALIPAY_PAY_RESULT_SUCESS_ACTION)) {
      // Only a 9000 status with extra data present is parsed. A false or missing isJumpUrl
      // broadcasts result type 2 and returns without answering the JS caller, while a parse error
      // is logged and falls through to succeed.
      if ("9000".equals(cashDeskResult.a) && (cashDeskResult.c != null)) {
        try {
          JSONObject params = new JSONObject(cashDeskResult.c);
          boolean isJumpUrl = params.optBoolean("isJumpUrl");
          if (!isJumpUrl) {
            notifyPayResult(2, "fail_jump_other_url", null, cashDeskResult.c);
            return true;
          } else {
            result.put("msg", "支付成功");
          }
        } catch (Exception e) {
          Log.e(TAG, " error occur:" + e.getMessage());
        }
      } else if ("8000".equals(cashDeskResult.a)) {
        result.put("msg", "正在处理中");
      }
      // Every other status on the success action, including unmapped ones, still reaches succeed;
      // msg is set only for the two handled codes.
      context.succeed(result);
      return true;
    } else if (TextUtils.equals(action, ALIPAY_PAY_RESULT_FAILED_ACTION)) {
      if ("6001".equals(cashDeskResult.a)) {
        result.put("msg", "取消支付");
      } else if ("4000".equals(cashDeskResult.a)) {
        result.put("msg", "支付订单失败");
      } else if ("6002".equals(cashDeskResult.a)) {
        result.put("msg", "网络连接出错");
      } else if ("6004".equals(cashDeskResult.a)) {
        result.put("msg", "未知支付结果");
      }
      // Failure broadcasts also answer through succeed, not fail; the status code in the map tells
      // them apart, and unlisted codes get no msg.
      context.succeed(result);
      return true;
    }

    return false;
  }

  // 广播支付结果
  private void notifyPayResult(int resultType, String resultMsg) {
    notifyPayResult(resultType, resultMsg, null, null);
  }

  // 启动支付宝
  private void payWithAlipay(Intent intent) {
    intent.putExtra("_wml_task_adjustment", true);
    context.getContext().startActivity(intent);
  }

  // 注册支付宝回调广播
  private void registerAlipayBroadcast() {
    final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context.getContext());
    //支付宝backresult
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ALIPAY_PAY_RESULT_SUCESS_ACTION);
    intentFilter.addAction(ALIPAY_PAY_RESULT_FAILED_ACTION);
    localBroadcastManager.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Unregistering first makes the receiver one-shot, so it never fires twice and a later
        // tradePay registers a fresh one.
        localBroadcastManager.unregisterReceiver(this);   // 解注册
        if (!handleAlipayResult(intent)) {
          notifyPayResult(-1, "error_alipay_callback_result");
          AlipayBridge.this.context.fail(new HashMap<String, Object>());
        }
      }
    }, intentFilter);
  }

  // 组装支付信息并调起支付宝
  private void simplePay(String orderStr) {
    Intent intent = new Intent();
    // Restricting the intent to this app's own package makes the action resolve only to an
    // activity inside the app.
    intent.setPackage(context.getContext().getPackageName());
    intent.setAction(ALIPAY_ACTION);
    intent.putExtra(ALIPAY_SIGN_STR, orderStr == null ? "" : orderStr);

    intent.putExtra(CREATE_LIVE_CONNECTION, true);
    intent.putExtra(MSP_PRE_LOAD, true);
    intent.putExtra(CALLBACK_URL, "http://orders.example/list.htm?OrderListType=total_orders");

    if (needSid) {
      JSONObject extendParams = new JSONObject();
      try {
        extendParams.put("user_token_type", "tbsid");
        extendParams.put("user_token", userService != null ? userService.getSid() : "");

      } catch (JSONException e) {
        e.printStackTrace();
      }

      intent.putExtra("extend_params", extendParams.toString());
    }

    payWithAlipay(intent);
  }

  @JSBridgeMethod
  public void tradePay(Map<String, String> params, JSInvokeContext context) {

    // Invalid input returns without any callback, so the JS side gets no answer.
    if (params.size() == 0 || context == null || context.getContext() == null) {
      Log.e(TAG, ":param error");
      return;
    }

    HashMap<String, Object> map = new HashMap<>();
    userService = WMLServiceManager.getService(IWMLUserService.class);
    // A missing user service skips the login check; only a service reporting logged-out blocks the
    // call.
    if (userService != null && !userService.isLogin()) {
      map.put("msg", "Please login, warning from windmill tradePay API.");
      context.sendResult(Status.NOT_SUPPORTED, map);
      return;
    }
    this.context = context;
    // Wrapping the string map in a JSONObject allows optString and optBoolean; a missing orderStr
    // becomes an empty string and is rejected below.
    JSONObject arg = new JSONObject(params);
    String order = arg.optString("orderStr");
    if (arg.has("needSid")) {
      needSid = arg.optBoolean("needSid");
    } else {
      needSid = true;
    }
    if (TextUtils.isEmpty(order)) {
      map.put("code", "-1");
      map.put("msg", "order is:" + order);
      context.fail(map);
      return;
    }
    registerAlipayBroadcast();  // 注册广播
    simplePay(order);  // 调起支付宝
  }

  private void notifyPayResult(int resultType, String resultMsg, String nextUrl, String moreParams) {
    Intent intentResult = new Intent();
    intentResult.setAction("cash_desk_pay_result_action");
    intentResult.putExtra("resultType", resultType);
    intentResult.putExtra("resultMsg", resultMsg);
    intentResult.putExtra("nextUrl", nextUrl);
    intentResult.putExtra("moreParams", moreParams);
    // A one-way local broadcast carrying the type, message and optional next URL and extra data;
    // the receiver in this class filters other actions, so it never hears this one.
    LocalBroadcastManager.getInstance(d.b()).sendBroadcast(intentResult);
  }
}
