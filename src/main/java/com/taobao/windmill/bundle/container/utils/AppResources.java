package com.taobao.windmill.bundle.container.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.microsoft.clarity.lj0.f;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.router.WMLPageModel;
import com.taobao.windmill.rt.runtime.WMLPageObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import tracking.AppTracker;

/** A mini app's pages as the app tracks them: the page shown, its performance, its results and errors. */
public class AppResources {
    private static final Map<Activity, String> CURRENT_PAGE_IDS = new WeakHashMap<>();

    public static final PageMonitor pageMonitor = new PageMonitor();

    public static synchronized void setCurrentPageId(Activity activity, String pageId) {
        if (activity != null) {
            CURRENT_PAGE_IDS.put(activity, pageId);
        }
    }

    /** A page came into view: its appear is tracked under its page name. */
    public static void onPageVisible(Fragment page, IWMLContext context) {
        if (page.getActivity() != null) {
            AppTracker.pageAppear(page.getActivity(), pageName(page));
        }
    }

    /** The page shown: its url and whether it is the app's home page. */
    public static void updatePageInfo(Activity activity, IWMLContext context, String pageUrl, boolean isHomePage) {
        Map<String, String> args = new HashMap<>();
        args.put("url", pageUrl);
        args.put("homePage", String.valueOf(isHomePage));
        args.put("appId", context == null ? null : context.getAppId());
        AppTracker.trackEvent(WMLTrackUtils.PAGE, "page_info", args);
    }

    private static String pageName(Fragment page) {
        String name = page instanceof com.taobao.windmill.basic.IBasicContext ? ((com.taobao.windmill.basic.IBasicContext) page).getPageName() : null;
        return TextUtils.isEmpty(name) ? WMLTrackUtils.PAGE : name;
    }

    private static Map<String, String> appArgs(IWMLContext context) {
        Map<String, String> args = new HashMap<>();
        args.put("appId", context == null ? null : context.getAppId());
        return args;
    }

    /** A page's performance (the points of its timer), results and events. */
    public static class PageMonitor {
        public static void commitFirstPagePerformance(IWMLContext context, com.microsoft.clarity.uj0.a timer, f extra) {
            commitPerformance(context, "first_page_performance", timer, extra);
        }

        public static void commitPagePerformance(IWMLContext context, com.microsoft.clarity.uj0.a timer, f extra) {
            commitPerformance(context, "page_performance", timer, extra);
        }

        private static void commitPerformance(IWMLContext context, String event, com.microsoft.clarity.uj0.a timer, f extra) {
            Map<String, String> args = appArgs(context);
            for (android.util.Pair<String, Long> point : timer.f()) {
                args.put(point.first, String.valueOf(point.second));
            }
            if (extra != null) {
                args.putAll(extra.b);
            }
            AppTracker.trackEvent(WMLTrackUtils.PAGE, event, args);
        }

        /** A page's result ("SUCCESS" or a failure) with the stages its tracer marked. */
        public static void commitPageResult(IWMLContext context, WMLPageObject page, String status, String errorCode, String errorMessage, String appType) {
            Map<String, String> args = appArgs(context);
            args.put("url", page.path);
            args.put("errorCode", errorCode);
            args.put("errorMessage", errorMessage);
            args.put("appType", appType);
            if (page.appInstance != null) {
                for (Map.Entry<String, Long> stage : page.appInstance.getStages().entrySet()) {
                    args.put(stage.getKey(), String.valueOf(stage.getValue()));
                }
            }
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "page_" + status, args);
        }

        public static void commitEvent(IWMLContext context, String event, String message, WMLPageModel pageModel) {
            Map<String, String> args = appArgs(context);
            args.put("message", message);
            args.put("page", pageModel == null ? null : pageModel.getPageName());
            AppTracker.trackEvent(WMLTrackUtils.PAGE, event, args);
        }
    }

    public static class PerformanceReporter extends PageMonitor {
    }

    /** A page's render errors and its downgrades to the web copy. */
    public static class ErrorReporter {
        public static void reportDowngrade(IWMLContext context, String pageUrl, String errorCode, String errorMessage) {
            Map<String, String> args = appArgs(context);
            args.put("url", pageUrl);
            args.put("errorCode", errorCode);
            args.put("errorMessage", errorMessage);
            AppTracker.trackEvent(WMLTrackUtils.PAGE, "page_downgrade", args);
        }

        /** Whether a render exception's code says the page rendered empty. */
        public static boolean isPageEmptyCode(String code) {
            return code != null && code.toLowerCase().contains("empty");
        }

        public static void reportError(IWMLContext context, String event, String message, WMLPageModel pageModel) {
            PageMonitor.commitEvent(context, event, message, pageModel);
        }
    }
}
