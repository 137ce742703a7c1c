/*
 * Shows a horizontal product list with a description line on the home page, picking either the
 * recommended list or the trending list from a JSON model. createView builds the text view, the
 * RecyclerView, its adapter and its spacing decoration. bindData parses the model and passes it to
 * updateView, which chooses the list, sets the matching text and hides the widget when neither
 * list has items. Taps on the root view and on products share one handler that opens a mini-app
 * route and records a click event.
 */
package com.global.seller.center.home.widgets.opportunitycenter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.router.api.INavigatorService;

import tracking.TrackUtils;
import service.ServiceLocator;

public class OpportunityCenterWidget extends BaseWidget implements IOpportunityCenterContract.IView {

    public static final int ITEM_SPACING_DP = 9;

    /**
     * Pixel value of the item gap, shared by the adapter and the item decoration so both use the
     * same spacing.
     */
    public final int spacingPx;

    @Nullable
    public TextView descText;

    @Nullable
    public RecyclerView productList;

    @Nullable
    public OpportunityCenterProductListAdapter productAdapter;

    /**
     * Last non-null entity shown; updateView checks it to decide whether a failed update should
     * hide the widget.
     */
    @Nullable
    public OpportunityCenterEntity entity;

    public OpportunityCenterWidget(Context context, WidgetClickListener listener) {
        super(context, OpportunityCenterWidget.class.getSimpleName(), listener);
        presenter = new OpportunityCenterPresenter(this);
        // Converted once using the device density, for example 9dp at density 2.0 gives 18px; the
        // int cast drops any fraction.
        spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_SPACING_DP, context.getResources().getDisplayMetrics());
    }

    @Override
    public void bindData() {
        // Parses the model's string form; a null result goes through updateView's failure branch.
        OpportunityCenterEntity bean = JSON.parseObject(widgetEntity.data.model.toString(), OpportunityCenterEntity.class);
        updateView(bean);
    }

    @Override
    public String getUTPageName() {
        return "HP_opportunity_center";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(HomeResources.layout.layout_opportunity_center, parent, false);
        // The widget is the click listener for both the root view and the adapter, so every tap
        // reaches the same onClick.
        rootView.setOnClickListener(this);
        descText = rootView.findViewById(HomeResources.id.tv_desc);
        productList = rootView.findViewById(HomeResources.id.rv_product_datas);
        if (productList != null) {
            productAdapter = new OpportunityCenterProductListAdapter(spacingPx);
            productAdapter.setClickListener(this);
            productList.setAdapter(productAdapter);
            productList.addItemDecoration(createItemDecoration());
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is not inspected, so the root and every product lead to the same route,
        // followed by one tracking event.
        ServiceLocator.getInstance().getService(INavigatorService.class)
                .navigate(context, "mini://platformapi/startapp?_ariver_appid=YOUR_MINI_APP_ID&hideTitleBar=true&_main_process=true&enableKeepAlive=NO");
        TrackUtils.trackClick("Page_homepage_v2", "Page_homepagev2_opportunity_center_click");
    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first item stays flush with the left edge and each later item gets spacingPx
                // on its left, so gaps appear only between items.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    return;
                }
                outRect.left = spacingPx;
            }
        };
    }

    @Override
    public void updateView(@Nullable OpportunityCenterEntity entity) {
        // A null entity hides the widget only if nothing was shown before, so earlier content
        // survives a failed refresh; the failure is reported either way.
        if (entity == null) {
            if (this.entity == null) {
                hideView();
            }
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "home_opportunity_center", "");
            return;
        }
        this.entity = entity;

        showView();

        // The recommended list takes priority; the trending list is used only when this one is
        // null or empty.
        if (entity.opportunityProductList != null && !entity.opportunityProductList.isEmpty()) {
            if (descText != null) {
                descText.setText(HomeResources.string.lazada_home_opportunity_center_recommend_desc);
            }
            if (productAdapter != null) {
                productAdapter.setData(entity.opportunityProductList);
            }
            return;
        }

        if (entity.trendingProductList != null && !entity.trendingProductList.isEmpty()) {
            if (descText != null) {
                // From 100 on, round down to whole hundreds and show as "N+"
                long countFloor100 = entity.trendingCate2Count;
                // For example, 250 becomes 200 and shows "200+", 100 shows "100+", and 99 stays
                // "99".
                if (countFloor100 >= 100) {
                    countFloor100 = countFloor100 / 100 * 100;
                }
                String countFlat100 = String.valueOf(countFloor100);
                if (countFloor100 >= 100) {
                    countFlat100 = countFlat100 + "+";
                }
                descText.setText(context.getString(HomeResources.string.lazada_home_opportunity_center_trending_desc, countFlat100));
            }
            if (productAdapter != null) {
                productAdapter.setData(entity.trendingProductList);
            }
            return;
        }

        // Both lists are null or empty, so the widget hides even though the entity was stored, and
        // no failure is reported.
        hideView();

    }


}
