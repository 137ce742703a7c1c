/*
 * Base for widgets that show a label, an arrow and a container of sub-item views, where tapping
 * the container asks the subclass to expand its sub-items. onCreateView inflates one fixed layout,
 * binds the shared child views to public fields and only then calls the superclass, followed by
 * the subclass hook initSubItemsView. Subclasses supply initSubItemsView, to fill the containers,
 * and expandSubItems, to react to the tap.
 */
package com.global.seller.center.home.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.home.HomeResources;

/**
 * 带有多个子控件的widget基类
 */
public abstract  class BaseSsuSubItemsWidget extends BaseSsuWidget {
    public TextView label;
    public LinearLayout itemsContainer;//显示子项布局内容的容器布局
    public LinearLayout contentActionLayout;
    public View arrow;//箭头
    public RelativeLayout itemsLayoutContainer;

    public BaseSsuSubItemsWidget(Context context, String key, WidgetClickListener widgetClickListener) {
        super(context, key, widgetClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // The inflated view is stored as both rootView and copyButton.
        rootView = copyButton = inflater.inflate(HomeResources.Layout2.ssu_sub_item_widget_layout, parent, false);
        itemsLayoutContainer = (RelativeLayout) rootView.findViewById(HomeResources.Id.ssu_sub_items_layout_container);
        itemsContainer = (LinearLayout) rootView.findViewById(HomeResources.Id.ssu_sub_items_container);
        arrow = rootView.findViewById(HomeResources.Id.arrow);
        label = rootView.findViewById(HomeResources.Id.label);
        contentActionLayout = rootView.findViewById(HomeResources.Id.content_action_layout);
        // The click target is the items layout container, not the whole root view.
        itemsLayoutContainer.setOnClickListener(this::onLayoutClicked);
        super.onCreateView(inflater, parent);
        // This runs last, so subclasses can rely on every field above being bound and on the
        // superclass setup having finished. The argument passed is the root view.
        initSubItemsView(rootView);
        return rootView;
    }

    public abstract void initSubItemsView(View copyButton);

    public abstract void expandSubItems();

    private void onLayoutClicked(View view) {
        expandSubItems();
    }

}
