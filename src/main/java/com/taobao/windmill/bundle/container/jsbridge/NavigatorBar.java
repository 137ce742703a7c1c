/*
 * Exposes navigation-bar operations to JavaScript: each annotated method runs on the UI thread
 * with a parameter map and a JSInvokeContext, finds the page's current nav bar through the context
 * when it is an IWMLContext, acts on it directly or through the shared IWMLNavBarService, and then
 * reports back through the invoke context. Replies come in three forms: succeed on success, a
 * NOT_SUPPORTED status (usually with a message) when the bar or service declines, and callError
 * with the INVALID_OPERATION code when the context is not an IWMLContext or no bar exists. The
 * item setters register click listeners that later either dispatch a named JS event or open a page
 * through the context's router.
 */
package com.taobao.windmill.bundle.container.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.qj0.a;
import com.taobao.windmill.WMLServiceManager;
import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.frame.INavBarFrame;
import com.taobao.windmill.bundle.container.frame.NavigatorBarAnimType;
import com.taobao.windmill.bundle.container.widget.navbar.IAttentionAction;
import com.taobao.windmill.bundle.container.widget.navbar.IDrawerAction;
import com.taobao.windmill.bundle.container.widget.navbar.ITagAction;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;
import com.taobao.windmill.service.IWMLNavBarService;
import com.taobao.windmill.service.IWMLUserTrackService;

import java.util.HashMap;
import java.util.Map;

/**
 * 导航栏相关接口
 */
public class NavigatorBar extends ContainerBaseBridge {

    private final String DRAWER_KEY = "drawerList";
    private final String ACTIONSHEET_KEY = "menuList";
    private final String MENU_EXTRA = "menuExtra";
    /**
     * Looked up once when the bridge is created and shared by every method that needs
     * service-level nav bar changes (show, hide, titles, backgrounds, text style, left and right
     * items); the direct INavBarBridge calls such as showMenu or hideLoading do not go through it.
     */
    private IWMLNavBarService mNavBarService = WMLServiceManager.getService(IWMLNavBarService.class);

    /**
     * Returns the current nav bar only when the invoke context's Android Context is an
     * IWMLContext, and null otherwise, so callers cannot tell a foreign container from a page
     * without a bar; both cases end in the same "导航栏不存在" error in closeDrawer and openDrawer.
     */
    private INavBarBridge getNavBar(JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            return ((IWMLContext) context.getContext()).getCurrentNavBar();
        }

