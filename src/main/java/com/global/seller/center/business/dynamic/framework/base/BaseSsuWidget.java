/*
 * Abstract base for widgets that also implement ISsuPlugin. Creating the view applies default
 * margins to the root view held in copyButton, and resuming logs an exposure event keyed by the
 * widget name. showLoading and hideLoading switch the root view's alpha between half and full
 * opacity, and notifyTaskFinished passes completion on to networkTaskListener when one is set.
 * loadData and setPluginEntity do nothing here, so subclasses override them to add behaviour.
 */
package com.global.seller.center.business.dynamic.framework.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.DimensionUtil;

/**
 * Description: 底层基类
 */
public abstract class BaseSsuWidget extends BaseWidget implements ISsuPlugin {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        super.onCreateView(inflater, viewGroup);
        // Default margins of 8, 8, 8 and 0, each passed through DimensionUtil.dpToPx before being written to the
        // layout params.
        int leftMargin = 8;
        int rightMargin = 8;
        int topMargin = 8;
        int bottomMargin = 0;
        // The argument order here is left, right, top, bottom, which is not the left, top, right,
        // bottom order of Android's own setMargins, so swapping values by habit moves the wrong
        // edge.
        setMargins(leftMargin, rightMargin, topMargin, bottomMargin);
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The event name carries the widget name, so a widget named "sales" logs
        // "home_widget_expose_sales" each time it resumes.
        UTTrackUtil.commitCustomEvent("Page_homepage", "home_widget_expose_" + getWidgetName());
    }

    /**
     * Does nothing when no networkTaskListener is set.
     */
    public void notifyTaskFinished() {
        if (networkTaskListener != null) {
            networkTaskListener.onNetworkTaskFinished();
        }
    }

    @Override
    public boolean loadData(boolean refresh) {
        return false;
    }

    /**
     * Each dp value is converted to pixels and written onto the existing layout params. Any
     * exception is swallowed and the margins stay as they were, for example when copyButton is
     * still null or its params are not RecyclerView.LayoutParams.
     */
    public void setMargins(int left, int right, int top, int bottom) {
        try {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) copyButton.getLayoutParams();
            layoutParams.leftMargin = DimensionUtil.dpToPx(context, left);
            layoutParams.rightMargin = DimensionUtil.dpToPx(context, right);
            layoutParams.topMargin = DimensionUtil.dpToPx(context, top);
            layoutParams.bottomMargin = DimensionUtil.dpToPx(context, bottom);
        } catch (Exception ignore) {

        }
    }

    /** Dims the card while a request it started runs. */
    public void showLoading() {
        if (copyButton != null) {
            copyButton.setAlpha(0.5f);
        }
    }

    /**
     * Restores the full opacity that showLoading halved, and does nothing while copyButton is
     * null.
     */
    public void hideLoading() {
        if (copyButton != null) {
            copyButton.setAlpha(1f);
        }
    }

    /**
     * Empty hook that subclasses override to receive their plugin entity.
     */
    public void setPluginEntity(SsuPluginEntity pluginEntity) {

    }

    public BaseSsuWidget(Context context, String widgetName, WidgetClickListener clickListener) {
        super(context, widgetName, clickListener);
    }
}
