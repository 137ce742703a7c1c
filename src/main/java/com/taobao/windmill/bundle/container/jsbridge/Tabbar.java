/*
 * Exposes tab bar operations to JavaScript running inside a mini-program container. Each bridge
 * method runs on the UI thread and first checks that the invoking context is an IWMLContext. It
 * then validates its parameter map and reaches the WMLTabbarView through the router's current
 * fragment, but only when that fragment is a WMLTabFragment. Failures go back through callError,
 * context.fail or context.sendResult with PARAM_ERR, and success through context.succeed(null).
 * Adding and removing tabs change both the tab bar view and the router's tab list at the same
 * index, and adding also shifts the tab indexes stored in child fragments.
 */
package com.taobao.windmill.bundle.container.jsbridge;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.bundle.container.common.WMLError;
import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.container.router.fragment.WMLTabFragment;
import com.taobao.windmill.bundle.container.widget.WMLTabbarView;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.module.base.Status;

import java.util.List;
import java.util.Map;

/**
 * Bridge class whose public methods are all marked with JSBridgeMethod(uiThread = true), so they
 * may touch views directly; the callError helper it uses is not declared here and comes from
 * ContainerBaseBridge or one of its ancestors.
 */
public class Tabbar extends ContainerBaseBridge {

    private static final String TAG = "Tabbar";

