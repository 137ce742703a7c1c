/*
 * Shows a three-column grid of plugin entries whose height is set to fit every row, since
 * scrolling is turned off. bindData parses the entity's model JSON into PluginData and passes its
 * list to updateView, which drops hidden items, pads the rest to a multiple of three, hands them
 * to the adapter and sizes the grid. updateHeight reads the shared itemCount and itemHeight
 * fields, and the skin listener registered in onCreateView refreshes itemHeight, the theme and the
 * icon map. onCreateView must run before bindData or updateView, because it creates recyclerView
 * and adapter.
 */
package com.global.seller.center.home.widgets.store_management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedSpanSizeLookup;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.vi.c;
import com.microsoft.clarity.vi.SkinListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugin 模块
 */

public class StoreManagementWidget extends BaseWidget implements StoreManagementContract.View, IHumanView {

    public static final String TAG = "StoreManagementWidget";
    public static final String HIDDEN_TAG = "hidden";
    public View rootView;
    public RecyclerView recyclerView;
    public PluginAdapter adapter;
    /**
     * Number of visible items before padding; updateHeight derives the row count from it.
     */
    public int itemCount = 0;
    /**
     * Pixel height of one grid item; the initial 80 is replaced from the dimension resource in
     * onCreateView and again on each skin change.
     */
    public int itemHeight = 80;