        return null;
    }

    /**
     * 关闭drawer
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void closeDrawer(Map<String, Object> params, JSInvokeContext context) {
        // The INavBarBridge returned by getNavBar is assigned to an INavBarFrame here, so the
        // bridge type is usable wherever the frame type is expected, which is what gives access to
        // getAction.
        INavBarFrame currentNavBar = getNavBar(context);
        if (currentNavBar != null) {
            // The drawer is an optional capability looked up by interface; a null action means
            // this bar has no drawer, which is reported as NOT_SUPPORTED rather than as an error.
            IDrawerAction action = currentNavBar.getAction(IDrawerAction.class);
            if (action != null) {
                action.closeDrawer();
                context.succeed(null);
            } else {
                // Unlike openDrawer, which sends only the NOT_SUPPORTED status, this reply carries
                // a message map as well, so JS callers get different payloads for the two drawer
                // calls.
                Map<String, Object> result = new HashMap<>();
                result.put("message", "当前容器不支持该方法调用");
                context.sendResult(Status.NOT_SUPPORTED, result);
            }

        } else {
            // A missing nav bar and a non-IWMLContext container both land here, because getNavBar
            // folds them into a single null.
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
        }

    }

    /**
     * 获取导航栏高度
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @JSBridgeMethod(uiThread = true)
    public void getHeight(Map<String, Object> params, JSInvokeContext context) {
        // Here the container check and the bar check are separate, so JS can tell "wrong
        // container" (当前容器不支持该方法调用) apart from "no bar on this page" (无法获取当前页面导航栏高度).
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarFrame currentNavBar = wmlContext.getCurrentNavBar();
            if (currentNavBar != null) {
                Map<String, Object> data = new HashMap<>();
                // The height is turned into a string by concatenation, so a bar height of 48 is
                // returned as {"data": "48"}, not as a number.
                data.put("data", currentNavBar.getBarHeight() + "");
                context.succeed(data);
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "无法获取当前页面导航栏高度");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }

    }

    @JSBridgeMethod(uiThread = true)
    public void getStatusBarHeight(Map<String, Object> params, JSInvokeContext context) {
        // The IWMLContext check only gates the call; the value itself is computed from the plain
        // Android Context.
        if (context.getContext() instanceof IWMLContext) {
            Map<String, Object> data = new HashMap<>();
            // Whatever a.u returns for the context is stringified the same way as in getHeight and
            // put under "data".
            data.put("data", a.u(context.getContext()) + "");
            context.succeed(data);
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * hasIndexBadge
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void hasIndexBadge(Map<String, Object> params, JSInvokeContext context) {
        // Reports whether the current bar shows an index badge; the lookup order (container check,
        // then bar check with an early return) is the same one used by the badge and item methods
        // below.
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                return;
            }
            boolean result = navBar.hasIndexBadge();
            Map<String, Object> data = new HashMap<>();
            // Unlike the height methods, the flag is put in as a Boolean, so JS receives {"data":
            // true} or {"data": false} rather than a string.
            data.put("data", result);
            context.succeed(data);
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }

    }

    /**
     * 隐藏导航栏
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void hide(Map<String, Object> params, JSInvokeContext context) {
        // Hides the current bar, optionally animated; the animation choice is built from two
        // optional params before the service is asked to do the work.
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar != null) {
                String animationType = null;
                String animation = null;
                // Values are read with toString, so both a JS boolean true and the string "true"
                // for "animation" end up as "true" below.
                if (params.containsKey("animationType")) {
                    animationType = params.get("animationType").toString();
                }
                if (params.containsKey("animation")) {
                    animation = params.get("animation").toString();
                }
                NavigatorBarAnimType animType = NavigatorBarAnimType.NULL;
                // Animation is used only when "animation" is "true"; then "alpha" gives ALPHA,
                // "translate" gives TRANS and any other or missing type gives OTHER. For example
                // {"animation": true, "animationType": "fade"} yields OTHER, while
                // {"animationType": "alpha"} with no "animation" yields NULL.
                if ("true".equals(animation)) {
                    if ("alpha".equals(animationType)) {
                        animType = NavigatorBarAnimType.ALPHA;
                    } else if ("translate".equals(animationType)) {
                        animType = NavigatorBarAnimType.TRANS;
                    } else {
                        animType = NavigatorBarAnimType.OTHER;
                    }
                }
                // A false return from the service means it could not hide this bar, which is
                // reported as NOT_SUPPORTED, not as an error.
                boolean showResult = mNavBarService.hideNavBar(navBar, animType);
                if (showResult) {
                    context.succeed(null);
                } else {
                    Map<String, Object> result = new HashMap<>();
                    result.put("message", "当前容器不支持该方法调用");
                    context.sendResult(Status.NOT_SUPPORTED, result);
                }
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 隐藏导航栏menu
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void hideMenu(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar != null) {
                // The bar itself decides whether the menu can be hidden; false is passed back as
                // NOT_SUPPORTED with a message.
                boolean hideResult = navBar.hideMenu();
                if (hideResult) {
                    context.succeed(null);
                } else {
                    Map<String, Object> result = new HashMap<>();
                    result.put("message", "当前容器不支持该方法调用");
                    context.sendResult(Status.NOT_SUPPORTED, result);
                }
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 隐藏导航加载动画
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void hideNavigationBarLoading(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar != null) {
                // Same flow as hideMenu: a false return from hideLoading becomes NOT_SUPPORTED,
                // while a missing bar or foreign container becomes an INVALID_OPERATION error.
                boolean hideResult = navBar.hideLoading();
                if (hideResult) {
                    context.succeed(null);
                } else {
                    Map<String, Object> result = new HashMap<>();
                    result.put("message", "当前容器不支持该方法调用");
                    context.sendResult(Status.NOT_SUPPORTED, result);
                }
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 打开drawer
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void openDrawer(Map<String, Object> params, JSInvokeContext context) {
        // Mirrors closeDrawer: getNavBar returns null both for a foreign container and for a
        // missing bar, so both give the "导航栏不存在" error.
        INavBarFrame currentNavBar = getNavBar(context);
        if (currentNavBar != null) {
            IDrawerAction action = currentNavBar.getAction(IDrawerAction.class);
            if (action != null) {
                action.openDrawer();
                context.succeed(null);
            } else {
                // Only the status is sent here, with no message map, unlike the other
                // NOT_SUPPORTED replies in this bridge.
                context.sendStatus(Status.NOT_SUPPORTED);
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
        }

    }

    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void resetIndexBadge(Map<String, Object> params, JSInvokeContext context) {
        // Resets the index badge on the current bar; the bar is looked up and checked with an
        // early return before any work is done.
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                return;
            }
            // A false result is treated as a failed operation and reported through callError with
            // "操作失败", not as NOT_SUPPORTED, which separates badge failures from unsupported
            // containers.
            boolean result = navBar.resetIndexBadge();
            if (result) {
                context.succeed(null);
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "操作失败");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }

    }

    /**
     * scaleIndexBadge
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void scaleIndexBadge(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                return;
            }
            // Same contract as resetIndexBadge: a missing bar or a false return from
            // scaleIndexBadge both go through callError, with different messages.
            boolean result = navBar.scaleIndexBadge();
            if (result) {
                context.succeed(null);
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "操作失败");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }

    }

    /**
     * 设置ActionSheet
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void setActionSheet(Map<String, Object> params, JSInvokeContext context) {
        Context ctx = context.getContext();
        if (ctx instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) ctx;
            // The whole parameter map is handed to the context unchanged; the current nav bar is
            // not consulted, so this succeeds even on a page with no bar.
            wmlContext.setActionSheet(params);
            context.succeed(null);
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 设置drawer
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void setDrawer(Map<String, Object> params, JSInvokeContext context) {
        Context ctx = context.getContext();
        if (ctx instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) ctx;
            // Like setActionSheet, the full map goes to the context as drawer info and the call
            // succeeds without checking for a bar or a drawer action.
            wmlContext.setDrawerInfo(params);
            context.succeed(null);
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }

    }

    /**
     * 设置Navigationbar左按钮
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void setLeftItem(Map<String, Object> params, JSInvokeContext context) {
        // Adds one left-side item: an icon button when "icon" is non-empty, otherwise a text item
        // when "text" is non-empty, and nothing when both are empty; what a click does depends on
        // whether "url" is set.
        if (context.getContext() instanceof IWMLContext) {
            final IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                return;
            }
            // The params are cast straight to String, so each of these keys must hold a string or
            // be absent; an absent key gives null, which TextUtils.isEmpty treats as empty.
            String icon = (String) params.get("icon");
            String text = (String) params.get("text");
            // url, event and wmlContext are final because the anonymous click listeners below
            // capture them and run after this method has returned.
            final String url = (String) params.get("url");
            final String event = (String) params.get("event");
            boolean buttonResult = false;
            boolean textResult = false;
            // With no url, a click dispatches the JS event named by "event" back through this
            // invoke context; with a url, a click opens that page through the context's router
            // instead.
            if (TextUtils.isEmpty(url)) {
                if (!TextUtils.isEmpty(icon)) {
                    // The service methods take the IWMLContext from the container.context package,
                    // so the context object must implement that type as well or this cast throws
                    // ClassCastException.
                    buttonResult = mNavBarService.addLeftButton(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.dispatchEvent(event, null);
                        }
                    });
                } else if (!TextUtils.isEmpty(text)) {
                    textResult = mNavBarService.addLeftText(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.dispatchEvent(event, null);
                        }
                    });
                }
            } else {
                // Here the url is set, so both the icon and the text variants open the same page
                // on click and the "event" value is ignored.
                if (!TextUtils.isEmpty(icon)) {
                    buttonResult = mNavBarService.addLeftButton(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wmlContext.getRouter().openPage(url);
                        }
                    });
                } else if (!TextUtils.isEmpty(text)) {
                    textResult = mNavBarService.addLeftText(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, text, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wmlContext.getRouter().openPage(url);
                        }
                    });
                }
            }

            // Each result flag stays false unless its branch ran and the service accepted the
            // item, so empty icon and text, or a refusal from the service, both end as
            // NOT_SUPPORTED.
            if (!buttonResult && !textResult) {
                Map<String, Object> result = new HashMap<>();
                result.put("message", "当前容器不支持该方法调用");
                context.sendResult(Status.NOT_SUPPORTED, result);
            } else {
                context.succeed(null);
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 设置导航栏样式
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void setNavigationBar(Map<String, Object> params, JSInvokeContext context) {
        // Applies several optional style changes in a fixed order (background, text style, favor
        // style, title, subtitle, reset) and skips any whose parameter is empty.
        if (context.getContext() instanceof IWMLContext) {
            INavBarFrame navBar = ((IWMLContext) context.getContext()).getCurrentNavBar();
            if (navBar == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                return;
            }
            // Every style key is cast to String, so non-string values here throw
            // ClassCastException before anything is applied.
            String backgroundColor = (String) params.get("backgroundColor");
            String backgroundBg = (String) params.get("backgroundBg");
            String barTextStyle = (String) params.get("barTextStyle");
            String title = (String) params.get("title");
            // The title icon is read from the "image" key, unlike setTitle, which reads it from
            // "icon".
            String titleIcon = (String) params.get("image");
            String subTitleIcon = (String) params.get("subTitleIcon");
            String subTitleText = (String) params.get("subTitleText");
            String favorStyle = (String) params.get("favorStyle");

            // 设置navbar 背景
            if (!TextUtils.isEmpty(backgroundBg)) {
                // A background image wins over a colour: when both are given, only backgroundBg is
                // applied.
                mNavBarService.setNavBarBg(navBar, backgroundBg);
            } else if (!TextUtils.isEmpty(backgroundColor)) {
                mNavBarService.setNavBarBgColor(navBar, backgroundColor);
            }

            // 设置navBar字体颜色
            if (!TextUtils.isEmpty(barTextStyle)) {
                // Each non-empty barTextStyle is counted under the same key that setStyle uses,
                // with the raw value before it is mapped.
                IWMLUserTrackService trackService = WMLServiceManager.getService(IWMLUserTrackService.class);
                trackService.trackCounter("Windmill", "api-setStyle-barTextStyle", 1, barTextStyle);
                // "black" is mapped to "dark" and "white" to "light"; any other value, such as
                // "dark" itself, is passed through unchanged.
                if (TextUtils.equals(barTextStyle, "black")) barTextStyle = "dark";
                else if (TextUtils.equals(barTextStyle, "white")) barTextStyle = "light";
                mNavBarService.setNavBarTextStyle(navBar, barTextStyle);
            }

            // 设置关注样式
            if (!TextUtils.isEmpty(favorStyle)) {
                // The favor style is applied only when the bar offers an IAttentionAction;
                // otherwise it is skipped silently and does not affect the reply.
                IAttentionAction attentionAction = navBar.getAction(IAttentionAction.class);
                if (null != attentionAction) {
                    ((com.microsoft.clarity.rj0.a) attentionAction).g(favorStyle);
                }
            }

            // 设置主标题icon或title
            if (!TextUtils.isEmpty(titleIcon)) {
                // An icon title wins over a text title, following the same rule as the background.
                mNavBarService.setTitleIcon(navBar, titleIcon);
            } else if (!TextUtils.isEmpty(title)) {
                mNavBarService.setTitle(navBar, title);
            }

            // 如有需要 设置副标题
            if (!TextUtils.isEmpty(subTitleIcon) || !TextUtils.isEmpty(subTitleText)) {
                // Both subtitle values are passed even when only one is set, so one of them may be
                // null; bars without an ITagAction skip this step.
                ITagAction tagAction = navBar.getAction(ITagAction.class);
                if (null != tagAction) {
                    tagAction.setSubTitle(subTitleText, subTitleIcon);
                }

            }

            // "reset" must be a Boolean when present; a missing key counts as false. It is applied
            // after the background steps, so a reset in the same call comes after any background
            // set above.
            Boolean reset = (Boolean) params.get("reset");
            if (null != reset && reset) {
                mNavBarService.resetNavBarBg(navBar);
            }

            // This method succeeds whatever the service returned for each step, unlike setStyle,
            // which reports NOT_SUPPORTED when nothing was applied.
            context.succeed(null);
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    @JSBridgeMethod(uiThread = true)
    public void setStatusBarStyle(Map<String, Object> params, JSInvokeContext context) {
    }

    /**
     * 设置Navigationbar右按钮
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void setRightItem(Map<String, Object> params, JSInvokeContext context) {
        // Adds right-side items either from an "items" array or from the single top-level icon,
        // text, url and event params; when "items" is present the top-level values are not used.
        if (context.getContext() instanceof IWMLContext) {
            final IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                return;
            }
            String icon = (String) params.get("icon");
            String text = (String) params.get("text");
            final String url = (String) params.get("url");
            final String event = (String) params.get("event");
            // "items" must be a fastjson JSONArray when present; each entry is read as a
            // JSONObject with the same four keys as the single-item form.
            JSONArray items = (JSONArray) params.get("items");

            boolean buttonResult = false;
            boolean textResult = false;
            // Each entry follows the same rules as the single form: icon before text, with a url
            // meaning "open the page" and no url meaning "dispatch the event". The flags are
            // overwritten per entry, so after the loop each one holds the result of the last entry
            // that took its branch; for example, with icon items A then B where B is refused,
            // buttonResult ends false.
            if (null != items) {
                for (int i = 0; i < items.size(); i++) {
                    JSONObject obj = items.getJSONObject(i);
                    // The outer icon and text variables are reused for each entry, so after the
                    // loop they hold the last entry's values.
                    icon = obj.getString("icon");
                    text = obj.getString("text");
                    // Per-entry copies are needed because each listener must capture its own url
                    // and event; reusing the outer url and event would make every item act like
                    // the top-level params.
                    final String itemUrl = obj.getString("url");
                    final String itemEvent = obj.getString("event");
                    if (TextUtils.isEmpty(itemUrl)) {
                        if (!TextUtils.isEmpty(icon)) {
                            buttonResult = mNavBarService.addRightButton(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, icon, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.dispatchEvent(itemEvent, null);
                                }
                            });
                        } else if (!TextUtils.isEmpty(text)) {
                            textResult = mNavBarService.addRightText(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, text, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.dispatchEvent(itemEvent, null);
                                }
                            });
                        }
                    } else {
                        if (!TextUtils.isEmpty(icon)) {
                            buttonResult = mNavBarService.addRightButton(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, icon, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    wmlContext.getRouter().openPage(itemUrl);
                                }
                            });
                        } else if (!TextUtils.isEmpty(text)) {
                            textResult = mNavBarService.addRightText(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, text, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    wmlContext.getRouter().openPage(itemUrl);
                                }
                            });
                        }
                    }

                }
            } else {
                // Without "items" this path behaves exactly like setLeftItem, only adding to the
                // right side of the bar.
                if (TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(icon)) {
                        buttonResult = mNavBarService.addRightButton(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, icon, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.dispatchEvent(event, null);
                            }
                        });
                    } else if (!TextUtils.isEmpty(text)) {
                        textResult = mNavBarService.addRightText(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, text, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.dispatchEvent(event, null);
                            }
                        });
                    }
                } else {
                    if (!TextUtils.isEmpty(icon)) {
                        buttonResult = mNavBarService.addRightButton(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, icon, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wmlContext.getRouter().openPage(url);
                            }
                        });
                    } else if (!TextUtils.isEmpty(text)) {
                        textResult = mNavBarService.addRightText(navBar, (com.taobao.windmill.bundle.container.context.IWMLContext) wmlContext, text, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wmlContext.getRouter().openPage(url);
                            }
                        });
                    }
                }
            }

            // With an empty "items" array no branch runs, both flags stay false, and the reply is
            // NOT_SUPPORTED.
            if (!buttonResult && !textResult) {
                Map<String, Object> result = new HashMap<>();
                result.put("message", "当前容器不支持该方法调用");
                context.sendResult(Status.NOT_SUPPORTED, result);
            } else {
                context.succeed(null);
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 设置导航栏样式
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void setStyle(Map<String, Object> params, JSInvokeContext context) {
        // A narrower form of setNavigationBar that only handles background, bar text style and
        // favor style, and reports whether any of them took effect.
        if (context.getContext() instanceof IWMLContext) {
            INavBarFrame navBar = ((IWMLContext) context.getContext()).getCurrentNavBar();
            if (navBar == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                return;
            }
            String backgroundColor = (String) params.get("backgroundColor");
            String backgroundBg = (String) params.get("backgroundBg");
            String barTextStyle = (String) params.get("barTextStyle");
            String favorStyle = (String) params.get("favorStyle");

            // 设置navbar 背景
            boolean bgResult = false;
            // Success is decided from these two flags only; the favor style step does not set
            // either of them.
            boolean barTextResult = false;

            // A background image wins over a colour, and the service's return value is kept so the
            // reply can reflect it.
            if (!TextUtils.isEmpty(backgroundBg)) {
                bgResult = mNavBarService.setNavBarBg(navBar, backgroundBg);
            } else if (!TextUtils.isEmpty(backgroundColor)) {
                bgResult = mNavBarService.setNavBarBgColor(navBar, backgroundColor);
            }

            // 设置navBar字体颜色
            if (!TextUtils.isEmpty(barTextStyle)) {
                // Counted under the same key as in setNavigationBar, then mapped "black" to "dark"
                // and "white" to "light" before it is applied.
                IWMLUserTrackService trackService = WMLServiceManager.getService(IWMLUserTrackService.class);
                trackService.trackCounter("Windmill", "api-setStyle-barTextStyle", 1, barTextStyle);
                if (TextUtils.equals(barTextStyle, "black")) barTextStyle = "dark";
                else if (TextUtils.equals(barTextStyle, "white")) barTextStyle = "light";
                barTextResult = mNavBarService.setNavBarTextStyle(navBar, barTextStyle);
            }

            // 设置关注样式
            if (!TextUtils.isEmpty(favorStyle)) {
                IAttentionAction attentionAction = navBar.getAction(IAttentionAction.class);
                if (null != attentionAction) {
                    ((com.microsoft.clarity.rj0.a) attentionAction).g(favorStyle);
                }
            }

            // Succeeds if either the background or the text style was accepted. A call with only
            // "favorStyle" therefore gets NOT_SUPPORTED even when the favor style was applied.
            if (bgResult || barTextResult) {
                context.succeed(null);
            } else {
                Map<String, Object> result = new HashMap<>();
                result.put("message", "当前容器不支持该方法调用");
                context.sendResult(Status.NOT_SUPPORTED, result);
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 设置拓展三点菜单
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void setTBMenu(Map<String, Object> params, JSInvokeContext context) {
        // The whole body is wrapped so that any exception, including one from reading the app
        // info, is reported through callError with the exception text appended instead of escaping
        // the bridge.
        try {
            if (context.getContext() instanceof IWMLContext) {
                IWMLContext wmlContext = (IWMLContext) context.getContext();
                INavBarBridge navBar = wmlContext.getCurrentNavBar();
                if (navBar == null) {
                    callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                    return;
                }
                // When licenseEnable is set on the app info, the call is refused with FAILED and
                // "没有调用权限", and neither the context nor the bar is changed.
                if (wmlContext.getAppInfo().appInfo.licenseEnable) {
                    Map<String, Object> result = new HashMap<>();
                    result.put("message", "没有调用权限");
                    context.sendResult(Status.FAILED, result);
                } else {
                    // The params are stored on the context first and the bar's menu is reset
                    // afterwards, so the reset runs after the new menu data has been stored.
                    wmlContext.setNavigationBarMenu(params);
                    navBar.resetMenu();
                    context.succeed(null);
                }
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
            }
        } catch (Exception e) {
            // The exception is concatenated with its toString, so the message reads "异常调用"
            // followed by the exception class and its message.
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "异常调用" + e);
        }
    }

    /**
     * 设置导航栏标题
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void setTitle(Map<String, Object> params, JSInvokeContext context) {
        // Sets the title from "icon" or "title"; the icon wins when both are given, and the
        // service's result decides between success and NOT_SUPPORTED.
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar == null) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
                return;
            }
            String title = (String) params.get("title");
            String icon = (String) params.get("icon");
            if (!TextUtils.isEmpty(icon)) {
                boolean result = mNavBarService.setTitleIcon(navBar, icon);
                if (result) {
                    context.succeed(null);
                } else {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("message", "当前容器不支持该方法调用");
                    context.sendResult(Status.NOT_SUPPORTED, resultMap);
                }
            } else if (!TextUtils.isEmpty(title)) {
                boolean result = mNavBarService.setTitle(navBar, title);
                if (result) {
                    context.succeed(null);
                } else {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("message", "当前容器不支持该方法调用");
                    context.sendResult(Status.NOT_SUPPORTED, resultMap);
                }
            } else {
                // With neither an icon nor a title the call succeeds without changing anything, so
                // an empty request is not treated as unsupported.
                context.succeed(null);
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 显示导航栏
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void show(Map<String, Object> params, JSInvokeContext context) {
        // The counterpart of hide: it uses the same animation parsing and replies, but calls
        // showNavBar on the service.
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar != null) {
                String animationType = null;
                String animation = null;
                if (params.containsKey("animationType")) {
                    animationType = params.get("animationType").toString();
                }
                if (params.containsKey("animation")) {
                    animation = params.get("animation").toString();
                }
                // As in hide, a missing or non-"true" animation value gives NULL whatever
                // animationType says; with "true", "alpha" gives ALPHA, "translate" gives TRANS
                // and anything else gives OTHER.
                NavigatorBarAnimType animType = NavigatorBarAnimType.NULL;
                if ("true".equals(animation)) {
                    if ("alpha".equals(animationType)) {
                        animType = NavigatorBarAnimType.ALPHA;
                    } else if ("translate".equals(animationType)) {
                        animType = NavigatorBarAnimType.TRANS;
                    } else {
                        animType = NavigatorBarAnimType.OTHER;
                    }

                }
                // A false return from the service is reported as NOT_SUPPORTED with a message;
                // only a missing bar or a foreign container produces an error.
                boolean showResult = mNavBarService.showNavBar(navBar, animType);
                if (showResult) {
                    context.succeed(null);
                } else {
                    Map<String, Object> result = new HashMap<>();
                    result.put("message", "当前容器不支持该方法调用");
                    context.sendResult(Status.NOT_SUPPORTED, result);
                }
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 显示导航栏菜单
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void showMenu(Map<String, Object> params, JSInvokeContext context) {
        // The counterpart of hideMenu: the bar itself shows the menu, and a false return becomes
        // NOT_SUPPORTED.
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar != null) {
                boolean showResult = navBar.showMenu();
                if (showResult) {
                    context.succeed(null);
                } else {
                    Map<String, Object> result = new HashMap<>();
                    result.put("message", "当前容器不支持该方法调用");
                    context.sendResult(Status.NOT_SUPPORTED, result);
                }
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }

    /**
     * 增加导航加载动画
     *
     * @param params  参数
     * @param context JS调用上下文
     */
    @SuppressWarnings({"unused", "RedundantThrows", "unused", "line.size.limit"})
    @JSBridgeMethod(uiThread = true)
    public void showNavigationBarLoading(Map<String, Object> params, JSInvokeContext context) {
        // The counterpart of hideNavigationBarLoading: showLoading is called on the bar directly,
        // and a false return is reported as NOT_SUPPORTED rather than as an error.
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            INavBarBridge navBar = wmlContext.getCurrentNavBar();
            if (navBar != null) {
                boolean showResult = navBar.showLoading();
                if (showResult) {
                    context.succeed(null);
                } else {
                    Map<String, Object> result = new HashMap<>();
                    result.put("message", "当前容器不支持该方法调用");
                    context.sendResult(Status.NOT_SUPPORTED, result);
                }
            } else {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "导航栏不存在");
            }
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "当前容器不支持该方法调用");
        }
    }


}
