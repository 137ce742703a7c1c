/*
 * Builds the holder for the seller-tools widget layout, whose root is a LinearLayout with a
 * RecyclerView and a ChangeTextSpaceView as descendants. inflate creates the view tree from the
 * layout resource, adds it to a parent only when asked, and hands the root to bind. bind looks up
 * both children by id and wraps them with the root in an object whose fields are final. Callers
 * that already hold an inflated root can call bind directly and get the same result, or a
 * NullPointerException if a required child is absent.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.business.dynamic.framework.view.ChangeTextSpaceView;
import com.global.seller.center.home.HomeResources;

public final class AeSellerToolsWidgetLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ChangeTextSpaceView titleView;

    public AeSellerToolsWidgetLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ChangeTextSpaceView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AeSellerToolsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AeSellerToolsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build layout
        // params for the root from the parent without adding it. The explicit addView below then
        // attaches the root only when attachToParent is true.
        View root = inflater.inflate(HomeResources.Layout2.ae_seller_tools_widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AeSellerToolsWidgetLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every lookup jump to the shared error path. Because id always
        // holds the last id tried, the message names the first missing view. For example, a root
        // with recycler_view but no title_view fails on title_view.
        missingId: {
            id = HomeResources.Id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = HomeResources.Id.title_view;
            ChangeTextSpaceView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new AeSellerToolsWidgetLayoutBinding((LinearLayout) rootView, recyclerView,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
