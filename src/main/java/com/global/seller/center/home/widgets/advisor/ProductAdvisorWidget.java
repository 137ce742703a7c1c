/*
 * Home-screen widget that fetches a content-issue summary through an Mtop request and shows it as
 * a count line, a reward line and a two-page swipeable list of issue counts. onCreateView inflates
 * the root and binds the child views, and setPluginData stores the API name from the plugin
 * entity. loadData sends the request, and a successful response is parsed into
 * AdvisorWidgetResponse and passed to showIssues, which builds the pages and the total. Views must
 * be bound before showIssues runs, because it writes to the pager, the indicator and the count
 * view. Tapping anywhere on the root opens one of two advisor routes, picked by a per-user
 * preference.
 */
package com.global.seller.center.home.widgets.advisor;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.global.seller.center.globalui.dotsindicator.DotsIndicator;
import com.global.seller.center.globalui.recyclerview.BaseAdapter;
import com.global.seller.center.globalui.recyclerview.ViewBindingViewHolder;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.LayoutWidgetItemSubPageBinding;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ProductAdvisorWidget extends BaseSsuWidget {

    public TextView issuesNumView;
    public TextView rewardView;
    /**
     * Mtop API name taken from the plugin entity. While it is null or empty, loadData sends
     * nothing.
     */
    public String apiName;
    public ViewPager2 viewPager;
    public DotsIndicator dotsIndicator;

    /**
     * Null until the first response is shown, then replaced by a new adapter on each showIssues
     * call.
     */
    public SubPageAdapter subPageAdapter;

    public ProductAdvisorWidget(Context context, WidgetClickListener clickProxy) {
        super(context, "productadvisormobile", clickProxy);
    }

    public ProductAdvisorWidget(Context context, String widgetName, WidgetClickListener clickProxy) {
        super(context, widgetName, clickProxy);
    }

    /**
     * Sends the request only when apiName is set and showLoading is true, and returns true exactly
     * in that case. Otherwise it returns false at once with no network call. The request carries
     * an empty parameter map.
     */
    @Override
    public boolean loadData(boolean showLoading) {
        if (TextUtils.isEmpty(apiName)) {
            return false;
        }

        if (!showLoading) {
            return false;
        }

        HashMap<String, String> params = new HashMap<>();
        NetUtil.requestMtop(apiName, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String apiName, String retMsg, JSONObject data) {
                // Runs before parsing, so the task is reported finished even when the body has no
                // model or fails to parse.
                notifyTaskFinished();

                if (data != null && !data.isNull("model")) {
                    JSONObject model = data.optJSONObject("model");
                    // Only the contentImprovements object is read. When it is missing, the current
                    // display is left unchanged.
                    if (!model.isNull("contentImprovements")) {
                        try {
                            // Fields absent from the JSON keep their -1 initial value, which
                            // showIssues reads as "no row". Parse errors are swallowed, so the
                            // widget keeps what it showed before.
                            AdvisorWidgetResponse advisorWidgetResponse = JSON.parseObject(model.optJSONObject("contentImprovements").toString(), AdvisorWidgetResponse.class);
                            showIssues(advisorWidgetResponse);
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                }

            }

            @Override
            public void onResponseError(String apiName, String retMsg, JSONObject data) {
                // Errors only end the task, so the widget keeps its previous content.
                notifyTaskFinished();
            }
        });

        return true;
    }

    /**
     * copyButton holds the root inflated in onCreateView, and bindViews makes this widget the
     * root's click listener, so a tap anywhere on the widget lands here. The route is built from
     * the app scheme and host, with the path chosen by isNewAdvisorEnabled. A click event is
     * logged after navigation starts.
     */
    @Override
    public void onClick(View v) {
        if (v == copyButton) {
            Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost())
                    .path(isNewAdvisorEnabled() ? "/advisor/welcome" : "/productAdvisor/homepage")).start();
            UTTrackUtil.commitClickEvent("Page_homepage", "ClickProductAdvisor");
        }
    }

    /**
     * Order matters: bindViews must run before showReward, which writes into rewardView. The same
     * root is stored in copyButton so onClick can match it later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        copyButton = inflater.inflate(HomeResources.Layout2.widget_product_advisor, parent, false);
        bindViews(copyButton);
        showReward();
        super.onCreateView(inflater, parent);
        return copyButton;
    }

    /**
     * A null entity or a missing api returns early and leaves apiName as it was.
     */
    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        if (pluginEntity == null) {
            return;
        }

        SsuPluginEntity.Api api = pluginEntity.api;
        if (api == null) {
            return;
        }

        apiName = api.name;
        loadData(false);
    }

    /**
     * Builds two pages: the first from the long-image, wrong-category and white-background counts,
     * the second from the video, description and name counts, each in that order. A count of -1
     * skips its row and adds nothing to the total, while zero still shows. Example:
     * missingLongImage 3, wrongCategory -1, missingWhiteImage 2, missingVideo 0, shortDescription
     * 5, shortName -1 gives page one with 3 and 2, page two with 0 and 5, and a total of 10. Both
     * pages are added even when empty, and onCreateView must have run first.
     */
    public final void showIssues(AdvisorWidgetResponse response) {
        if (response == null) {
            return;
        }

        List<ProductAdvisorWidgetSubPageInfo> subPageInfoList = new ArrayList<>();
        int totalCount = 0;

        List<ProductAdvisorWidgetItemData> productListItems = new ArrayList<>();
        if (response.missingLongImage != -1) {
            ProductAdvisorWidgetItemData itemData = new ProductAdvisorWidgetItemData(response.missingLongImage, context.getString(HomeResources.StringRes2.ssu_product_advisor_widget_miss_long_img));
            productListItems.add(itemData);
            totalCount += response.missingLongImage;
        }
        if (response.wrongCategory != -1) {
            ProductAdvisorWidgetItemData itemData = new ProductAdvisorWidgetItemData(response.wrongCategory, context.getString(HomeResources.StringRes2.ssu_product_advisor_widget_miss_wrong_cat));
            productListItems.add(itemData);
            totalCount += response.wrongCategory;
        }
        if (response.missingWhiteImage != -1) {
            ProductAdvisorWidgetItemData itemData = new ProductAdvisorWidgetItemData(response.missingWhiteImage, context.getString(HomeResources.StringRes2.ssu_product_advisor_widget_miss_white_bg));
            productListItems.add(itemData);
            totalCount += response.missingWhiteImage;
        }

        List<ProductAdvisorWidgetItemData> pdNameDesListItems = new ArrayList<>();
        if (response.missingVideo != -1) {
            ProductAdvisorWidgetItemData itemData = new ProductAdvisorWidgetItemData(response.missingVideo, context.getString(HomeResources.StringRes2.ssu_product_advisor_widget_miss_video));
            pdNameDesListItems.add(itemData);
            totalCount += response.missingVideo;
        }
        if (response.shortDescription != -1) {
            ProductAdvisorWidgetItemData itemData = new ProductAdvisorWidgetItemData(response.shortDescription, context.getString(HomeResources.StringRes2.product_listing_description_title));
            pdNameDesListItems.add(itemData);
            totalCount += response.shortDescription;
        }
        if (response.shortName != -1) {
            ProductAdvisorWidgetItemData itemData = new ProductAdvisorWidgetItemData(response.shortName, context.getString(HomeResources.StringRes2.ssu_product_advisor_widget_miss_short_name));
            pdNameDesListItems.add(itemData);
            totalCount += response.shortName;
        }

        subPageInfoList.add(new ProductAdvisorWidgetSubPageInfo(productListItems));
        subPageInfoList.add(new ProductAdvisorWidgetSubPageInfo(pdNameDesListItems));

        // A fresh adapter replaces any earlier one, so repeated responses rebuild both pages
        // instead of appending to them.
        subPageAdapter = new SubPageAdapter(subPageInfoList);
        viewPager.setAdapter(subPageAdapter);

        // Runs after the new adapter is attached, on every call.
        dotsIndicator.setupWithViewPager(viewPager);

        // The total is turned into text and passed, together with a parsed color and the localized
        // issue-found string, through a call chain whose last call receives issuesNumView.
        com.microsoft.clarity.xe.b.C3().i(totalCount + "").Q1(Color.parseColor("#F2342D")).c(context.getString(HomeResources.StringRes2.ssu_product_advisor_widget_issue_found))
                .J2(issuesNumView);
    }

    /**
     * Fills rewardView from two localized strings. It reads no response data, so onCreateView can
     * call it before any request finishes.
     */
    public final void showReward() {
        com.microsoft.clarity.xe.b.D3(context.getString(HomeResources.StringRes2.ssu_product_advisor_widget_issue_reward))
                .i(context.getString(HomeResources.StringRes2.ssu_product_advisor_widget_issue_reward_value))
                .J2(rewardView);
    }

    /**
     * Caches the child views that showIssues and showReward write to, and sends clicks on the root
     * to onClick.
     */
    public final void bindViews(View root) {
        issuesNumView = root.findViewById(HomeResources.Id.issues_num_line);
        rewardView = root.findViewById(HomeResources.Id.issues_reward_line);
        root.setOnClickListener(this);
        viewPager = root.findViewById(HomeResources.Id.advisor_widget_viewpager);
        dotsIndicator = root.findViewById(HomeResources.Id.advisor_widget_indicator);
    }

    /**
     * Reads the current user id through the session service and then that user's stored flag. When
     * the flag was never stored, the default of true picks the new advisor route.
     */
    public boolean isNewAdvisorEnabled() {
        String userId = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ISessionService.class).getUserId();
        return PreferenceStore.of(userId).getBoolean("key_new_product_advisor", true);
    }

    /**
     * Renders one pager page as a row of item views, one for each ProductAdvisorWidgetItemData.
     */
    public static final class AdvisorSubpageViewHolder extends ViewBindingViewHolder<ProductAdvisorWidgetSubPageInfo, LayoutWidgetItemSubPageBinding> {

        public AdvisorSubpageViewHolder(@NonNull LayoutWidgetItemSubPageBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RecyclerView.Adapter<?> adapter, ProductAdvisorWidgetSubPageInfo itemData, int position) {
            if (itemData == null) {
                return;
            }

            // Cleared before the empty check, so a recycled holder never keeps the previous page's
            // items, even when the new page has none.
            binding.getRoot().removeAllViews();

            if (itemData.itemDataList == null || itemData.itemDataList.isEmpty()) {
                return;
            }

            for (int i = 0; i < itemData.itemDataList.size(); i++) {
                ProductAdvisorWidgetItemView itemView = new ProductAdvisorWidgetItemView(binding.getRoot().getContext());
                // Only the last item hides its separator; earlier items keep whatever visibility
                // the item layout sets.
                if (i == itemData.itemDataList.size() - 1) {
                    itemView.handleSplit(false);
                }
                itemView.setData(itemData.itemDataList.get(i));
                // A width of zero with weight 1 gives every item an equal share of the row; for
                // example, three items each take a third.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                binding.getRoot().addView(itemView, lp);
            }
        }
    }

    /**
     * Adapter over the page list built in showIssues; it supplies one AdvisorSubpageViewHolder per
     * created view.
     */
    public static class SubPageAdapter extends BaseAdapter<ProductAdvisorWidgetSubPageInfo, AdvisorSubpageViewHolder> {

        public SubPageAdapter(List<ProductAdvisorWidgetSubPageInfo> dataSet) {
            super(dataSet);
        }

        @NonNull
        @Override
        public AdvisorSubpageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToParent false so that the RecyclerView adds the page view
            // itself.
            LayoutWidgetItemSubPageBinding binding = LayoutWidgetItemSubPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AdvisorSubpageViewHolder(binding);
        }
    }
}
