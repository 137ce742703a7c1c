/*
 * Inflates one home tools item layout and binds its RelativeLayout root to a button frame, an
 * icon, a top-right image button and the tool name text. The inflate overloads inflate detached,
 * attach to the parent only on request, and then call bind. bind looks up the four children by id
 * in a fixed order and builds the binding when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

/**
 * Each instance wraps one inflated item; the four child references are final and fixed once bind
 * succeeds.
 */
public final class HomeToolsItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout btnContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView rightTopBtn;

    @NonNull
    public final TextView toolName;

    public HomeToolsItemLayoutBinding(@NonNull RelativeLayout rootView,
                                      @NonNull FrameLayout btnContainer, @NonNull ImageView icon,
                                      @NonNull ImageView rightTopBtn, @NonNull TextView toolName) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.icon = icon;
        this.rightTopBtn = rightTopBtn;
        this.toolName = toolName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached view without parent-derived layout params, which the caller must add
        // to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind always gets the item root. Inflating with attachment would
        // return the parent instead.
        View root = inflater.inflate(HomeResources.Layout2.home_tools_item_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeToolsItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go button frame, icon, top-right button, name. A break leaves id on the first
        // failure: for example, if both images are absent, icon is reported.
        missingId: {
            id = HomeResources.Id.btn_container;
            FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            // The icon and the top-right button are both ImageViews, so only their ids tell them
            // apart. Swapping the ids in the layout would still bind without error.
            id = HomeResources.Id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = HomeResources.Id.right_top_btn;
            ImageView rightTopBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightTopBtn == null) {
                break missingId;
            }

            id = HomeResources.Id.tool_name;
            TextView toolName = ViewBindings.findChildViewById(rootView, id);
            if (toolName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException here.
            return new HomeToolsItemLayoutBinding((RelativeLayout) rootView, btnContainer, icon,
                    rightTopBtn, toolName);
        }
        // Converts the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
