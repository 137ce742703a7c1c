/*
 * Exposes page navigation to scripts running in a mini program container. Each bridge method runs
 * on the UI thread and checks its params map. It then checks that the invoking context is an
 * IWMLContext, fetches that context's Router and turns the request into one Router call, answering
 * through the JSInvokeContext with succeed, callError or a status. open and close forward to push
 * and pop. The two mini-program methods instead go through an IWMLNavigatorService when one is
 * available, and navigateBackMiniProgram can fall back to returning a result to the launching
 * Activity.
 */
package com.taobao.windmill.bundle.container.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.common.IWMLCallback;
import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.router.AnimType;
import com.taobao.windmill.bundle.container.router.BackStack;
import com.taobao.windmill.bundle.container.router.Router;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;
import com.taobao.windmill.service.IWMLNavigatorService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so every call reads the router fresh from the invoking context. A null router
 * or a context that is not an IWMLContext is reported as an INVALID_OPERATION error instead of
 * being thrown.
 */
public class Navigator extends ContainerBaseBridge {

    /**
     * push，可传统，可二楼
     */
    @JSBridgeMethod(uiThread = true)
    public void push(Map<String, Object> params, final JSInvokeContext context) {
        // A null or empty map is rejected before the context check, so even a call from outside a
        // mini program that has no params reports PARAM_ERROR.
        if (params == null || params.isEmpty()) {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, WMLError.ErrorType.PARAM_ERROR.errorMsg);
            return;
        }

