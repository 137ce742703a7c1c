/*
 * Shows the seller's store performance metrics. onCreate inflates the layout, initView binds the
 * title bar and the seven metric TextViews into fields, and initData requests the performance API
 * with no parameters. On success the response's model.data object is passed to
 * fillPerformanceViews, which matches each entry's code in the chat, orders and ratings arrays to
 * one view and writes its value, or "--" when it is empty. initView must run before any response
 * is applied, since filling writes to the fields it sets; on error nothing is written.
 */
package com.global.seller.center.home.my_performance;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.R;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Performance页面
 */
public class SsuStorePerformanceActivity extends AbsBaseActivity {

    /**
     * API name requested in initData; the reply carries the metrics under model.data.
     */
    public static final String PERFORMANCE_EXT_DATA_API = "mtop.oblaren.merchant.homepage.plugin.performance.extdata";
    public TextView positiveSellerRatingView;
    public TextView productRatingView;
    public TextView chatResponseRateView;
    public TextView chatResponseTimeView;
    public TextView shippedOnTimeView;
    public TextView cancellationRateView;
    public TextView returnRateView;
    /**
     * Codes matched against each entry's "code" field; each belongs to one array (chat, orders or
     * ratings) and is only looked for there.
     */
    public static final String CHAT_RESPONSE_RATE_CODE = "chatResponseRate";
    public static final String CHAT_RESPONSE_TIME_CODE = "chatResponseTime";
    public static final String CANCELLATION_RATE_CODE = "cancellationRate";
    public static final String SHIPPED_ON_TIME_CODE = "shippedOnTime";
    public static final String RETURN_RATE_CODE = "returnRate";
    public static final String POSITIVE_SELLER_RATING_CODE = "positiveSellerRating";
    public static final String PRODUCT_RATING_CODE = "productRating";


    /**
     * Missing arrays become empty, non-object entries and unknown codes are skipped, and a code
     * found in the wrong array is ignored. A repeated code overwrites, so the last entry wins. For
     * example {"chat":[{"code":"chatResponseRate","value":"95%"}]} sets only the chat response
     * rate view to 95%; views without a matching entry keep their layout text.
     */
    public final void fillPerformanceViews(JSONObject model) {
        if (model == null) {
            return;
        }
        JSONArray chatArray = model.optJSONArray("chat") != null ? model.optJSONArray("chat") : new JSONArray();
        JSONArray ordersArray = model.optJSONArray("orders") != null ? model.optJSONArray("orders") : new JSONArray();
        JSONArray ratingArray = model.optJSONArray("ratings") != null ? model.optJSONArray("ratings") : new JSONArray();
        for (int i = 0; i < chatArray.length(); i++) {
            JSONObject obj = chatArray.optJSONObject(i);
            if (obj == null) {
                continue;
            }
            if (CHAT_RESPONSE_RATE_CODE.equals(obj.optString("code"))) {
                // optString returns an empty string for a missing value, so absent and empty
                // values both show "--".
                chatResponseRateView.setText(TextUtils.isEmpty(obj.optString("value")) ? "--" : obj.optString("value"));
            } else if (CHAT_RESPONSE_TIME_CODE.equals(obj.optString("code"))) {
                chatResponseTimeView.setText(TextUtils.isEmpty(obj.optString("value")) ? "--" : obj.optString("value"));
            }
        }

        for (int j = 0; j < ordersArray.length(); j++) {
            JSONObject obj = ordersArray.optJSONObject(j);
            if (obj == null) {
                continue;
            }
            if (CANCELLATION_RATE_CODE.equals(obj.optString("code"))) {
                cancellationRateView.setText(TextUtils.isEmpty(obj.optString("value")) ? "--" : obj.optString("value"));
            } else if (RETURN_RATE_CODE.equals(obj.optString("code"))) {
                returnRateView.setText(TextUtils.isEmpty(obj.optString("value")) ? "--" : obj.optString("value"));
            } else if (SHIPPED_ON_TIME_CODE.equals(obj.optString("code"))) {
                shippedOnTimeView.setText(TextUtils.isEmpty(obj.optString("value")) ? "--" : obj.optString("value"));
            }
        }

        for (int k = 0; k < ratingArray.length(); k++) {
            JSONObject obj = ratingArray.optJSONObject(k);
            if (obj == null) {
                continue;
            }
            if (POSITIVE_SELLER_RATING_CODE.equals(obj.optString("code"))) {
                positiveSellerRatingView.setText(TextUtils.isEmpty(obj.optString("value")) ? "--" : obj.optString("value"));
            } else if (PRODUCT_RATING_CODE.equals(obj.optString("code"))) {
                productRatingView.setText(TextUtils.isEmpty(obj.optString("value")) ? "--" : obj.optString("value"));
            }
        }
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout; an id
     * missing from it would leave a field null for the later fill.
     */
    public final void initView() {
        TitleBar sellerTileBar = findViewById(R.id.title_bar);
        sellerTileBar.setActionTextColor(Color.parseColor("#4070F4"));
        sellerTileBar.setTitle(getString(R.string.ssu_home_store_perforamnce));
        // 去掉分割线
        sellerTileBar.setDividerColor(0);

        positiveSellerRatingView = findViewById(R.id.performance_positive_seller_rating);
        productRatingView = findViewById(R.id.performance_product_rating);

        chatResponseRateView = findViewById(R.id.performance_response_rating);
        chatResponseTimeView = findViewById(R.id.performance_response_time_rating);
        shippedOnTimeView = findViewById(R.id.performance_ship_on_time);
        cancellationRateView = findViewById(R.id.performance_cancellation_rate);
        returnRateView = findViewById(R.id.performance_return_rating);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        // The layout is set before initView and initData, so the views exist when fields are bound
        // and when the response fills them.
        setContentView(R.layout.activity_store_performance);
        initView();
        initData();

    }

    @Override
    public String getUTPageName() {
        return "Page_storePerformance";
    }

    public final void initData() {
        NetUtil.o(PERFORMANCE_EXT_DATA_API, null,
                new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String api, String v, JSONObject response) {
                        // The model and data keys are checked with isNull, so an absent or
                        // JSON-null data object skips filling entirely.
                        if (response != null && !response.isNull("model")) {
                            if (!response.optJSONObject("model").isNull("data")) {
                                JSONObject data = response.optJSONObject("model").optJSONObject("data");
                                fillPerformanceViews(data);
                            }
                        }
                    }

                    // Errors are ignored: the metric views keep whatever text the layout gives
                    // them.
                    @Override
                    public void onResponseError(String api, String v, JSONObject response) {

                    }
                });
    }

    /**
     * Only defers to the base class; metrics are loaded once in onCreate and not refreshed on
     * return to the page.
     */
    @Override
    public void onResume() {
        super.onResume();


    }
}
