/*
 * Home-screen widget that shows store-management plugins as a two-column sectioned grid. bindData
 * parses the widget model with fastjson into PluginData and passes its result list to updateView.
 * updateView drops entries tagged "hidden", gives the rest to a PluginAdapter and toggles the
 * grid's visibility. onCreateView builds the RecyclerView, adapter, span lookup and optional
 * spacing decoration. It also registers a skin listener that swaps the adapter's icon map and
 * header flag, then rebinds. The adapter therefore holds icon state driven by this widget, and
 * updateView relies on onCreateView having created gridView and adapter.
 */
package com.global.seller.center.home.ae_store_management;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.view.sectionedRecyclerView.SectionedSpanSizeLookup;
import com.microsoft.clarity.oj.c;
import com.microsoft.clarity.vi.SkinListener;

import java.util.ArrayList;
import java.util.List;

public class AEStoreManagementWidget extends BaseWidget implements AEStoreManagementContract.AEStoreManagementView {

    /**
     * Matched as a substring of an item's tags string.
     */
    public static final String HIDDEN_TAG = "hidden";

    public RecyclerView gridView;
    public PluginAdapter adapter;
    /**
     * Starting value only: onCreateView replaces it with a pixel dimension, and both skin
     * callbacks re-read the same dimension.
     */
    public int itemHeight = 80;
    /**
     * Read once, when the GridLayoutManager is created, so changing it later does not affect an
     * existing grid.
     */
    public int spanCount = 2;

