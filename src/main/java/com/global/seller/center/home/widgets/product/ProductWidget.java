/*
 * Shows one of two product layouts, chosen by the model's item count and inflated lazily from
 * ViewStubs. createView inflates the matching stub early when a model is already present, and
 * updateView inflates any missing layout, shows the chosen one and hides the other. A count of 3
 * or more selects the phase 2 layout, and fewer selects phase 1. Scroll events from the host are
 * forwarded only to the phase 2 layout.
 */
package com.global.seller.center.home.widgets.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.business.dynamic.framework.base.IScrollListener;
import com.global.seller.center.home.HomeResources;

public class ProductWidget extends BaseWidget implements IProductPhaseContract.IView, IScrollListener {

    /**
     * Each stub can be inflated only once; the null checks on the layout fields make sure inflate
     * is not called twice.
     */
    @Nullable
    public ViewStub phase1Stub;

    @Nullable
    public ViewStub phase2Stub;

    @Nullable
    public ProductPhase1Layout phase1Layout;

    @Nullable
    public ProductPhase2Layout phase2Layout;

    public ProductWidget(Context context, WidgetClickListener listener) {
        super(context, ProductWidget.class.getSimpleName(), listener);
        presenter = new ProductPhasePresenter(this);
    }

    @Override
    public void bindData() {
        // Parsing is skipped when there is no model; a parse that yields null still reaches
        // updateView, which reports it.
        if (widgetEntity != null && widgetEntity.data != null && widgetEntity.data.model != null) {
            updateView(JSON.parseObject(widgetEntity.data.model.toString(), ProductPhaseEntity.class));
        }
    }

    @Override
    public String getUTPageName() {
        return "HP_Product";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        rootView = inflater.inflate(HomeResources.layout.product_widget_layout, parent, false);

        phase1Stub = rootView.findViewById(HomeResources.id.vw_phase1_stub);
        phase2Stub = rootView.findViewById(HomeResources.id.vw_phase2_stub);

        // Inflating here makes the matching layout exist when the view is first returned; the
        // threshold must stay the same as the one in updateView.
        if (widgetEntity != null && widgetEntity.data != null && widgetEntity.data.model != null) {
            ProductPhaseEntity model = JSON.parseObject(widgetEntity.data.model.toString(), ProductPhaseEntity.class);
            if (model == null) {
                // Nothing to inflate early; updateView reports the missing model.
            } else if (model.totalItemCount >= 3) {
                if (phase2Layout == null) {
                    phase2Layout = (ProductPhase2Layout) phase2Stub.inflate();
                }
            } else {
                if (phase1Layout == null) {
                    phase1Layout = (ProductPhase1Layout) phase1Stub.inflate();
                }
            }
        }
        return rootView;
    }

    @Override
    public void onScroll(int dx, int dy) {
        // Only the phase 2 layout reacts to scrolling; phase 1 ignores it.
        if (phase2Layout != null) {
            phase2Layout.handleScroll(dx, dy);
        }
    }

    @Override
    public void updateView(ProductPhaseEntity model) {
        // A null model is reported as a failure and leaves whichever layout is already shown
        // unchanged.
        if(model == null) {
            AppMonitor.Alarm.commitFail("Page_homepage_v2", "home_widget_error", "home_product", "");
            return;
        }
        if (model.totalItemCount >= 3) {
            if (phase2Layout == null) {
                phase2Layout = (ProductPhase2Layout) phase2Stub.inflate();
            }
            if (phase2Layout != null) {
                phase2Layout.setVisibility(View.VISIBLE);
                phase2Layout.updateView(model);
            }
            // Hiding the other layout keeps only one visible when the count crosses the threshold,
            // for example 2 on one update and 5 on the next.
            if (phase1Layout != null) {
                phase1Layout.setVisibility(View.GONE);
            }
        } else {
            if (phase1Layout == null) {
                phase1Layout = (ProductPhase1Layout) phase1Stub.inflate();
            }
            if (phase1Layout != null) {
                phase1Layout.setVisibility(View.VISIBLE);
                phase1Layout.updateView(model);
            }
            if (phase2Layout != null) {
                phase2Layout.setVisibility(View.GONE);
            }
        }
    }
}
