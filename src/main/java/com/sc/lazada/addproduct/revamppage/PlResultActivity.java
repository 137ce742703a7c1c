/*
 * Shows the result screen after a product is published, using the "itemId", "Url", "imgUrl",
 * "title" and "bizData" extras from the launching intent. Add product opens the edit-product page
 * and closes this screen; back home only closes it.
 */
package com.sc.lazada.addproduct.revamppage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.cl.d;
import com.sc.lazada.addproduct.AddProductResources;

import java.util.HashSet;
import java.util.Set;

public class PlResultActivity extends AbsBaseActivity implements View.OnClickListener {
    public static final String LOG_TAG = "FacebookShareResultActivity";

    public String itemId;
    public String url;
    public String imgUrl;
    public String title;
    public String bizData;
    public ImageView resultImage;
    public Set<String> seenKeys = new HashSet<>();

    public TextView resultText;
    public TextView resultTipText;
    public TextView addProductButton;
    public TextView backHomeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(AddProductResources.LayoutRes2.activity_pl_result);

        // The fields stay null when there is no intent; itemId is logged either way.
        if (getIntent() != null) {
            itemId = getIntent().getStringExtra("itemId");
            url = getIntent().getStringExtra("Url");
            imgUrl = getIntent().getStringExtra("imgUrl");
            title = getIntent().getStringExtra("title");
            bizData = getIntent().getStringExtra("bizData");
        }
        AppLogger.info(LOG_TAG, "itemId: " + this.itemId);

        resultText = (TextView) findViewById(AddProductResources.IdRes2.tv_result);
        resultTipText = (TextView) findViewById(AddProductResources.IdRes2.tv_result_tip);
        addProductButton = (TextView) findViewById(AddProductResources.IdRes2.tv_add_product);
        backHomeButton = (TextView) findViewById(AddProductResources.IdRes2.tv_back_home);
        resultImage = (ImageView) findViewById(AddProductResources.IdRes2.iv_result);

        addProductButton.setOnClickListener(this);
        backHomeButton.setOnClickListener(this);

    }

    public void navigateToEditProduct(Context context) {
        // The tracking properties are set before navigation starts, so they apply to the page that
        // opens next.
        UTTrackUtil.updateNextPageProperties(d.j, null);

        // The route uses the app's configured scheme and host with the path
        // "/product/editProduct".
        NavUri navUri = NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/product/editProduct");
        Dragon.navigation(context, navUri).start();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared by identity with the two button fields, so a click from any
        // other view does nothing.
        if (v == addProductButton) {
            navigateToEditProduct(PlResultActivity.this);
            finish();
        } else if (v == backHomeButton) {
            finish();
        }
    }

}