    public AEStoreManagementWidget(Context context, WidgetClickListener widgetClickListener) {
        super(context, "", widgetClickListener);
        mEventHandler = new AEStoreManagementPresenter(this);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", logTag, "bindData()");
        // When the model has no result list, fastjson leaves the field null, and updateView then
        // hides the grid.
        PluginData data = JSON.parseObject(mWidgetData.data.model.toString(), PluginData.class);
        updateView(data.result);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AppLogger.d("dynamic_fw", logTag, "onCreateView()");
        itemHeight = context.getResources().getDimensionPixelSize(HomeResources.DimenRes.gridblock_item_height);
        copyButton = layoutInflater.inflate(HomeResources.LayoutRes.workbench_grid, viewGroup, false);
        gridView = copyButton.findViewById(HomeResources.IdRes.grid_block);
        gridView.setHasFixedSize(true);
        // With no off-screen view cache and a pool limit of zero for view type -3, views of that
        // type are never taken from the pool for reuse and are created again when needed.
        gridView.setItemViewCacheSize(0);
        gridView.getRecycledViewPool().setMaxRecycledViews(-3, 0);
        adapter = new PluginAdapter(context, listener);
        // The default-skin icons are installed before any skin callback fires, so the first bind
        // already has a map.
        adapter.setIconMap(buildIconMap(false));

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        // The span lookup is built from the adapter, so the adapter must exist before the layout
        // manager is configured.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));

        // 是否启动网格间隔
        boolean youqi = c.b(context.getString(HomeResources.StringRes.plugin_block_item_decoration_enable));
        if (youqi) {
            // All six spacing values come from dimension resources read as pixel offsets, so they
            // follow device density and resource qualifiers.
            int plugin_block_item_decoration_left = context.getResources().getDimensionPixelOffset(HomeResources.DimenRes.plugin_block_item_decoration_left);
            int plugin_block_item_decoration_top = context.getResources().getDimensionPixelOffset(HomeResources.DimenRes.plugin_block_item_decoration_top);
            int plugin_block_item_decoration_right = context.getResources().getDimensionPixelOffset(HomeResources.DimenRes.plugin_block_item_decoration_right);
            int plugin_block_item_decoration_bottom = context.getResources().getDimensionPixelOffset(HomeResources.DimenRes.plugin_block_item_decoration_bottom);

            //行间距
            int plugin_block_item_decoration_row_space = context.getResources().getDimensionPixelOffset(HomeResources.DimenRes.plugin_block_item_decoration_row_space);
            //列之间间距
            int plugin_block_item_decoration_column_space = context.getResources().getDimensionPixelOffset(HomeResources.DimenRes.plugin_block_item_decoration_column_space);

            int plugin_block_item_decoration_edges = 1;
            int plugin_block_item_decoration_type = 0;

            PluginItemDecoration pluginItemDecoration = new PluginItemDecoration(plugin_block_item_decoration_left, plugin_block_item_decoration_top,
                    plugin_block_item_decoration_right, plugin_block_item_decoration_bottom,
                    plugin_block_item_decoration_row_space, plugin_block_item_decoration_column_space, plugin_block_item_decoration_edges,
                    plugin_block_item_decoration_type);
            gridView.addItemDecoration(pluginItemDecoration);
        }

        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(adapter);
        // The registered listener switches skins on the adapter. The festival skin shows headers
        // and uses the "_99" icon set from buildIconMap(true); the default skin hides headers and
        // uses the plugin icon set. notifyDataSetChanged is needed because a new map reaches each
        // holder only when PluginAdapter rebinds it.
        com.microsoft.clarity.vi.c.e().g(com.microsoft.clarity.vi.a.i, new SkinListener() {
            @Override
            public void onFestivalSkin() {
                itemHeight = context.getResources().getDimensionPixelSize(HomeResources.DimenRes.gridblock_item_height);
                adapter.setHeaderVisible(true);
                adapter.setIconMap(buildIconMap(true));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDefaultSkin() {
                itemHeight = context.getResources().getDimensionPixelSize(HomeResources.DimenRes.gridblock_item_height);
                adapter.setHeaderVisible(false);
                adapter.setIconMap(buildIconMap(false));
                adapter.notifyDataSetChanged();
            }
        });
        super.onCreateView(layoutInflater, viewGroup);
        return copyButton;
    }

    @Override
    public void onFinishNetJob() {
        AppLogger.d("home.", logTag, "onNetworkTaskFinished()");
        if (this.networkTaskListener != null) {
            this.networkTaskListener.onNetworkTaskFinished();
        }
    }

    /**
     * Maps string keys to drawable resource ids for the adapter. isLightMode true selects the
     * "_99" drawables and false selects the plugin drawables. Both branches fill the same twelve
     * keys, skip "100011", and in the light set "100001" and "100002" share the products icon. The
     * initial capacity of 10 is only a sizing hint; the map grows to hold twelve.
     */
    public ArrayMap<String, Integer> buildIconMap(boolean isLightMode) {
        ArrayMap<String, Integer> iconMap = new ArrayMap<>(10);
        if (isLightMode) {
            iconMap.put("100001", HomeResources.DrawableRes.ic_products_99);
            iconMap.put("100002", HomeResources.DrawableRes.ic_products_99);
            iconMap.put("100003", HomeResources.DrawableRes.ic_orders_99);
            iconMap.put("100004", HomeResources.DrawableRes.ic_dashboard_99);
            iconMap.put("100005", HomeResources.DrawableRes.ic_addproduct_99);
            iconMap.put("100006", HomeResources.DrawableRes.ic_advisor_99);
            iconMap.put("100007", HomeResources.DrawableRes.ic_campaign_99);
            iconMap.put("100008", HomeResources.DrawableRes.ic_voucher_99);
            iconMap.put("100009", HomeResources.DrawableRes.ic_bestshown_99);
            iconMap.put("100010", HomeResources.DrawableRes.ic_mydeals_99);
            iconMap.put("100012", HomeResources.DrawableRes.ic_feed_99);
            iconMap.put("100013", HomeResources.DrawableRes.ic_review_99);
        } else {
            iconMap.put("100001", HomeResources.DrawableRes.ic_plugin_sellerapp);
            iconMap.put("100002", HomeResources.DrawableRes.ic_plugin_products);
            iconMap.put("100003", HomeResources.DrawableRes.ic_plugin_orders);
            iconMap.put("100004", HomeResources.DrawableRes.ic_plugin_dashboard);
            iconMap.put("100005", HomeResources.DrawableRes.ic_plugin_addproduct);
            iconMap.put("100006", HomeResources.DrawableRes.ic_plugin_advisor);
            iconMap.put("100007", HomeResources.DrawableRes.ic_plugin_campaign);
            iconMap.put("100008", HomeResources.DrawableRes.ic_plugin_voucher);
            iconMap.put("100009", HomeResources.DrawableRes.ic_plugin_seller_picks);
            iconMap.put("100010", HomeResources.DrawableRes.ic_plugin_deals);
            iconMap.put("100012", HomeResources.DrawableRes.ic_feed);
            iconMap.put("100013", HomeResources.DrawableRes.ic_review);
        }
        return iconMap;
    }

    @Override
    public void updateView(List<PluginData.PluginItemData> data) {
        try {
            // A null list hides the grid. An empty list, or one where every entry is hidden, keeps
            // the grid visible with no items.
            if (data != null) {
                // 去掉hidden数组，不需要展示的模块
                List<PluginData.PluginItemData> filteredData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    PluginData.PluginItemData item = data.get(i);
                    // Entries with null or empty tags are always kept. Otherwise "hidden" anywhere
                    // in the tags string, as in "hidden,new", drops the entry. A null element
                    // makes item.tags throw, and the catch below logs it without touching the
                    // adapter or visibility.
                    if (TextUtils.isEmpty(item.tags) || !item.tags.contains(HIDDEN_TAG)) {
                        filteredData.add(item);
                    }
                }
                adapter.setData(filteredData);
                gridView.setVisibility(View.VISIBLE);
            } else {
                gridView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so a bad payload leaves the previous grid on
            // screen.
            AppLogger.logException(logTag, e);
        }
    }
}
