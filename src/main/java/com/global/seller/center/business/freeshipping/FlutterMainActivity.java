/*
 * Routes a deep link by its "route" query parameter, then closes itself. A missing URI, an empty
 * route or an unknown route shows a long toast. "order_review" navigates to the /managereview
 * path, built with the app's configured scheme and host. "free_shipping" starts
 * FreeShippingActivity. finish() is called on every path, so this screen never stays open.
 */
package com.global.seller.center.business.freeshipping;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.global.seller.center.business.freeshipping.freeshipping.FreeShippingActivity;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.oj.StringHelper;

public class FlutterMainActivity extends AbsBaseActivity {

    public static final String flutterActivityTag = "FlutterActivity";

    public static final String routeKey = "route";

    public static final String routeFreeShipping = "free_shipping";

    public static final String routeOrderReview = "order_review";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            Toast.makeText(this, R.string.lazada_freeshipping_cant_open_page_url_is_null, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Example: a URI whose query has route=free_shipping takes the free-shipping branch below.
        String route = uri.getQueryParameter(routeKey);
        if (StringHelper.isEmpty(route)) {
            Toast.makeText(this, R.string.lazada_freeshipping_cant_open_page_route_is_null, Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            switch (route) {
                case routeOrderReview:
                    // Navigation uses the application context, so it does not depend on this
                    // activity, which finishes right after.
                    Dragon.navigation(getApplicationContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/managereview")).start();
                    finish();
                    break;
                case routeFreeShipping:
                    startActivity(new Intent(this, FreeShippingActivity.class));
                    finish();
                    break;
                default:
                    Toast.makeText(this, R.string.lazada_freeshipping_cant_open_page_route_not_configured, Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        }
    }

}
