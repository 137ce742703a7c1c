/*
 * Builds the home title bar. The title bar layout is inflated and its top padding comes from b.c
 * for the context. Its bottom padding is 12dp, and the padded root is passed through BaseWidget's
 * onCreateView.
 */
package com.global.seller.center.home.widgets.titlebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.log.AppLogger;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.wd0.b;

public class TitleBarWidget extends BaseWidget {

    public ImageView titleIcon;
    public ImageView actionIcon;

    public TitleBarWidget(Context context, WidgetClickListener listener) {
        super(context, "TitleBarWidget", listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup parent) {
        AppLogger.d("dynamic_fw", this.widgetName, "onCreateView()");

        // mRoot is inflated with attachToRoot false, so the parent's layout params apply but the
        // parent does not yet hold the view.
        mRoot = inflater.inflate(HomeResources.Layout.title_bar_layout, parent, false);
        // Padding is set before super.onCreateView runs, and the same mRoot is returned.
        mRoot.setPadding(0, b.c(this.context), 0, DisplayMetricsUtil.dpToPx(12));
        super.onCreateView(inflater, parent);

        return mRoot;
    }
}
