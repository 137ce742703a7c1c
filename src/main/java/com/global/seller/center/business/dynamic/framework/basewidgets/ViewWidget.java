/*
 * Bare View widget with no content or click handling of its own. It fills the parent's width, uses
 * wrap-content height, and returns the plain view after the base onCreateView has run.
 */
package com.global.seller.center.business.dynamic.framework.basewidgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;

public class ViewWidget extends BaseWidget {

    public ViewWidget(Context context, WidgetClickListener clickListener) {
        super(context, "ViewWidget", clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        copyButton = new View(context);
        // RecyclerView.LayoutParams are set before the base call so that the view can be placed as
        // a RecyclerView item, and so that code reading its params finds that type.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        copyButton.setLayoutParams(layoutParams);
        super.onCreateView(inflater, viewGroup);
        return copyButton;
    }

}
