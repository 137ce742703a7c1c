/*
 * Shows free-shipping metrics: a tabbed two-column grid of metric cards grouped by category, a
 * chart of the selected metric over a chosen period, a tip popup for that metric, a banner card
 * with a video and a link, and a chained onboarding guide. onCreateView builds the views first and
 * then creates the model, which requests the list and banner data. Responses arrive in
 * dataCallback under a cache key; the metrics response is grouped into tabs, a selection is made,
 * and a chart request follows for it. The shared fields timePeriod and selectedData drive every
 * list and chart request made by item clicks, period changes and pull-down refresh.
 */
package com.global.seller.center.home.advisor.subpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.GuideBuilder;
import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.AbsAdvisorFragment;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.DashboardCategoryItem;
import com.global.seller.center.home.advisor.data.DashboardCategorySubItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.DashboardDetailChartPoint;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.model.AdvisorFreeshippingModel;
import com.global.seller.center.home.advisor.widget.BusinessChartView;
import com.global.seller.center.home.advisor.widget.adapter.DashboardDetailListAdapter;
import com.global.seller.center.home.advisor.widget.listener.GuideSkipListener;
import com.global.seller.center.home.advisor.widget.model.GuideViewModel;
import com.global.seller.center.home.advisor.widget.util.DashboardDetailCardSpanItemDecoration;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.aj.PreferenceStore;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;
import com.microsoft.clarity.tf.b;
import com.microsoft.clarity.tf.d;
import com.taobao.phenix.intf.Phenix;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.List;
import java.util.Map;

