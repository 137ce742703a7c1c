package com.global.seller.center.business.dynamic.framework.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.seller.center.business.dynamic.framework.NetworkTaskListener;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;

/**
 * A card of a dynamic page: it makes its view, takes its plugin data, loads what it shows and
 * tells its network task listener when the load is done. Clicks go to the page's listener.
 */
public abstract class BaseWidget implements View.OnClickListener {

    public static final String TAG_WIDGET = "Widget";

    public final String tag = TAG_WIDGET;
    public final String logTag = getClass().getSimpleName();
    public final Context context;
    public final Context mContext;
    public final String widgetName;
    /** The card's name again, under the name the function-entry cards read. */
    public final String widgetType;
    public WidgetClickListener listener;
    /** The click listener again, under the names the banner cards read. */
    public WidgetClickListener clickListener;
    public WidgetClickListener widgetClickListener;
    public WidgetClickListener mClickListener;
    /** Loads the card's model and hands the result to the card; the card list starts it. */
    public BasePresenter2 presenter;
    public NetworkTaskListener networkTaskListener;
    /** The network task listener again, under the name the store management card reads. */
    public NetworkTaskListener taskListener;
    /** The card's view; rootView, copyButton, mRoot and contentView name it for the cards that set one of them. */
    public View rootView;
    public View copyButton;
    public View mRoot;
    public View contentView;
    public View mContainerView;
    public Object mModel;
    public WidgetEntity dataHolder;
    /** The widget entity again, under the names the banner, key data and e-ticket cards read. */
    public WidgetEntity pluginEntity;
    public WidgetEntity widgetModel;
    /** The widget entity again, under the names the cards of the older widget model read. */
    public WidgetEntity widgetEntity;
    public WidgetEntity component;
    public WidgetEntity widgetData;
    public WidgetEntity mWidgetEntity;

    public BaseWidget(Context context, String widgetName, WidgetClickListener clickListener) {
        this.context = context;
        this.mContext = context;
        this.widgetName = widgetName;
        this.widgetType = widgetName;
        this.listener = clickListener;
        this.clickListener = clickListener;
        this.widgetClickListener = clickListener;
        this.mClickListener = clickListener;
    }

    /**
     * Makes the card's view: the older cards give it through createView or createWidgetView, and
     * their presenter through createPresenter.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        IPresenter created = createPresenter();
        if (created instanceof BasePresenter2) {
            presenter = (BasePresenter2) created;
        }
        View view = createView(inflater, viewGroup);
        if (view != null && rootView == null) {
            rootView = view;
        }
        return view;
    }

    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return createWidgetView(inflater, parent);
    }

    public View createWidgetView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /** The card's layout; 0 when the card makes its view itself. */
    public int getLayoutId() {
        return 0;
    }

    public IPresenter createPresenter() {
        return presenter;
    }

    /** The card's view, whichever field the card set. */
    public View getRootView() {
        return rootView != null ? rootView : copyButton != null ? copyButton : mRoot != null ? mRoot : mContainerView != null ? mContainerView : contentView;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setNetworkTaskListener(NetworkTaskListener networkTaskListener) {
        this.networkTaskListener = networkTaskListener;
        this.taskListener = networkTaskListener;
    }

    public void setPluginData(SsuPluginEntity pluginEntity) {
    }

    public void setWidgetEntity(WidgetEntity widgetEntity) {
        this.dataHolder = widgetEntity;
        this.pluginEntity = widgetEntity;
        this.widgetModel = widgetEntity;
        this.widgetEntity = widgetEntity;
        this.component = widgetEntity;
        this.widgetData = widgetEntity;
        this.mWidgetEntity = widgetEntity;
    }

    /** Hides the card; hideWidget and showEmptyState (no data to show) name it too. */
    public void hideView() {
        View view = getRootView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Shows the card again; showWidget and resetViews (data to show) name it too. */
    public void showView() {
        View view = getRootView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideWidget() {
        hideView();
    }

    public void showWidget() {
        showView();
    }

    public void showEmptyState() {
        hideView();
    }

    public void resetViews() {
        showView();
    }

    /** Loads the card's data; true when a request was sent (its end is then reported). */
    public boolean loadData(boolean refresh) {
        return false;
    }

    /** Tells the network task listener that the card's load has ended. */
    public void onLoadFinished() {
        if (networkTaskListener != null) {
            networkTaskListener.onNetworkTaskFinished();
        }
    }

    public void bindData() {
    }

    /** A tap on a view the card listens to: the page's listener gets it with the card's entity. */
    @Override
    public void onClick(View v) {
        if (listener != null && widgetEntity != null) {
            listener.onClick(v, widgetEntity, WidgetClickListener.CLICK_TYPE_PLUGIN_ITEM);
        }
    }

    public String getUTPageName() {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onDestroy() {
    }
}
