/*
 * Home-screen widget that turns the model JSON of its widget data into a grid of seller tools.
 * bindData parses the model into PluginData with fastjson and hands its result list to updateView.
 * updateView drops null entries and entries tagged "hidden", picks a two- or three-column
 * GridLayoutManager, swaps in a matching spacing decoration and feeds the adapter. onCreateView
 * must run before any update, because updateView uses the RecyclerView and adapter it creates. The
 * presenter built in the constructor becomes the event handler.
 */
package com.global.seller.center.home.ae_store_management;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.util.ArrayList;
import java.util.List;

public class AESellerToolsWidget extends BaseWidget implements AEStoreManagementContract.AEStoreManagementView {

    public static final String HIDDEN_TAG = "hidden";
    public static final String TAG = "AESellerToolsWidget";
    public TextView titleView;
    public RecyclerView recyclerView;
    public AESellerToolsAdapter adapter;

    public AESellerToolsWidget(Context context, WidgetClickListener widgetClickListener) {
        super(context, "", widgetClickListener);
        mEventHandler = new AEStoreManagementPresenter(this);
    }

    @Override
    public void bindData() {
        AppLogger.d("dynamic_fw", TAG, "bindData()");
        PluginData reponse = JSON.parseObject(mWidgetData.data.model.toString(), PluginData.class);
        updateView(reponse.result);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AppLogger.d("dynamic_fw", TAG, "onCreateView()");
        // The inflated root is kept in the inherited copyButton field and returned as the widget's
        // view.
        copyButton = layoutInflater.inflate(HomeResources.LayoutRes.ae_seller_tools_widget_layout, viewGroup, false);
        titleView = copyButton.findViewById(HomeResources.IdRes.title_view);
        titleView.getPaint().setFakeBoldText(true);
        recyclerView = copyButton.findViewById(HomeResources.IdRes.recycler_view);
        // The adapter receives the inherited listener, so tile taps are reported through it.
        adapter = new AESellerToolsAdapter(context, this.listener);
        recyclerView.setAdapter(adapter);
        super.onCreateView(layoutInflater, viewGroup);
        return copyButton;
    }

    @Override
    public void onFinishNetJob() {
        AppLogger.d("home.", TAG, "onNetworkTaskFinished()");
        if (this.networkTaskListener != null) {
            this.networkTaskListener.onNetworkTaskFinished();
        }
    }

    @Override
    public void updateView(List<PluginData.PluginItemData> data) {
        // Null or empty input, or a list where every entry is filtered out, leaves the adapter,
        // layout manager and decoration as they were.
        if (data != null && data.size() > 0) {
            List<PluginData.PluginItemData> filteredData = new ArrayList<>();
            for (PluginData.PluginItemData item : data) {
                if (item != null) {
                    if (TextUtils.isEmpty(item.tags)) {
                        filteredData.add(item);
                    } else if (!item.tags.contains(HIDDEN_TAG)){
                        filteredData.add(item);
                    }
                }
            }
            if (filteredData.size() > 0) {
                // An even count gets 2 columns and an odd count gets 3. For example, 4 tools fill
                // two rows of 2, 9 tools fill three rows of 3, and 5 tools give a row of 3 and a
                // row of 2.
                int spanCount = filteredData.size() % 2 == 0 ? 2 : 3;
                GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
                recyclerView.setLayoutManager(layoutManager);
                // Earlier spacing decorations are removed before the new one is added; otherwise
                // offsets from repeated updates would stack. Walking from the end keeps the
                // indices of decorations not yet visited stable as items are removed.
                for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                    if (recyclerView.getItemDecorationAt(i) instanceof SellerToolItemDecoration) {
                        recyclerView.removeItemDecorationAt(i);
                    }
                }
                recyclerView.addItemDecoration(new SellerToolItemDecoration(spanCount, DisplayMetricsUtil.dpToPx(8)));
                adapter.setData(filteredData);
            }
        }
    }

    /**
     * Adds spacing only between tiles, with no outer edges. An item gets spacing on its left
     * unless it is in the first column, and on its top unless it is in the first row. With
     * spanCount 3 and 8 dp spacing, position 4 sits in column 1 and row 1, so it gets 8 dp on both
     * left and top. Columns come from position modulo spanCount, which assumes every item takes
     * one span.
     */
    public class SellerToolItemDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;

        public SellerToolItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 非第一列加左间距，非第一行加上间距
            if (parent.getChildAdapterPosition(view) % spanCount > 0)
                outRect.left = spacing;
            if (parent.getChildAdapterPosition(view) >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