public class BusinessAdvisorFreeShippingFragment extends AbsAdvisorFragment implements RequestDataListener, BusinessChartView.BusinessChartChooseTimeListener, CommonTabLayout.OnTabSelectListener,
        DashboardDetailListAdapter.DashboardItemClickListener, CoPullToRefreshView.OnRefreshListener, GuideSkipListener {
    /**
     * Period used by every list and chart request after startup; it starts at one week to match
     * the first list request in initData and changes only through chooseTime.
     */
    public TimePeriodEmun timePeriod = TimePeriodEmun.TIME_1W;
    public RecyclerView recyclerView;
    public DashboardDetailListAdapter detailAdapter;
    public AdvisorFreeshippingModel model;
    public CommonTabLayout tabLayout;
    /**
     * Metric cards keyed by tab title. Tab positions come from this map's key iteration order,
     * both when titles are set in dataCallback and when getGroupTitle maps a position back to a
     * key, so the map must not change between those calls.
     */
    public Map<String, List<DashboardData>> groupedData;
    public BusinessChartView chartView;
    /**
     * Metric whose chart and tip are shown. It survives a reload: markClicked swaps in the new
     * object with the same indexCode, and selectDefault only picks the first card while this is
     * still null.
     */
    public DashboardData selectedData = null;
    public TextView chartTipTitle;
    public ImageView chartTipImg;
    /**
     * Popup explaining the selected metric; the chart tip icon opens it, and its close button or a
     * card click hides it.
     */
    public View tipWindow;
    public TextView tipWindowTitle;
    public TextView tipWindowContent;
    public CoPullToRefreshView refreshView;

    //标题
    public TextView guideCardTitle;
    //内容
    public TextView guideCardContent;
    //视频封面页
    public ImageView guideVideoImg;
    public ViewGroup guideCard;
    public GuideViewModel guideModel;
    /**
     * Cleared by skip() and never set back here, so once skipped every later showGuide or
     * showGuideCard call does nothing.
     */
    public boolean guideEnabled = true;

    @Override
    public void dataCallback(String cacheKey, boolean isSuccess, JSONObject result, String errorCode, String errorMsg) {
        // getString needs the fragment to be attached, so a callback that arrives after detaching,
        // or one that loaded nothing, ends the refresh with an empty message. Every callback ends the pull-to-refresh,
        // whatever its key or outcome.
        String message = "";
        // isAdded() is checked first so getString is never reached after the fragment has
        // detached.
        if (isAdded() && isSuccess && result != null && result.getJSONObject("result") != null) {
            message = getString(HomeResources.StringRes2.advisor_product_refresh_success);
        }
        refreshView.setRefreshComplete(message);

        // Each cache key is handled independently; an unknown key only ends the refresh.
        if (cacheKey.equals("freeshipping_key_metrics")) {
            List<DashboardCategoryItem> categoryItems = null;
            if (result == null || result.getJSONObject("result") == null || result.getJSONObject("result").getJSONArray("categoryItems") == null) {
                return;
            }
            JSONArray array = result.getJSONObject("result").getJSONArray("categoryItems");
            try {
                // Converting through a JSON string lets fastjson bind each element to
                // DashboardCategoryItem; a parse failure is swallowed, leaving categoryItems null
                // so the method returns with the old list untouched.
                String listStr = array.toJSONString();
                categoryItems = JSON.parseArray(listStr, DashboardCategoryItem.class);
            } catch (Exception e) {
            }
            if (categoryItems == null) {
                return;
            }
            // The model turns category items into display cards for the current period and then
            // groups them into the tab map that replaces the previous one.
            List<DashboardData> list = model.convertToCommonDashboardData(categoryItems, timePeriod);
            groupedData = model.convertOriginalListToShowData(list);
            // On first load this selects the first card of the first tab; on later loads
            // selectDefault returns early and markClicked re-binds the old selection to the
            // matching new card by indexCode.
            selectDefault(groupedData);
            if (groupedData != null) {
                //标记当前item被选择
                markClicked(selectedData);
            }
            // Requests chart data for the (re)bound selection, which answers later under the graph
            // key.
            this.updateChart();

            if (groupedData != null) {
                // Titles are rebuilt from the key order, so tab i shows getGroupTitle(i).
                tabLayout.setTitlesClearBefore(groupedData.keySet().toArray(new String[]{}));
                // Opens the tab holding the selected card, for example groupIndex 1 opens the
                // second tab and fills the grid with that group; with no selection the first tab
                // is shown.
                int groupIndex = selectedData != null ? selectedData.groupIndex : 0;
                tabLayout.setSelectedTab(groupIndex);
                String groupTitle = getGroupTitle(groupIndex);
                List<DashboardData> data = groupedData.get(groupTitle);
                detailAdapter.setData(data);
            }

        } else if (cacheKey.equals("freeshipping_graph_show")) {
            List<DashboardDetailChartPoint> list = null;
            if (result == null || result.getJSONObject("result") == null || result.getJSONObject("result").getJSONArray("points") == null) {
                return;
            }
            JSONArray array = result.getJSONObject("result").getJSONArray("points");
            try {
                String listStr = array.toJSONString();
                list = JSON.parseArray(listStr, DashboardDetailChartPoint.class);
                // The selected item is handed to the chart before the points, so the chart draws
                // the new points for that metric; if parsing throws, neither call runs and the old
                // chart stays.
                chartView.setCurrentClickItem(selectedData);
                chartView.setChartData(list);
            } catch (Exception e) {
            }
        } else if (cacheKey.equals("freeshipping_banner")) {
            // A banner response without a result object leaves the card as laid out.
            if (result == null || result.getJSONObject("result") == null) {
                return;
            }
            showBanner(result.getJSONObject("result"));
        }
    }

    @Override
    public void loadMoreData(String cacheKey, boolean isSuccess, JSONObject result, String errorCode, String errorMsg) {

    }

    @Override
    public void onLoadFinished(String cacheKey) {

    }

    //标记已选择
    public final void markClicked(DashboardData data) {
        if (data == null) {
            return;
        }
        // Matching is by indexCode, not object identity, so a card from an older response still
        // finds its counterpart in the current groupedData. A null code matches nothing, which
        // clears every card's clicked flag.
        String code = data.originalSubItemData == null ? null : data.originalSubItemData.indexCode;
        for (String key : groupedData.keySet()) {
            List<DashboardData> items = groupedData.get(key);
            for (int i = 0; i < items.size(); i++) {
                DashboardData dashboardData = items.get(i);
                if (dashboardData == null) {
                    continue;
                }
                DashboardCategorySubItem subItem = dashboardData.originalSubItemData;
                if (subItem == null) {
                    continue;
                }
                // Exactly the cards whose indexCode equals code are flagged; each match replaces
                // selectedData, so with duplicates the last one in iteration order wins. Without
                // any match selectedData keeps its previous object.
                if (code != null && code.equals(subItem.indexCode)) {
                    dashboardData.clicked = true;
                    selectedData = dashboardData;
                } else {
                    dashboardData.clicked = false;
                }
            }
        }
    }

    /**
     * Requires a non-empty first group; it never overrides an existing selection.
     */
    public final void selectDefault(Map<String, List<DashboardData>> groupedData) {
        if (groupedData == null || groupedData.size() <= 0) {
            return;
        }
        if (groupedData.get(getGroupTitle(0)) == null || groupedData.get(getGroupTitle(0)).size() <= 0) {
            return;
        }
        if (selectedData != null) {
            return;
        }
        // The first card of the first tab in key order, which is also the tab dataCallback shows
        // when groupIndex is 0.
        DashboardData defaultSelectData = groupedData.get(getGroupTitle(0)).get(0);
        if (defaultSelectData == null) {
            return;
        }
        defaultSelectData.clicked = true;
        this.selectedData = defaultSelectData;
    }

    @Override
    public void chooseTime(TimePeriodEmun timeEmun) {
        BusinessAdvisorTracker.trackChooseTime(getUTPageName(), timeEmun);
        // The field is set before updateChart so the chart request already uses the new period;
        // the list is then refetched for that period too.
        timePeriod = timeEmun;
        updateChart();
        model.obtainTabListData(timeEmun);
    }

    @Override
    public void clickItem(DashboardData dashboardData, int position) {
        BusinessAdvisorTracker.trackClickMetric(getUTPageName(), dashboardData);
        // markClicked moves the highlight to this card and clears it on all others; the direct
        // assignment below keeps the clicked card selected even when it has no sub-item to match
        // by code.
        markClicked(dashboardData);
        selectedData = dashboardData;
        updateChart();
        updateTitle();
        // Any open tip belonged to the previous metric, so it is hidden.
        tipWindow.setVisibility(View.GONE);
    }

    public final void initView(View rootView) {
        tabLayout = rootView.findViewById(HomeResources.Id.dashboard_detail_sub_tab);
        tabLayout.setOnTabSelectListener(this);
        // The tab indicator spans half the screen width, converted from pixels to dp.
        tabLayout.setIndicatorWidth(DisplayMetricsUtil.pxToDp(DisplayMetricsUtil.getScreenWidth() / 2));

        recyclerView = rootView.findViewById(HomeResources.Id.dashboard_detail_list_view);
        // Two columns laid out vertically, with a 12 dp spacing decoration between cards.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DashboardDetailCardSpanItemDecoration(DisplayMetricsUtil.dpToPx(12)));
        detailAdapter = new DashboardDetailListAdapter();
        detailAdapter.setItemClickListener(this);
        recyclerView.setAdapter(detailAdapter);

        chartView = rootView.findViewById(HomeResources.Id.dashboard_detail_chart);
        chartView.setChooseTimeCallback(this);
        chartTipTitle = rootView.findViewById(HomeResources.Id.dash_board_detail_chart_tip_title);
        chartTipImg = rootView.findViewById(HomeResources.Id.dash_board_detail_chart_tip_img);

        tipWindow = rootView.findViewById(HomeResources.Id.dashboard_detail_tip_window);
        tipWindowTitle = rootView.findViewById(HomeResources.Id.tip_window_title_tv);
        tipWindowContent = rootView.findViewById(HomeResources.Id.tip_window_content);
        // The tip shows the hint and label of whatever is selected at click time; with no
        // selection or no sub-item the click is ignored.
        chartTipImg.setOnClickListener(v -> {
            if (selectedData == null || selectedData.originalSubItemData == null) {
                return;
            }
            BusinessAdvisorTracker.trackMetricTip(getUTPageName(), selectedData);
            tipWindow.setVisibility(View.VISIBLE);
            tipWindowContent.setText(selectedData.originalSubItemData.hint);
            tipWindowTitle.setText(selectedData.originalSubItemData.label);
        });
        ImageView tipWindowClose = rootView.findViewById(HomeResources.Id.tip_window_close);
        tipWindowClose.setOnClickListener(v -> tipWindow.setVisibility(View.GONE));
        //下拉刷新
        refreshView = rootView.findViewById(HomeResources.Id.refresh_view);
        refreshView.setOnRefreshListener(this);

        initGuideCard(rootView);
    }

    public void updateChart() {
        // With nothing selected, or a selected metric that has no value, the chart is cleared and
        // no request is made.
        if (selectedData == null
                || selectedData.originalSubItemData == null
                || selectedData.originalSubItemData.value == null) {
            chartView.setChartData(null);
            return;
        }
        String indexCode = selectedData.originalSubItemData.indexCode;
        // The result comes back through the listener registered in initData.
        model.obtainChartData(timePeriod, indexCode);
    }

    public final void updateTitle() {
        if (selectedData == null || selectedData.originalSubItemData == null) {
            return;
        }
        chartTipTitle.setText(selectedData.originalSubItemData.label);
    }

    public final void initData() {
        // The model only exists from here on, which is why refreshData checks it for null; it must
        // be created after initView because its callbacks touch the views.
        model = new AdvisorFreeshippingModel();
        model.setDataListener(this);
        model.obtainTabListData(TimePeriodEmun.TIME_1W);

        model.obtainBannerData();
    }

    @Override
    public void onTabSelect(int position) {
        if (groupedData == null) {
            return;
        }
        // Positions outside the map are ignored; inside it, the tab at that position shows the
        // group whose key sits at the same place in key order.
        if (position >= 0 && position < groupedData.size()) {
            String groupTitle = getGroupTitle(position);
            List<DashboardData> data = groupedData.get(groupTitle);
            detailAdapter.setData(data);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Returns the key at the given position in groupedData's iteration order, or an empty string
     * when position is past the end, so a lookup with that result finds no group. Callers must
     * ensure groupedData is non-null.
     */
    public String getGroupTitle(int position) {
        int count = 0;
        for (String key : groupedData.keySet()) {
            if (count == position) {
                return key;
            }
            count++;
        }
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before data is requested, so any callback finds refreshView, chartView
        // and the adapter already set.
        View view = inflater.inflate(HomeResources.Layout2.fragment_advisor_freeshipping, container, false);
        initView(view);
        initData();
        return view;
    }


    @Override
    public CharSequence getPageTitle() {
        return "Free Shipping";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public String getUTPageName() {
        return "Page_BAFreeShipping";
    }

    @Override
    public String getUTSpm() {
        return BusinessAdvisorTracker.SPM_FREESHIPPING;
    }

    @Override
    public void onPullDown() {
        refreshData();
    }

    @Override
    public void onPullUp() {

    }

    /**
     * A pull-down refetches the list for the current period and the chart for the current
     * selection; both are skipped before initData has run.
     */
    public void refreshData() {
        if (model != null) {
            model.obtainTabListData(timePeriod);
        }
        if (model != null) {
            updateChart();
        }
    }

    private void initGuideCard(View rootView) {
        //标题
        guideCardTitle = rootView.findViewById(HomeResources.Id.freeshipping_guide_card_title_tv);
        //内容
        guideCardContent = rootView.findViewById(HomeResources.Id.freeshipping_guide_card_content);
        //视频封面页
        guideVideoImg = rootView.findViewById(HomeResources.Id.freeshipping_guide_card_video_img);
        guideCard = rootView.findViewById(HomeResources.Id.freeshipping_guide_card);
    }

    public final void showBanner(JSONObject jsonObject) {
        //视频封面页
        String videoImg = jsonObject.getString("videoImg");
        //视频播放页面
        String videoUrl = jsonObject.getString("videoUrl");

        String title = jsonObject.getString("title");
        String content = jsonObject.getString("content");

        String textLink = jsonObject.getString("textLink");
        // The cover image is loaded even when videoImg is missing; only the click actions below
        // depend on non-empty values.
        Phenix.instance()
                .load(videoImg)
                .into(guideVideoImg);

        // Click handlers are attached only for non-empty URLs, and empty title or content keep the
        // layout's existing text.
        if (!TextUtils.isEmpty(videoUrl)) {
            guideVideoImg.setOnClickListener(v -> {
                playVideo(videoUrl, v);
            });
        }

        if (!TextUtils.isEmpty(title)) {
            guideCardTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            guideCardContent.setText(content);
        }
        if (!TextUtils.isEmpty(textLink)) {
            guideCard.setOnClickListener(v -> {
                openContainer(textLink, v);
            });
        }

    }

    public static void playVideo(String videoUrl, View view) {
        BusinessAdvisorTracker.trackFreeShippingGuideVideo();
        // Opens the in-app video page built from the app's scheme and host, passing the URL under
        // the extra key video_url.
        Dragon.navigation(view.getContext(),
                NavUri.get()
                        .scheme(AppUriConfig.getScheme())
                        .host(AppUriConfig.getHost())
                        .path("/advisor/video_play"))
                .thenExtra().putString("video_url", videoUrl)
                .start();
    }

    private void openContainer(String url, View view) {
        BusinessAdvisorTracker.trackFreeShippingGuideLink();
        // The link opens in the page container looked up through ARouter's IContainerService.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IContainerService.class)
                .gotoContainerPage(getContext(), url, "");
    }

    public final void showGuide(GuideViewModel guide) {
        // A step runs only while the guide is enabled and has a target view; a null view ends the
        // chain here because no dismiss callback will fire.
        if (guideEnabled && (guide != null) && (guide.view != null)) {
            GuideBuilder builder = new GuideBuilder();
            builder.s(guide.view)
                    .c(150)
                    .h(20)
                    .j(10);
            builder.p(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                }

                @Override
                public void onDismiss() {
                    // When this step is dismissed the next step is chosen by guideType: 0
                    // continues with a spotlight step, any other value with a card step.
                    GuideViewModel next = guide.nextViewModel;
                    if (next != null) {
                        if (next.guideType == 0) {
                            showGuide(next);
                        } else {
                            showGuideCard(next);
                        }
                    }
                }
            });
            b guideSpotlight = new b(guide);
            guideSpotlight.c(this);
            builder.a(guideSpotlight);
            builder.b().m(getActivity());
        }
    }

    /**
     * Same setup and chaining as showGuide; the steps differ only in the component passed to the
     * builder.
     */
    public final void showGuideCard(GuideViewModel guide) {
        if (guideEnabled && (guide != null) && (guide.view != null)) {
            GuideBuilder builder = new GuideBuilder();
            builder.s(guide.view)
                    .c(150)
                    .h(20)
                    .j(10);

            builder.p(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {
                }

                @Override
                public void onDismiss() {
                    GuideViewModel next = guide.nextViewModel;
                    if (next != null) {
                        if (next.guideType == 0) {
                            showGuide(next);
                        } else {
                            showGuideCard(next);
                        }
                    }
                }
            });

            d guideTarget = new d(guide);
            guideTarget.c(this);
            builder.a(guideTarget);
            builder.b().m(getActivity());
        }
    }

    /**
     * Builds a five-step chain: the banner card, the chart twice with different vertical offsets,
     * then the first two grid cards as card-type steps with opposite horizontal offsets.
     */
    public final void initGuide() {
        GuideViewModel guideViewModel = new GuideViewModel();
        guideViewModel.view = guideCard;
        guideViewModel.guideTitle = getString(HomeResources.StringRes2.advisor_guie_up_title_guidecard);
        guideViewModel.guideImgId = HomeResources.DrawableRes2.guide_card_tip_img;
        guideViewModel.guideContent = getString(HomeResources.StringRes2.advisor_guide_guidecard_content);

        GuideViewModel guideViewModel1 = new GuideViewModel();
        guideViewModel1.view = chartView;
        guideViewModel1.guideTitle = getString(HomeResources.StringRes2.advisor_guie_up_title_chart);
        guideViewModel1.guideImgId = HomeResources.DrawableRes2.guide_chart_img;
        guideViewModel1.guideContent = getString(HomeResources.StringRes2.advisor_guide_chart_content);
        guideViewModel1.yOffset = -60;

        GuideViewModel guideViewModel2 = new GuideViewModel();
        guideViewModel2.view = chartView;
        guideViewModel2.guideTitle = getString(HomeResources.StringRes2.advisor_guie_up_title_chart_more);
        guideViewModel2.guideImgId = HomeResources.DrawableRes2.guide_chart_more;
        guideViewModel2.guideContent = getString(HomeResources.StringRes2.advisor_guide_chart_more_content);
        guideViewModel2.yOffset = -120;

        GuideViewModel guideViewModel3 = new GuideViewModel();
        // getChildAt returns null when the grid has no laid-out child at that index, and that step
        // then ends the guide early.
        guideViewModel3.view = recyclerView.getChildAt(0);
        guideViewModel3.guideTitle = getString(HomeResources.StringRes2.advisor_guie_up_title_revenue);
        guideViewModel3.guideImgId = HomeResources.DrawableRes2.guide_img;
        guideViewModel3.guideContent = getString(HomeResources.StringRes2.advisor_guide_revenue_content);
        guideViewModel3.guideType = 1;
        guideViewModel3.xOffset = 50;

        GuideViewModel guideViewModel4 = new GuideViewModel();
        guideViewModel4.view = recyclerView.getChildAt(1);
        guideViewModel4.guideTitle = getString(HomeResources.StringRes2.advisor_guie_up_title_metric);
        guideViewModel4.guideImgId = HomeResources.DrawableRes2.guide_metric_logo;
        guideViewModel4.guideContent = getString(HomeResources.StringRes2.advisor_guide_metric_content);
        guideViewModel4.guideType = 1;
        guideViewModel4.xOffset = -50;

        // Guide steps are shown one after another in this order
        guideViewModel.nextViewModel = guideViewModel1;
        guideViewModel1.nextViewModel = guideViewModel2;
        guideViewModel2.nextViewModel = guideViewModel3;
        guideViewModel3.nextViewModel = guideViewModel4;
        guideModel = guideViewModel;
    }

    // Shows the guide only the first time, then clears the stored flag
    public final void showGuideOnce() {
        // The flag defaults to true when never stored, so the guide is eligible on first use.
        boolean hasShown = PreferenceStore.global().getBoolean("show_freeshipping_guide", true);
        if (!hasShown) {
            return;
        }
        // The flag is cleared before showing, so the guide is not offered again even if guideModel
        // is still null because initGuide has not run.
        PreferenceStore.global().putBoolean("show_freeshipping_guide", false);
        if (guideModel != null) {
            showGuide(guideModel);
        }
    }

    @Override
    public void skip() {
        guideEnabled = false;
    }
}
