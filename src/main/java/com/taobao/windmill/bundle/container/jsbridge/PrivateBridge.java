/*
 * Attaches monitoring dimensions and measures sent by a script to the page now shown.
 * addProperties finds the current fragment through the router and requires it to be a
 * WMLBaseFragment whose page id equals the pageId sent. Only then are the dimensionValues and
 * measureValues maps passed on, so a call aimed at a page that is no longer current is refused
 * instead of tagging the wrong page.
 */
package com.taobao.windmill.bundle.container.jsbridge;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.router.Router;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.Map;

public class PrivateBridge extends ContainerBaseBridge {

    /**
     * 添加监控属性
     */
    @JSBridgeMethod(uiThread = true)
    public void addProperties(Map<String, Object> params, final JSInvokeContext context) {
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
            Fragment fragment = router.getCurrentFragment();
            if (fragment instanceof WMLBaseFragment) {
                // pageId is required only after the page type has been confirmed, so a wrong page
                // type is reported before a missing id.
                if (params.get("pageId") == null) {
                    callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "缺少必要的字段pageId");
                    return;
                }
                String pageId = (String) params.get("pageId");
                WMLBaseFragment wmlBaseFragment = (WMLBaseFragment) fragment;
                // The comparison starts from the sent id, which the check above has made non-null;
                // a fragment returning null for its own id simply does not match.
                if (pageId.equals(wmlBaseFragment.getPageId())) {
                    try {
                        // Either map may be absent, and with both absent the call still succeeds.
                        // The cast checks only that the value is a Map, not the types of its
                        // entries.
                        if (params.get("dimensionValues") != null) {
                            wmlBaseFragment.addMonitorDimension((Map<String, String>) params.get("dimensionValues"));
                        }
                        if (params.get("measureValues") != null) {
                            wmlBaseFragment.addMonitorMeasure((Map<String, String>) params.get("measureValues"));
                        }
                        context.succeed(null);
                    } catch (Exception e) {
                        // Any exception from either call is logged and reported as a single
                        // conversion error. If the dimension call had already run, its values stay
                        // added.
                        Log.e("PrivateBridge", "dimensionValues parse error", e);
                        callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "dimensionValues或measureValues类型转换失败");
                    }
                } else {
                    callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "pageId与当前页面不匹配");
                }
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "页面类型错误");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

}