    /**
     * Inserts a new tab described by the param map. It needs text, an icon, an active icon, and
     * either a pageName or an event. Checks run in a fixed order and stop at the first failure:
     * tab bar presence, tab limit, non-empty params, index, page or event, text, icon, then active
     * icon.
     */
    @JSBridgeMethod(uiThread = true)
    public void addTabBarItem(Map<String, Object> param, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            // The router's hasTabBar is checked before any parameter is read, so a page without a
            // tab bar fails even when the params are invalid.
            if (!((IWMLContext) context.getContext()).getRouter().hasTabBar()) {
                JSONObject data = new JSONObject();
                data.put("message", "调用失败，页面不存在TabBar");
                context.fail(data);
                return;
            }

            // The limit is reached once the router already holds more than four tabs. With 4 tabs
            // the add proceeds and yields 5; with 5 tabs the call fails here.
            if (((IWMLContext) context.getContext()).getRouter().getTabCount() > 4) {
                JSONObject data = new JSONObject();
                data.put("message", "添加失败，当前Tab已经达到最大数。");
                context.fail(data);
                return;
            }

            if (null == param || param.isEmpty()) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "参数错误");
                return;
            }

            //parse index
            int index;
            // The value is converted with toString before parsing, so both a numeric 2 and the
            // string "2" give index 2. A non-numeric value throws inside the try and is reported
            // as a PARAM_ERR on index.
            if (param.containsKey("index")) {
                try {
                    index = Integer.parseInt(param.get("index").toString());
                } catch (Exception e) {
                    JSONObject data = new JSONObject();
                    data.put("message", "参数错误：index");
                    context.sendResult(Status.PARAM_ERR, data);
                    return;
                }
                // Zero and negative indexes are both refused here, so a caller cannot ask for
                // insertion at position 0.
                if (index <= 0) {
                    JSONObject data = new JSONObject();
                    data.put("message", "参数错误：index");
                    context.sendResult(Status.PARAM_ERR, data);
                    return;
                }
                // Oversized indexes are clamped to the current tab count, which turns them into an
                // append. With 3 tabs, index 7 becomes 3 and the new tab goes after the last one.
                if (index > ((IWMLContext) context.getContext()).getRouter().getTabCount()) {
                    index = ((IWMLContext) context.getContext()).getRouter().getTabCount();
                }
            } else {
                // Without an index the tab is appended at position getTabCount().
                index = ((IWMLContext) context.getContext()).getRouter().getTabCount();
            }

            //parse pageName or event
            String pageName = (String) param.get("pageName");
            String eventName = (String) param.get("event");
            // Either key is enough; the page name takes precedence later when both are given, and
            // the event name is stored on the item regardless.
            if (TextUtils.isEmpty(pageName) && TextUtils.isEmpty(eventName)) {
                JSONObject data = new JSONObject();
                data.put("message", "参数错误：pageName 或 event");
                context.sendResult(Status.PARAM_ERR, data);
                return;
            }

            //parse text
            String text = (String) param.get("text");
            // The tab label is mandatory, and an empty string is rejected the same way as a
            // missing one.
            if (TextUtils.isEmpty(text)) {
                JSONObject data = new JSONObject();
                data.put("message", "参数错误：text");
                context.sendResult(Status.PARAM_ERR, data);
                return;
            }

            //parse icon
            String icon = (String) param.get("iconPath");
            // iconPath is preferred, and the legacy icon key is read only when iconPath is missing
            // or empty.
            if (TextUtils.isEmpty(icon)) {
                icon = (String) param.get("icon");
            }
            if (TextUtils.isEmpty(icon)) {
                JSONObject data = new JSONObject();
                data.put("message", "参数错误：icon or iconPath");
                context.sendResult(Status.PARAM_ERR, data);
                return;
            }

            //parse activedIcon
            String activedIcon = (String) param.get("selectedIconPath");
            // Same fallback for the selected state: selectedIconPath first, then activeIcon.
            if (TextUtils.isEmpty(activedIcon)) {
                activedIcon = (String) param.get("activeIcon");
            }
            if (TextUtils.isEmpty(activedIcon)) {
                JSONObject data = new JSONObject();
                data.put("message", "参数错误：activeIcon or selectedIconPath");
                context.sendResult(Status.PARAM_ERR, data);
                return;
            }

            IWMLContext wmlContext = (IWMLContext) context.getContext();
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabFragment tabFragment = (WMLTabFragment) fragment;
                    WMLTabbarView tabBarView = tabFragment.getTabBarView();
                    if (tabBarView != null) {
                        // This item model carries the display data. It is wrapped below into a
                        // manifest TabItemModel that adds page type, name and url when the tab
                        // targets a page.
                        AppConfigModel.TabBarItemModel itemModel = new AppConfigModel.TabBarItemModel();
                        itemModel.name = text;
                        itemModel.activeIcon = activedIcon;
                        itemModel.icon = icon;
                        itemModel.pagePath = pageName;
                        itemModel.pageEvent = eventName;
                        WMLAppManifest.TabItemModel model;
                        if (!TextUtils.isEmpty(pageName)) {
                            // The page name is normalized with pageNameFilter and must resolve to
                            // a page declared in the app manifest. Otherwise no tab is created and
                            // a PARAM_ERR is returned.
                            WMLAppManifest.PageModel pageModel = wmlContext.getManifest().findPageByPageName(WMLAppManifest.pageNameFilter(pageName));
                            if (pageModel == null) {
                                JSONObject data = new JSONObject();
                                data.put("message", "创建页面失败，请检查pageName是否正确");
                                context.sendResult(Status.PARAM_ERR, data);
                                return;
                            }
                            model = new WMLAppManifest.TabItemModel(pageModel.type, pageModel.pageName, pageModel.url, itemModel);
                        } else {
                            // An event-only tab has no page behind it, so type, page name and url
                            // are all null.
                            model = new WMLAppManifest.TabItemModel(null, null, null, itemModel);
                        }
                        // The view and the router are updated at the same index, so the visual
                        // position and the router's tab list stay aligned.
                        tabBarView.addItem(index, model);
                        wmlContext.getRouter().addTabAt(index);
                        //更新当前栈内index
                        FragmentManager fragmentManager = tabFragment.getChildFragmentManager();
                        if (fragmentManager != null) {
                            List<Fragment> fragments = fragmentManager.getFragments();
                            if (fragments != null && !fragments.isEmpty()) {
                                // Inserting at index pushes every existing tab at or after it one
                                // slot right. Each child WMLBaseFragment with mTabIndex >= index
                                // therefore gets both mTabIndex and its page model's tabIndex
                                // incremented. Example: inserting at 1 moves a fragment on tab 1
                                // to tab 2 and leaves tab 0 unchanged.
                                for (Fragment item : fragments) {
                                    if (item instanceof WMLBaseFragment) {
                                        WMLBaseFragment baseFragment = (WMLBaseFragment) item;
                                        if (baseFragment.mTabIndex >= index) {
                                            baseFragment.mTabIndex++;
                                            baseFragment.getPageModel().tabIndex++;
                                        }
                                    }
                                }
                            }
                        }
                        context.succeed(null);
                        return;
                    }
                }
            }
            // Reached when the router is null, the current fragment is not a WMLTabFragment, or it
            // has no tab bar view.
            JSONObject data = new JSONObject();
            data.put("message", "该方法需要在有tabBar的页面调用");
            context.fail(data);
        } else {
            JSONObject data = new JSONObject();
            data.put("message", "该方法在小程序外调用无效");
            context.fail(data);
        }
    }

    /**
     * Hides the tab bar. Animation is used only when the "animation" value's string form is
     * exactly "true", so both Boolean true and the string "true" qualify. animationType then picks
     * ALPHA for "alpha", TRANS for "translate" and OTHER for anything else; otherwise NULL,
     * meaning no animation, is passed.
     */
    @JSBridgeMethod(uiThread = true)
    public void hide(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            String aniType = null;
            // Both keys are optional, and a missing key leaves its local null, which falls through
            // to the non-animated or OTHER branch.
            if (params.containsKey("animationType")) {
                aniType = params.get("animationType").toString();
            }
            String isEnable = null;
            if (params.containsKey("animation")) {
                isEnable = params.get("animation").toString();
            }
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabFragment tabFragment = (WMLTabFragment) fragment;
                    if ("true".equals(isEnable)) {
                        if ("alpha".equals(aniType)) {
                            tabFragment.hideTabBar(WMLTabFragment.TabBarAnimType.ALPHA);
                        } else if ("translate".equals(aniType)) {
                            tabFragment.hideTabBar(WMLTabFragment.TabBarAnimType.TRANS);
                        } else {
                            tabFragment.hideTabBar(WMLTabFragment.TabBarAnimType.OTHER);
                        }
                    } else {
                        tabFragment.hideTabBar(WMLTabFragment.TabBarAnimType.NULL);
                    }
                    // Success is reported as soon as hideTabBar returns; no check is made that a
                    // tab bar view exists.
                    context.succeed(null);
                    return;
                }
            }
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法需要在有tabBar的页面调用");
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    /**
     * Clears the red dot on one tab by calling setMessageDot with false.
     */
    @JSBridgeMethod(uiThread = true)
    public void hideTabBarRedDot(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            if (null == params || params.isEmpty()) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数");
                return;
            }
            int index;
            try {
                // A missing "index" key yields null, and the toString call throws inside the try,
                // so it is reported as "index must be a number" rather than as a missing
                // parameter.
                index = Integer.parseInt(params.get("index").toString());
            } catch (Exception e) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index必须为数字");
                return;
            }
            // Zero is accepted here, unlike addTabBarItem and removeTabBarItem; no upper bound is
            // checked before the view is called.
            if (index < 0) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index<0 error");
                return;
            }
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabbarView tabBarView = ((WMLTabFragment) fragment).getTabBarView();
                    if (tabBarView != null) {
                        tabBarView.setMessageDot(index, false);
                        context.succeed(null);
                        return;
                    }
                }
            }
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法需要在有tabBar的页面调用");
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    /**
     * Removes the numeric badge from one tab by setting its message count to 0, after the same
     * index parsing and bounds handling as the red dot methods.
     */
    @JSBridgeMethod(uiThread = true)
    public void removeTabBarBadge(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            if (null == params || params.isEmpty()) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数");
                return;
            }
            int index;
            try {
                index = Integer.parseInt(params.get("index").toString());
            } catch (Exception e) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index必须为数字");
                return;
            }
            if (index < 0) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index<0 error");
                return;
            }
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabbarView tabBarView = ((WMLTabFragment) fragment).getTabBarView();
                    if (tabBarView != null) {
                        tabBarView.setMessageCount(index, 0);
                        context.succeed(null);
                        return;
                    }
                }
            }
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法需要在有tabBar的页面调用");
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    /**
     * Removes a tab. The index defaults to and is clamped to the last tab. Removal is refused when
     * only one tab remains or when the target is the currently selected tab.
     */
    @JSBridgeMethod(uiThread = true)
    public void removeTabBarItem(Map<String, Object> param, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            if (!((IWMLContext) context.getContext()).getRouter().hasTabBar()) {
                JSONObject data = new JSONObject();
                data.put("message", "调用失败，页面不存在TabBar");
                context.fail(data);
                return;
            }

            if (null == param || param.isEmpty()) {
                JSONObject data = new JSONObject();
                data.put("message", "参数错误");
                context.sendResult(Status.PARAM_ERR, data);
                return;
            }

            //parse index
            int index;
            if (param.containsKey("index")) {
                try {
                    index = Integer.parseInt(param.get("index").toString());
                } catch (Exception e) {
                    JSONObject data = new JSONObject();
                    data.put("message", "参数错误：index");
                    context.sendResult(Status.PARAM_ERR, data);
                    return;
                }
                if (index <= 0) {
                    JSONObject data = new JSONObject();
                    data.put("message", "参数错误：index");
                    context.sendResult(Status.PARAM_ERR, data);
                    return;
                }
                // The highest valid position is getTabCount() - 1. With 4 tabs, index 9 becomes 3,
                // and a missing index also targets 3.
                if (index > ((IWMLContext) context.getContext()).getRouter().getTabCount() - 1) {
                    index = ((IWMLContext) context.getContext()).getRouter().getTabCount() - 1;
                }
            } else {
                index = ((IWMLContext) context.getContext()).getRouter().getTabCount() - 1;
            }
            // A bar with a single tab is never emptied; this check runs after the index is parsed,
            // so any index is refused in that case.
            if (((IWMLContext) context.getContext()).getRouter().getTabCount() == 1){
                JSONObject data = new JSONObject();
                data.put("message", "参数错误：index");
                context.sendResult(Status.PARAM_ERR, data);
                return;
            }
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {

                    WMLTabbarView tabBarView = ((WMLTabFragment) fragment).getTabBarView();
                    if (tabBarView == null) {
                        JSONObject data = new JSONObject();
                        data.put("message", "该方法需要在有tabBar的页面调用");
                        context.fail(data);
                        return;
                    }
                    // The selected tab cannot be removed, since the router's current page belongs
                    // to it.
                    if (tabBarView.getCurrentIndex() == index) {
                        JSONObject data = new JSONObject();
                        data.put("message", "不可删除当前选中的Tab");
                        context.fail(data);
                        return;
                    }
                    // The router removes first, and the view item is dropped only when the router
                    // reports success, so the two never disagree. A failure is sent as a bare
                    // FAILED status with no message.
                    if (wmlContext.getRouter().removeTab(index))
                    {
                        tabBarView.removeItem(index);
                        context.succeed(null);
                    }
                    else
                    {
                        context.sendStatus(Status.FAILED);
                    }
                    return;
                }
            }
            JSONObject data = new JSONObject();
            data.put("message", "该方法需要在有tabBar的页面调用");
            context.fail(data);
        } else {
            JSONObject data = new JSONObject();
            data.put("message", "该方法在小程序外调用无效");
            context.fail(data);
        }
    }

    /**
     * Sets a numeric badge on a tab. The "text" value must be a String holding an integer, e.g.
     * "5" gives count 5.
     */
    @JSBridgeMethod(uiThread = true)
    public void setTabBarBadge(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            if (null == params || params.isEmpty()) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数");
                return;
            }
            int index;
            try {
                index = Integer.parseInt(params.get("index").toString());
            } catch (Exception e) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index必须为数字");
                return;
            }
            if (index < 0) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index<0 error");
                return;
            }
            int count;
            String str_count;
            try {
                // The cast requires an actual String. A numeric value throws ClassCastException
                // and a missing one makes parseInt throw, and both are caught and reported as
                // "text must be a number".
                str_count = (String) params.get("text");
                count = Integer.parseInt(str_count);
            } catch (Exception e) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "text只能为数字");
                return;
            }
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabbarView tabBarView = ((WMLTabFragment) fragment).getTabBarView();
                    if (tabBarView != null) {
                        tabBarView.setMessageCount(index, count);
                        context.succeed(null);
                        return;
                    }
                }
            }
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法需要在有tabBar的页面调用");
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    /**
     * Updates the label and icons of an existing tab in place. Unlike the other index-taking
     * methods, a missing "index" key is reported as a missing parameter before parsing.
     */
    @JSBridgeMethod(uiThread = true)
    public void setTabBarItem(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            if (null == params || params.isEmpty() || !params.containsKey("index")) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数");
                return;
            }
            int index;
            try {
                index = Integer.parseInt(params.get("index").toString());
            } catch (Exception e) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index必须为数字");
                return;
            }
            if (index < 0) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index<0 error");
                return;
            }
            // Any of these three may be null when the key is absent, and they are passed to update
            // unchanged.
            String text = (String) params.get("text");
            String iconPath = (String) params.get("iconPath");
            String selectedIconPath = (String) params.get("selectedIconPath");

            IWMLContext wmlContext = (IWMLContext) context.getContext();
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabbarView tabBarView = ((WMLTabFragment) fragment).getTabBarView();
                    if (tabBarView != null) {
                        WMLAppManifest.TabItemModel item = tabBarView.getItemByIndex(index);
                        // When no item exists at the index, the method falls through to the
                        // generic "needs a page with a tabBar" error rather than an index error.
                        if (item != null) {
                            item.update(text, iconPath, selectedIconPath);
                            // The item is changed first and then handed back to the view, so the
                            // view redraws the tab at that index from the updated model.
                            tabBarView.updateItem(index, item);
                            context.succeed(null);
                            return;
                        }
                    }
                }
            }
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法需要在有tabBar的页面调用");
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    /**
     * Restyles the tab bar. The text and background colors go to the view, while borderStyle goes
     * to the fragment's setTabBarBackground. Every key is optional, but the map itself must be
     * non-empty.
     */
    @JSBridgeMethod(uiThread = true)
    public void setTabBarStyle(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            if (null == params || params.isEmpty()) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数");
                return;
            }
            // The values are cast to String, so non-string values here would throw and are not
            // caught.
            String color = (String) params.get("color");
            String backgroundColor = (String) params.get("backgroundColor");
            String selectedColor = (String) params.get("selectedColor");
            String borderStyle = (String) params.get("borderStyle");

            IWMLContext wmlContext = (IWMLContext) context.getContext();
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabFragment tabFragment = (WMLTabFragment) fragment;
                    if (tabFragment.getTabBarView() != null) {
                        tabFragment.getTabBarView().updateStyle(color, backgroundColor, selectedColor);
                        tabFragment.setTabBarBackground(borderStyle);
                        context.succeed(null);
                        return;
                    }
                }
            }
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法需要在有tabBar的页面调用");
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    /**
     * Shows the tab bar, mirroring hide: "animation" equal to "true" enables the animation chosen
     * by animationType (ALPHA, TRANS or OTHER), and any other value passes NULL.
     */
    @JSBridgeMethod(uiThread = true)
    public void show(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            String aniType = null;
            if (params.containsKey("animationType")) {
                aniType = params.get("animationType").toString();
            }
            String isEnable = null;
            if (params.containsKey("animation")) {
                isEnable = params.get("animation").toString();
            }
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabFragment tabFragment = (WMLTabFragment) fragment;
                    if ("true".equals(isEnable)) {
                        if ("alpha".equals(aniType)) {
                            tabFragment.showTabBar(WMLTabFragment.TabBarAnimType.ALPHA);
                        } else if ("translate".equals(aniType)) {
                            tabFragment.showTabBar(WMLTabFragment.TabBarAnimType.TRANS);
                        } else {
                            tabFragment.showTabBar(WMLTabFragment.TabBarAnimType.OTHER);
                        }
                    } else {
                        tabFragment.showTabBar(WMLTabFragment.TabBarAnimType.NULL);
                    }
                    context.succeed(null);
                    return;
                }
            }
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法需要在有tabBar的页面调用");
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }

    /**
     * Shows the red dot on one tab by calling setMessageDot with true. It uses the same index
     * parsing, non-negative check and tab bar lookup as hideTabBarRedDot.
     */
    @JSBridgeMethod(uiThread = true)
    public void showTabBarRedDot(Map<String, Object> params, JSInvokeContext context) {
        if (context.getContext() instanceof IWMLContext) {
            if (null == params || params.isEmpty()) {
                callError(context, WMLError.ErrorType.PARAM_ERROR.errorCode, "缺少必要的参数");
                return;
            }
            int index;
            try {
                index = Integer.parseInt(params.get("index").toString());
            } catch (Exception e) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index必须为数字");
                return;
            }
            if (index < 0) {
                callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "index<0 error");
                return;
            }
            IWMLContext wmlContext = (IWMLContext) context.getContext();
            if (wmlContext.getRouter() != null) {
                Fragment fragment = wmlContext.getRouter().getCurrentFragment();
                if (fragment instanceof WMLTabFragment) {
                    WMLTabbarView tabBarView = ((WMLTabFragment) fragment).getTabBarView();
                    if (tabBarView != null) {
                        tabBarView.setMessageDot(index, true);
                        context.succeed(null);
                        return;
                    }
                }
            }
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法需要在有tabBar的页面调用");
        } else {
            callError(context, WMLError.ErrorType.INVALID_OPERATION.errorCode, "该方法在小程序外调用无效");
        }
    }
}
