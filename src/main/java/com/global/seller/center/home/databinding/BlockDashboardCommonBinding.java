/*
 * Binds the common dashboard block: a LinearLayout root containing a title row with three
 * ChangeTextSpaceView texts, and a number grid LinearLayout that holds a RecyclerView. inflate
 * creates the tree from the layout resource and forwards it to bind. bind resolves six descendants
 * by id in order and returns a holder whose fields are all set, or throws a NullPointerException
 * naming the first absent id. The holder exposes the root through getRoot and through one extra
 * field. When bind builds it, both point at the same LinearLayout.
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

public final class BlockDashboardCommonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChangeTextSpaceView dashboardTitle;

    @NonNull
    public final LinearLayout dashboardTitleLayout;

    @NonNull
    public final ChangeTextSpaceView dashboardTitleMore;

    @NonNull
    public final ChangeTextSpaceView dashboardTitleTime;

    @NonNull
    public final LinearLayout numberGridLayout;

    @NonNull
    public final RecyclerView numberGridRecycler;

    /**
     * When built by bind, this is the same instance as rootView, so a change made through either
     * field affects the one root view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The constructor does not check that rootView and rootLayout are the same view. Only bind
     * guarantees that, by passing one object for both.
     */
    public BlockDashboardCommonBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull ChangeTextSpaceView dashboardTitle,
            @NonNull LinearLayout dashboardTitleLayout, @NonNull ChangeTextSpaceView dashboardTitleMore,
            @NonNull ChangeTextSpaceView dashboardTitleTime, @NonNull LinearLayout numberGridLayout,
            @NonNull RecyclerView numberGridRecycler) {
        this.rootView = rootView;
        this.dashboardTitle = dashboardTitle;
        this.dashboardTitleLayout = dashboardTitleLayout;
        this.dashboardTitleMore = dashboardTitleMore;
        this.dashboardTitleTime = dashboardTitleTime;
        this.numberGridLayout = numberGridLayout;
        this.numberGridRecycler = numberGridRecycler;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockDashboardCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockDashboardCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout params come from the parent, while the add step is left to the attachToParent
        // check below.
        View root = inflater.inflate(HomeResources.Layout2.block_dashboard_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout before any lookup, so a root of another type fails with
     * ClassCastException before any child is searched. An absent child instead leads to the
     * NullPointerException path.
     */
    @NonNull
    public static BlockDashboardCommonBinding bind(@NonNull View rootView) {
        // The root layout is bound both as the root and as its own field.
        LinearLayout rootLayout = (LinearLayout) rootView;
        int id;
        missingId: {
            // The six lookups run in the order of the constructor's view parameters after the
            // root. The first null stops the search. For example, a layout lacking
            // number_grid_layout reports that id and never looks for number_grid_recycler.
            id = HomeResources.Id.dashboard_title;
            ChangeTextSpaceView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.dashboard_title_layout;
            LinearLayout dashboardTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTitleLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.dashboard_title_more;
            ChangeTextSpaceView dashboardTitleMore = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTitleMore == null) {
                break missingId;
            }

            id = HomeResources.Id.dashboard_title_time;
            ChangeTextSpaceView dashboardTitleTime = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTitleTime == null) {
                break missingId;
            }

            id = HomeResources.Id.number_grid_layout;
            LinearLayout numberGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (numberGridLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.number_grid_recycler;
            RecyclerView numberGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (numberGridRecycler == null) {
                break missingId;
            }

            // rootLayout fills both the rootView parameter and the rootLayout parameter that
            // follows it.
            return new BlockDashboardCommonBinding(rootLayout, rootLayout, dashboardTitle,
                    dashboardTitleLayout, dashboardTitleMore, dashboardTitleTime, numberGridLayout,
                    numberGridRecycler);
        }
        // id still holds the constant that failed, so getResourceName yields that view's full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