        // The Router is reached only through IWMLContext; any other Android context means the call
        // did not come from inside a mini program page.
        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }
            // url must already be a String, because the cast does not convert other types; a
            // missing key gives null, which the isEmpty test below rejects.
            String spm = (String) params.get("url");
            String animationType = null;
            if (params.containsKey("animationType")) {
                // String.valueOf accepts any value type; a key that is present but holds null
                // becomes the text "null", which then fails the secondFloor test and opens a
                // normal page.
                animationType = String.valueOf(params.get("animationType"));
            }
            if (!TextUtils.isEmpty(spm)) {
                // Only the exact value "secondFloor" picks the second-floor transition; an absent
                // or any other animationType opens the url as an ordinary page.
                if (!TextUtils.isEmpty(animationType) && TextUtils.equals(animationType, "secondFloor")) {
                    router.pushSecondFloor(spm);
                } else {
                    router.openPage(spm);
                }
                // Success is sent as soon as the router call returns; the router's own outcome is
                // not inspected.
                context.succeed("");
            } else {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数url");
            }

        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    @JSBridgeMethod(uiThread = true)
    public void pushInApp(Map<String, Object> params, final JSInvokeContext context) {
        if (params == null || params.isEmpty()) {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, WMLError.ErrorType.PARAM_ERROR.errorMsg);
            return;
        }

        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }
            String spm = (String) params.get("url");
            if (!TextUtils.isEmpty(spm)) {
                router.openPageInApp(spm);
                context.succeed("");
            } else {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数url");
            }

        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }

    }

    /**
     * 与push类似
     */
    @JSBridgeMethod(uiThread = true)
    public void open(Map<String, Object> params, final JSInvokeContext context) {
        // Shares push's rules in full, including the secondFloor animation switch.
        this.push(params, context);
    }

    @JSBridgeMethod(uiThread = true)
    public void redirectTo(Map<String, Object> params, final JSInvokeContext context) {
        if (params == null || params.isEmpty()) {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, WMLError.ErrorType.PARAM_ERROR.errorMsg);
            return;
        }

        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }
            String spm = (String) params.get("url");
            if (!TextUtils.isEmpty(spm)) {
                router.redirectTo(spm);
                context.succeed("");
            } else {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数url");
            }

        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }


    @JSBridgeMethod(uiThread = true)
    public void pop(Map<String, Object> params, final JSInvokeContext context) {
        // An empty map passes this test, but it then fails the delta parse below, because a
        // missing delta becomes the text "null"; in effect delta is required.
        if (params == null) {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, WMLError.ErrorType.PARAM_ERROR.errorMsg);
            return;
        }
        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }
            int delta = 0;
            // Cast straight to String here, unlike push, which converts with String.valueOf.
            String animationType = (String) params.get("animationType");


            try {
                // delta may arrive as a number or as a numeric string, since both become text
                // first; a fractional value such as 2.0 gives "2.0", which parseInt rejects.
                delta = Integer.parseInt(String.valueOf(params.get("delta")));
            } catch (Exception e) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "ERROR DELTA PARAMS");
                return;
            }

            int routeSize = router.getStackSize();
            // delta must leave at least one page on the stack: with 4 pages, values 0 to 3 pass
            // and 4 is rejected. A delta of 0 is then treated as 1.
            if (delta < 0 || delta >= routeSize) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "ERROR DELTA PARAMS: " + delta);
                return;
            } else if (delta == 0) {
                delta = 1;
            }

            // With animationType "secondFloor", delta is ignored and only popSecondFloor runs.
            if (TextUtils.isEmpty(animationType) || !TextUtils.equals(animationType, "secondFloor")) {
                // Delta 1 is a plain pop. A larger delta is turned into a target index counted
                // from the stack bottom: with routeSize 5 and delta 3, popTo receives 5 - 3 - 1 =
                // 1, so the pages at 0 and 1 remain.
                if (delta == 1) {
                    router.pop();
                } else if (delta > 1) {
                    // 回退delta层，传入目标页面在栈中的位置
                    router.popTo(AnimType.POP, routeSize - delta - 1);
                } else {
                    context.sendStatus(Status.FAILED);
                }

            } else {
                router.popSecondFloor();
            }

            // Reached after every branch above, so the script is told of success once the router
            // call has been made.
            context.succeed("");

        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }

    }

    @JSBridgeMethod(uiThread = true)
    public void close(Map<String, Object> params, final JSInvokeContext context) {
        // Uses pop's validation, so close also needs a usable delta.
        this.pop(params, context);
    }

    @JSBridgeMethod(uiThread = true)
    public void popToHome(Map<String, Object> params, final JSInvokeContext context) {
        // Takes no parameters, so params is never examined and a null map is accepted.
        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }

            router.popToHome();

            context.succeed("");

        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    @JSBridgeMethod(uiThread = true)
    public void reloadPage(Map<String, Object> params, final JSInvokeContext context) {
        // Like popToHome, it needs no parameters and asks the router to reload the current page.
        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }

            router.reload();

            context.succeed("");

        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }


    @JSBridgeMethod(uiThread = true)
    public void getBackStack(Map<String, Object> params, final JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }
            // The stack goes back under "data" as its toString text. A missing stack gives an
            // empty string, so callers always find the key.
            BackStack backStack = router.getBackStack();
            Map<String, String> result = new HashMap<>();
            if (backStack != null) {
                result.put("data", backStack.toString());
            } else {
                result.put("data", "");
            }
            context.succeed(result);
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    @JSBridgeMethod(uiThread = true)
    public void switchTab(Map<String, Object> params, final JSInvokeContext context) {
        if (params == null || params.isEmpty()) {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, WMLError.ErrorType.PARAM_ERROR.errorMsg);
            return;
        }

        if (context.getContext() instanceof IWMLContext) {
            Router router = ((IWMLContext) context.getContext()).getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }
            String spm = (String) params.get("url");

            if (!TextUtils.isEmpty(spm)) {
                // switchTab returns a negative value when no tab matches the url; zero or more
                // counts as success.
                int value = router.switchTab(spm);
                if (value >= 0) {
                    context.succeed("");
                } else {
                    callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "url对应页面不存在");
                }
            } else {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数url");
            }

        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    @JSBridgeMethod(uiThread = true)
    public void openMessagePage(Map<String, Object> params, final JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext iwmlContext = (IWMLContext) context.getContext();
            Router router = iwmlContext.getRouter();
            if (router == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "获取不到router");
                return;
            }
            AppInfoModel appInfoModel = iwmlContext.getAppInfo();
            // The message page url comes from the app info, and each link of the chain is
            // null-checked, so missing info becomes an error reply instead of a crash.
            if (appInfoModel != null && appInfoModel.appInfo != null && !TextUtils.isEmpty(appInfoModel.appInfo.messageUrl)) {
                router.openPage(appInfoModel.appInfo.messageUrl);
                context.succeed(null);
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "无法获取到消息Url, 打开失败");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    @JSBridgeMethod(uiThread = true)
    public void navigateBackMiniProgram(Map<String, Object> param, final JSInvokeContext context) {
        if (param == null || param.isEmpty()) {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, WMLError.ErrorType.PARAM_ERROR.errorMsg);
            return;
        }
        // When a navigator service is available it handles the call entirely: its boolean result
        // chooses between success and NOT_SUPPORTED, and the Activity fallback below is skipped.
        IWMLNavigatorService navigatorService = WMLServiceManager.getService(IWMLNavigatorService.class);
        if (null != navigatorService) {
            if (navigatorService.navigateBackMiniProgram(context.getContext(), param)) {
                context.succeed("");
            } else {
                context.sendStatus(Status.NOT_SUPPORTED);
            }
            return;
        }

        // extraData is optional; when absent it stays null and is still placed in the result
        // bundle.
        Object extraData = null;
        if (param.containsKey("extraData")) {
            extraData = param.get("extraData");
        }

        if (context.getContext() instanceof Activity) {
            // The fallback applies only when this Activity was started with the wmlNavRequestKey
            // extra equal to 12131; the default of 0 used when the extra is absent never matches.
            if (((Activity) context.getContext()).getIntent().getIntExtra("wmlNavRequestKey", 0) == 12131) {
                // The result intent carries extraData under _wml_extra_data and is set with
                // RESULT_OK before the Activity finishes, so the launching Activity receives it
                // through its activity-result callback.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // extraData must be Serializable for this cast to succeed; a null value passes the
                // cast unchanged.
                bundle.putSerializable("_wml_extra_data", (Serializable) extraData);
                intent.putExtras(bundle);
                ((Activity) context.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity) context.getContext()).finish();
                context.succeed("");
                return;
            }
        }
        // Any other context, or a request key that does not match, ends here as NOT_SUPPORTED.
        context.sendStatus(Status.NOT_SUPPORTED);
    }

    @JSBridgeMethod(uiThread = true)
    public void navigateToMiniProgram(Map<String, Object> param, final JSInvokeContext context) {
        if (param == null || param.isEmpty()) {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, WMLError.ErrorType.PARAM_ERROR.errorMsg);
            return;
        }

        // Only the presence of the appId key in param is checked here.
        if (param.containsKey("appId")) {
            String appId = (String) param.get("appId");
        } else {
            callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数appId");
            return;
        }

        // If no IWMLNavigatorService is obtained from this lookup, the call is reported as not
        // supported.
        IWMLNavigatorService navigatorService = com.microsoft.clarity.gj0.b.f().g(IWMLNavigatorService.class);

        if (null != navigatorService) {
            // The app id passed on is the value under appId in context.pendingData, while the
            // whole param map is forwarded as well. The script is answered later, from the
            // callback.
            navigatorService.navigateToMiniProgram(context.getContext(), (String) context.pendingData.get("appId"), param, new IWMLCallback<Boolean>() {

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // Error codes map to replies: -1 and any code not listed become FAILED with a
                    // message, -3 becomes PARAM_ERR, and -4 becomes USER_CANCELED with no message.
                    if (TextUtils.equals(errorCode, "-1")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("message", "无跳转该小程序权限: " + errorMsg);
                        context.sendResult(Status.FAILED, map);
                    } else if (TextUtils.equals(errorCode, "-3")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("message", "参数错误： " + errorMsg);
                        context.sendResult(Status.PARAM_ERR, map);
                    } else if (TextUtils.equals(errorCode, "-4")) {
                        context.sendStatus(Status.USER_CANCELED);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("message", "跳转小程序失败: " + errorMsg);
                        context.sendResult(Status.FAILED, map);
                    }
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(Boolean model) {
                    // A true result succeeds with no payload; false becomes an INVALID_OPERATION
                    // error.
                    if (model) {
                        context.succeed(null);
                    } else {
                        callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "跳转小程序失败");
                    }
                }
            });
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法暂不支持~");
        }
    }
}