    public StoreManagementWidget(Context context, WidgetClickListener listener) {
        super(context, "StoreManagementWidget", listener);
        presenter = new StoreManagementPresenter(this);
    }
  
    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        // The model's string form is parsed by fastjson; a null result list makes updateView hide
        // the grid.
        PluginData result = JSON.parseObject(pluginEntity.data.model.toString(), PluginData.class);
        updateView(result.result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // Read here so updateHeight has the real pixel height before any data arrives.
        itemHeight = context.getResources().getDimensionPixelSize(HomeResources.DimenRes2.gridblock_item_height);
        rootView = inflater.inflate(HomeResources.Layout2.home_store_management_layout, parent, false);
        copyButton = rootView;
        recyclerView = rootView.findViewById(HomeResources.Id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // No offscreen views are cached, and the pool keeps no recycled views for view type -3.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(-3, 0);
        adapter = new PluginAdapter(context, listener);
        // The grid starts with the default icon set; the festival set is swapped in by the skin
        // listener.
        ArrayMap<String, Integer> map = getIconMap(false);

        adapter.setIconMap(map);
        // Three columns match the padding to multiples of three in updateView and the row count in
        // updateHeight.
        PluginGridLayoutManager layoutManager = new PluginGridLayoutManager(context, 3);
        layoutManager.setScrollEnabled(false);
        // The span of each position is decided from the adapter's sections rather than a fixed one
        // per item.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        super.onCreateView(inflater,parent);

        // onFestivalSkin() switches to the _99 icon set with theming on, and onDefaultSkin() switches back. Both re-read
        // the item height before updateHeight, so the grid height matches current resources, then
        // rebind every item.
        c.e().g(com.microsoft.clarity.vi.a.i, new SkinListener() {
            @Override
            public void onFestivalSkin() {

                itemHeight = context.getResources().getDimensionPixelSize(HomeResources.DimenRes2.gridblock_item_height);
                updateHeight();
                adapter.setThemeEnabled(true);
                adapter.setIconMap(getIconMap(true));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDefaultSkin() {
                itemHeight = context.getResources().getDimensionPixelSize(HomeResources.DimenRes2.gridblock_item_height);
                updateHeight();
                adapter.setThemeEnabled(false);
                adapter.setIconMap(getIconMap(false));
                adapter.notifyDataSetChanged();
            }
        });
        return rootView;
    }

    @Override
    public void updateView(List<PluginData.PluginItemData> list) {
        AppLogger.d("dynamic_fw", TAG, "showView()");
        try {
            if (list != null) {
                List<PluginData.PluginItemData> dynamicData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    PluginData.PluginItemData item = list.get(i);
                    // Items tagged "hidden" are dropped. A null tags list throws here, the catch
                    // below logs it, and the adapter keeps its previous data.
                    if (!item.tags.contains(HIDDEN_TAG)){
                        dynamicData.add(item);
                    }
                }
                itemCount = dynamicData.size();
                // Empty items fill the last row; for example 7 visible items give 7 % 3 = 1, so 2
                // blanks are added for 9 cells, while itemCount stays 7.
                if (itemCount % 3 > 0){
                    int mod = 3 - itemCount % 3;
                    for (int i = 0; i < mod; i++) {
                        // 扩展3的倍数
                        PluginData.PluginItemData item = new PluginData.PluginItemData();
                        dynamicData.add(item);
                    }
                }
                adapter.setData(dynamicData);
                // Visibility is set before updateHeight because updateHeight returns early unless
                // the grid is visible.
                recyclerView.setVisibility(View.VISIBLE);
                updateHeight();
            } else {
                // A null list hides the grid but leaves itemCount and the adapter data as they
                // were.
                recyclerView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            AppLogger.j(TAG,e);
        }
    }

    @Override
    public void onNetworkTaskFinished() {
        AppLogger.d("dynamic_fw", TAG, "onNetworkTaskFinished()");
        // The finish is forwarded only when a task listener is set.
        if (taskListener != null) {
            taskListener.onNetworkTaskFinished();
        }
    }

    /**
     * Maps grid item ids to bundled drawables: true gives the _99 festival icons, false the
     * default ones. Both branches map the same twelve ids, from "100001" to "100013" without
     * "100011"; in the festival set "100001" and "100002" share one drawable. The map starts with
     * capacity 10 and grows for the twelve entries.
     */
    public ArrayMap<String, Integer> getIconMap(boolean changed) {
        ArrayMap<String, Integer> map = new ArrayMap<>(10);
        if (changed){
            // 展示本地drawable
            int ressellerapp = HomeResources.DrawableRes2.ic_products_99;
            int ressproduct = HomeResources.DrawableRes2.ic_products_99;
            int resorders = HomeResources.DrawableRes2.ic_orders_99;
            int resdashboard = HomeResources.DrawableRes2.ic_dashboard_99;
            int resaddproduct = HomeResources.DrawableRes2.ic_addproduct_99;
            int resadvisor = HomeResources.DrawableRes2.ic_advisor_99;
            int rescampaign = HomeResources.DrawableRes2.ic_campaign_99;
            int resvoucher = HomeResources.DrawableRes2.ic_voucher_99;
            int resseller_picks = HomeResources.DrawableRes2.ic_bestshown_99;
            int resdeals = HomeResources.DrawableRes2.ic_mydeals_99;
            int resreviews = HomeResources.DrawableRes2.ic_review_99;
            //feed
            int resfeed = HomeResources.DrawableRes2.ic_feed_99;

            map.put("100001", ressellerapp);
            map.put("100002", ressproduct);
            map.put("100003", resorders);
            map.put("100004", resdashboard);
            map.put("100005", resaddproduct);
            map.put("100006", resadvisor);
            map.put("100007", rescampaign);
            map.put("100008", resvoucher);
            map.put("100009", resseller_picks);
            map.put("100010", resdeals);
            map.put("100012", resfeed);
            map.put("100013", resreviews);
        }else {
            // 展示本地drawable
            int ressellerapp = HomeResources.DrawableRes2.ic_plugin_sellerapp;
            int ressproduct = HomeResources.DrawableRes2.ic_plugin_products;
            int resorders = HomeResources.DrawableRes2.ic_plugin_orders;
            int resdashboard = HomeResources.DrawableRes2.ic_plugin_dashboard;
            int resaddproduct = HomeResources.DrawableRes2.ic_plugin_addproduct;
            int resadvisor = HomeResources.DrawableRes2.ic_plugin_advisor;
            int rescampaign = HomeResources.DrawableRes2.ic_plugin_campaign;
            int resvoucher = HomeResources.DrawableRes2.ic_plugin_voucher;
            int resseller_picks = HomeResources.DrawableRes2.ic_plugin_seller_picks;
            int resdeals = HomeResources.DrawableRes2.ic_plugin_deals;
            int resreviews = HomeResources.DrawableRes2.ic_review;
            //feed
            int resfeed = HomeResources.DrawableRes2.ic_feed;

            map.put("100001", ressellerapp);
            map.put("100002", ressproduct);
            map.put("100003", resorders);
            map.put("100004", resdashboard);
            map.put("100005", resaddproduct);
            map.put("100006", resadvisor);
            map.put("100007", rescampaign);
            map.put("100008", resvoucher);
            map.put("100009", resseller_picks);
            map.put("100010", resdeals);
            map.put("100012", resfeed);
            map.put("100013", resreviews);
        }
        return map;
    }

    @Override
    public int updateHeight() {
        // Returns 0 on every path. Nothing is resized with no visible items, no recyclerView, or a
        // grid that is not visible.
        if (itemCount <= 0 || recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) return 0;
        // Rows round up; for example itemCount 7 gives 2 + 1 = 3 rows, the same as the 9 padded
        // cells.
        int row = itemCount / 3 + (itemCount % 3 == 0 ? 0: 1);
        // 上下间距
        int marginTop = context.getResources().getDimensionPixelSize(HomeResources.DimenRes2.gridblock_item_margin_top);
        // For example, itemHeight 200, marginTop 20 and 3 rows give 660 plus DisplayMetricsUtil.dpToPx(40).
        int rowHeight = (itemHeight + marginTop) * row + DisplayMetricsUtil.dpToPx(40);
        // Only the height is changed; setting the params back makes the new height take effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        if (params == null) return 0;
        params.height = rowHeight;
        recyclerView.setLayoutParams(params);
        return 0;
    }
}
