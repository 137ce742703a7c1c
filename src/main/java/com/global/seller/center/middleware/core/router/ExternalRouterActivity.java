/*
 * Screen with no UI that routes the intent's data URI and then always finishes. A wrapper URI on
 * /innerRoute is first replaced by its original_url. The route is then reported, and the login
 * requirement is checked. Next the URI goes to a QAP page, the holiday-mode shortcut, or general
 * navigation on the app's own scheme and host. Except on the /innerRoute path, /main is started
 * before the target.
 */
package com.global.seller.center.middleware.core.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.nav.Navigation;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.Map;

public class ExternalRouterActivity extends Activity {

    public static final String PAGE_PARAM = "page";
    public static final String OPEN_QAP_PATH = "/openQap";
    public static final String NEED_LOGIN = "needLogin";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        routeUri(uri);
    }

    public final void routeUri(Uri uri) {
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }

        boolean fromInnerRoute = false;
        // Example: /innerRoute?original_url=X continues with X's path and query. fromInnerRoute
        // then suppresses the extra /main navigation.
        if (path.equals("/innerRoute")) {
            String originalUrl = uri.getQueryParameter("original_url");
            if (TextUtils.isEmpty(originalUrl)) {
                finish();
                return;
            }
            uri = Uri.parse(originalUrl);
            if (uri == null) {
                finish();
                return;
            }
            path = uri.getPath();
            fromInnerRoute = true;
        }

        // Reporting runs before the login check, so routes that end up redirected to login are
        // still reported.
        reportRouterPage(uri);

        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }

        // An explicit needLogin=false lets the route skip the login check.
        if (!TextUtils.equals(uri.getQueryParameter(NEED_LOGIN), "false")
                && !EnvironmentHelper.getSession().isLogin()) {
            // Only the exact lowercase value "false" skips the check; "False" or a missing value
            // still needs a session.
            Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/ssu_login_flow"))
                    .start();
            finish();
            return;
        }

        // A missing or empty page parameter finishes the screen without opening anything.
        if (TextUtils.equals(path, OPEN_QAP_PATH)) {
            String page = getQapPage(uri);
            if (!TextUtils.isEmpty(page)) {
                navigateToMainIfNeeded(fromInnerRoute);
                EnvironmentHelper.getQap().openQapPage(page);
            }

            finish();
            return;
        }

        if (handleSellerAccountRoute(path)) {
            navigateToMainIfNeeded(fromInnerRoute);
            finish();
            return;
        }

        // This uses the application context, not this activity, because the activity finishes
        // right after start.
        Navigation navigation = Dragon.navigation(EnvironmentHelper.getContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path(path));

        // getQueryParameterNames is a set and getQueryParameter returns the first value, so a
        // repeated key is forwarded once. needLogin is forwarded too.
        if (uri.getQueryParameterNames() != null && !uri.getQueryParameterNames().isEmpty()) {
            for (String key : uri.getQueryParameterNames()) {
                navigation.appendQueryParameter(key, uri.getQueryParameter(key));
            }
        }
        navigateToMainIfNeeded(fromInnerRoute);
        navigation.start();
        finish();
    }

    public final boolean handleSellerAccountRoute(String path) {
        if (TextUtils.equals(path, "/sellerAccount/holidayMode")) {
            EnvironmentHelper.getQap().openQapPage("holidayMode");
            return true;
        }
        return false;
    }

    public final String getQapPage(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.getQueryParameter(PAGE_PARAM))) {
            return null;
        }
        return uri.getQueryParameter(PAGE_PARAM);
    }

    public final void reportRouterPage(Uri uri) {
        if (uri == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(uri.getPath())) {
            params.put("path", uri.getPath());
            params.put("wholeUrl", uri.toString());
            UTTrackUtil.commitClickEvent("Seller_App", "routerPageName", params);
        }
    }

    /**
     * Returns at once for unwrapped inner routes; every other route first opens /main.
     */
    public final void navigateToMainIfNeeded(boolean fromInnerRoute) {
        if (fromInnerRoute) {
            return;
        }

        Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/main")).start();
    }
}
