/*
 * Shows six campaign dashboard metrics and lets the user share an image of them. onCreate wires
 * the views, then requestTargetInfo asks the target API which route to take: show the last detail
 * saved in PreferenceStore under campaignDetailKey, or fetch fresh data through
 * requestDashboardData from the refresh API the response names, or from a default. Fresh responses
 * reach MtopListener, which passes the JSON to applyDetail to be parsed into mainInfo and bound on
 * the UI thread, then saves the raw text. Request errors fall back to the saved copy. Each metric
 * row pairs a total with the peak of its hourly series.
 */
package com.global.seller.center.home.widgets.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.bean.DashboardMainInfo;
import com.global.seller.center.home.widgets.dashboard.bean.GetTargetInfo;
import com.global.seller.center.home.widgets.dashboard.views.DashboardResultItemView;
import com.global.seller.center.middleware.core.utils.FileTools;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import io.reactivex.Observable;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.tj.i;
import com.microsoft.clarity.zi.g;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardCampaignDetailActivity extends AbsBaseActivity {
    public RelativeLayout detailContainer;
    /**
     * Refresh API name taken from the target response; requestDashboardData fills in the default
     * read API when it is empty.
     */
    public String apiName;

    /**
     * Latest parsed detail. The bind runnable reads this field when it runs, not when it is
     * posted, so two quick applyDetail calls both bind the newer value.
     */
    public DashboardMainInfo mainInfo;

    public TextView closeButton;
    public TextView shareButton;
    public DashboardResultItemView revenueItem;
    public DashboardResultItemView visitorItem;
    public DashboardResultItemView purchasedBuyersItem;
    public DashboardResultItemView ordersItem;
    public DashboardResultItemView voucherItem;
    public DashboardResultItemView pageViewItem;
    public LinearLayout titleBar;

    /**
     * Preference key shared by the writer in MtopListener and the reader loadCachedDetail; both
     * must use it for the fallback to find stored data.
     */
    public static final String campaignDetailKey = "CAMPAIGN_DETAIL_KEY";

    /**
     * Returns, as text, the largest value com.microsoft.clarity.y9.a.d gives over the non-empty
     * entries. A null or empty list gives "0". A list whose entries are all empty gives "0.0",
     * because the double 0 is concatenated. Since maxValue starts at 0, results below zero never
     * replace it.
     */
    public final String getMaxHourlyValue(List<String> hourlyData) {
        if (hourlyData == null || hourlyData.isEmpty()) {
            return "0";
        }

        double maxValue = 0;
        for (int i = 0; i < hourlyData.size(); i++) {
            if (!TextUtils.isEmpty(hourlyData.get(i))) {
                double temp = com.microsoft.clarity.y9.a.d(hourlyData.get(i));
                if (temp >= maxValue) {
                    maxValue = temp;
                }
            }
        }
        return maxValue + "";
    }

    /**
     * Must run after setContentView, because every lookup here reads the inflated layout.
     */
    public final void initViews() {
        closeButton = findViewById(HomeResources.Id.btn_titlebar_close);

        revenueItem = findViewById(HomeResources.Id.item_revenue);
        visitorItem = findViewById(HomeResources.Id.item_visitor);
        purchasedBuyersItem = findViewById(HomeResources.Id.item_purchased_buyers);
        ordersItem = findViewById(HomeResources.Id.item_orders);
        voucherItem = findViewById(HomeResources.Id.item_collective_voucher);
        pageViewItem = findViewById(HomeResources.Id.item_page_view);
        shareButton = findViewById(HomeResources.Id.btn_detail_share);
        detailContainer = findViewById(HomeResources.Id.dashboard_detail_container);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chain from com.microsoft.clarity.si.a.b is given the hint text and two
                // runnables. The first passes the result of
                // com.microsoft.clarity.rl.a.c(detailContainer) and a fixed file name to
                // FileTools.c and shares the returned file. The second shows the share-failed
                // message.
                com.microsoft.clarity.si.a.b(DashBoardCampaignDetailActivity.this, g.c())
                        .g(getResources().getString(HomeResources.StringRes2.lazada_plugin_uploadfile_permission_request_hint))
                        .i(new Runnable() {
                            @Override
                            public void run() {
                                File file = FileTools.c("dashboard_share.jpg", com.microsoft.clarity.rl.a.c(detailContainer));

                                // A null, missing or non-regular file ends the share silently,
                                // without a toast.
                                if (file == null || !file.exists() || !file.isFile()) {
                                    return;
                                }
                                // The authority is packageName + ".fileprovider" and must match
                                // the app's declared FileProvider; the read grant flag lets the
                                // app chosen in the chooser open the URI.
                                Uri imageUri = FileProvider.getUriForFile(DashBoardCampaignDetailActivity.this, getPackageName() + ".fileprovider", file);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent.setType("image/*");
                                startActivity(Intent.createChooser(shareIntent, "Image Share"));
                            }
                        })
                        .h(new Runnable() {
                            @Override
                            public void run() {
                                TipHelper.showToast(DashBoardCampaignDetailActivity.this, getResources().getString(HomeResources.StringRes2.lazada_share_failed));
                            }
                        })
                        .d();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each value goes through com.microsoft.clarity.y9.a.e and then com.microsoft.clarity.y9.a.a.
     * The currency case is chosen by comparing leftTitle with the localized total-revenue string,
     * so only the revenue row gets the symbol, on both sides. leftTitle must be non-null.
     */
    public final void bindResultItem(DashboardResultItemView view, String leftTitle, String leftValue, String rightTitle, String rightValue) {
        String formatLeft = com.microsoft.clarity.y9.a.e(leftValue);
        String formatRight = com.microsoft.clarity.y9.a.e(rightValue);
        String nutty_formatLeft = com.microsoft.clarity.y9.a.a(formatLeft);
        String nutty_formatRight = com.microsoft.clarity.y9.a.a(formatRight);
        if (leftTitle.equals(getString(HomeResources.StringRes2.lazada_dashboard_total_revenue))) {
            // add currency for revenue
            view.setLeftValue(com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol() + nutty_formatLeft);
            view.setRightValue(com.microsoft.clarity.mk.CountryLanguageHelper.getCurrencySymbol() + nutty_formatRight);
        } else {
            view.setLeftValue(nutty_formatLeft);
            view.setRightValue(nutty_formatRight);
        }
        view.setLeftTitle(leftTitle);
        view.setRightTitle(rightTitle);
    }

    /**
     * setPadding replaces any layout padding, leaving 0 on the left, right and bottom and using
     * the value from com.microsoft.clarity.wd0.b.c at the top.
     */
    public final void setupTitleBar() {
        titleBar = findViewById(HomeResources.Id.titlebar);
        int statusHeight = com.microsoft.clarity.wd0.b.c(this);
        titleBar.setPadding(0, statusHeight, 0, 0);
    }

    /**
     * applyDetail checks only coreInfo. gmvData, hourlyData and every metric object inside them
     * must be present, because they are read here without checks. Each row shows the total on the
     * left and getMaxHourlyValue of the matching hourly list on the right.
     */
    public final void bindMainInfo(DashboardMainInfo mainInfo) {
        if (mainInfo == null) {
            return;
        }

        // 填充bar
        bindResultItem(
                revenueItem,
                getString(HomeResources.StringRes2.lazada_dashboard_total_revenue),
                "" + mainInfo.getCoreInfo().getGmvData().getRevenue().getValue(),
                getString(HomeResources.StringRes2.lazada_dashboard_perhour_revenue),
                getMaxHourlyValue(mainInfo.getCoreInfo().getHourlyData().getRevenue()));

        bindResultItem(
                visitorItem,
                getString(HomeResources.StringRes2.lazada_dashboard_daily_average_visitors),
                "" + mainInfo.getCoreInfo().getGmvData().getVisitors().getValue(),
                getString(HomeResources.StringRes2.lazada_dashboard_perhour_visitors),
                getMaxHourlyValue(mainInfo.getCoreInfo().getHourlyData().getVisitors()));

        bindResultItem(
                purchasedBuyersItem,
                getString(HomeResources.StringRes2.lazada_dashboard_daily_average_buyers),
                "" + mainInfo.getCoreInfo().getGmvData().getPurchasedBuyers().getValue(),
                getString(HomeResources.StringRes2.lazada_dashboard_perhour_purchased_buyers),
                getMaxHourlyValue(mainInfo.getCoreInfo().getHourlyData().getPurchasedBuyers()));

        bindResultItem(
                ordersItem,
                getString(HomeResources.StringRes2.lazada_dashboard_total_orders),
                "" + mainInfo.getCoreInfo().getGmvData().getOrders().getValue(),
                getString(HomeResources.StringRes2.lazada_dashboard_perhour_orders),
                getMaxHourlyValue(mainInfo.getCoreInfo().getHourlyData().getOrders()));

        bindResultItem(
                voucherItem,
                getString(HomeResources.StringRes2.lazada_dashboard_total_collective_voucher),
                "" + mainInfo.getCoreInfo().getGmvData().getCollectableVouchers().getValue(),
                getString(HomeResources.StringRes2.lazada_dashboard_perhour_collective_voucher),
                getMaxHourlyValue(mainInfo.getCoreInfo().getHourlyData().getCollectableVouchers()));

        bindResultItem(
                pageViewItem,
                getString(HomeResources.StringRes2.lazada_dashboard_total_pageviews),
                "" + mainInfo.getCoreInfo().getGmvData().getPageViews().getValue(),
                getString(HomeResources.StringRes2.lazada_dashboard_perhour_pageviews),
                getMaxHourlyValue(mainInfo.getCoreInfo().getHourlyData().getPageViews()));
    }

    /**
     * Does nothing when nothing is stored, since the default is empty. Only org.json's
     * JSONException is caught here, so stored text that is not a JSON object is logged and
     * dropped.
     */
    public final void loadCachedDetail() {
        String detailDataStr = com.microsoft.clarity.aj.PreferenceStore.global().getString(campaignDetailKey, "");
        if (!TextUtils.isEmpty(detailDataStr)) {
            try {
                applyDetail(new JSONObject(detailDataStr));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setContentView must come before setupTitleBar and initViews, which look up views in this
     * layout. requestTargetInfo comes last so the rows exist before any result is bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(HomeResources.Layout2.layout_dashboard_campaign_detail);
        setStatusBarTranslucent();
        setupTitleBar();
        initViews();
        requestTargetInfo();
    }

    /**
     * Converts the org.json object to text and parses it again with fastjson into
     * DashboardMainInfo. Binding is skipped unless coreInfo is present. It goes through
     * runOnUiThread because callers include network callbacks; when already on the UI thread it
     * runs at once.
     */
    public final void applyDetail(JSONObject detailData) {
        if (detailData == null) {
            return;
        }
        mainInfo = JSON.parseObject(detailData.toString(), DashboardMainInfo.class);
        if (mainInfo != null && mainInfo.getCoreInfo() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bindMainInfo(mainInfo);
                }
            });
        }
    }


    public void requestTargetInfo() {
        // When i.c(this) is false, the network-error text is shown and neither the request nor the
        // stored fallback runs.
        if (!i.c(this)) {
            TipHelper.showToast(this, HomeResources.StringRes2.lazada_mtop_networkerror);
            return;
        }

        com.microsoft.clarity.ek.g requester = new com.microsoft.clarity.ek.g<GetTargetInfo>(GetTargetInfo.class);
        HashMap<String, String> request = new HashMap<>();
        // Calls the target API with an empty parameter map. The work is subscribed on the io
        // scheduler and observed on the scheduler from com.microsoft.clarity.gn0.a.c().
        Observable.create(new com.microsoft.clarity.dk.a<GetTargetInfo>()
                .i("mtop.lazada.lsms.dashboard.target.get")
                .h(request).d(requester)
                .g(true).a())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(new Consumer<GetTargetInfo>() {
                    @Override
                    public void accept(GetTargetInfo data) throws Exception {
                        if (data != null) {
                            JSON.toJSONString(data);
                            // isUserLocalCache picks the route: false keeps the refresh API name
                            // and requests fresh data, and true shows the stored detail with no
                            // second request. A null response does nothing.
                            if (!data.isUserLocalCache()) {
                                apiName = data.getRefreshAPI();
                                requestDashboardData();
                            } else {
                                loadCachedDetail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the throwable's message is shown as a toast, then the stored
                        // detail, if any, is displayed.
                        TipHelper.showToast(DashBoardCampaignDetailActivity.this, throwable.getMessage());
                        loadCachedDetail();
                    }
                });
    }

    public MtopListener mtopListener;

    /**
     * Each call creates a new listener kept in mtopListener. The request sends sellerId, the
     * upper-cased country code as venture, and fixed startDate1 and endDate1 values.
     */
    public final void requestDashboardData() {
        mtopListener = new MtopListener();

        HashMap<String, String> request = new HashMap<>();
        request.put("sellerId", LoginModule.getInstance().getRealSellerId());
        request.put("venture", com.microsoft.clarity.mk.CountryLanguageHelper.getCountryCode().toUpperCase());
        request.put("startDate1", "20200327");
        request.put("endDate1", "20200327");
        // Covers a target response whose refresh API was null or empty.
        if (TextUtils.isEmpty(apiName)) {
            apiName = "mtop.lazada.lsms.dashboard.data.read";
        }
        // The result comes back through mtopListener.
        NetUtil.p(apiName, request, mtopListener);
    }

    /**
     * Handles the dashboard read: a success with a "data" object is shown and saved, and the error
     * path shows the saved copy.
     */
    public class MtopListener extends DegradeMtopListener {
        @Override
        public void onResponseSuccess(String method, String version, JSONObject responseData) {
            try {
                // Only a non-null "data" object is applied and stored. It is stored after
                // parsing, so text that applyDetail cannot handle is not saved; on such
                // exceptions the last saved detail is shown instead.
                JSONObject detailData = responseData.optJSONObject("data");
                if (detailData != null) {
                    applyDetail(detailData);
                    com.microsoft.clarity.aj.PreferenceStore.global().putString(campaignDetailKey, detailData.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadCachedDetail();
            }
        }

        @Override
        public void onResponseError(String method, String version, JSONObject responseData) {
            // Shows the last stored detail; the screen stays unchanged when none was stored.
            loadCachedDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
