/*
 * Inflates the home dashboard widget layout and binds its LinearLayout root to the dashboard's
 * background, time selector, title, value, arrow, texts and line chart, plus the number grid's
 * parent, bottom bar, arrow and recycler. The inflate overloads inflate detached, optionally add
 * the view to the parent, then call bind. bind resolves twelve children by id in a fixed order and
 * takes the root itself as the dashboard layout. It either constructs the binding with all
 * fourteen references or throws a NullPointerException naming the first id it failed to find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.business.dynamic.framework.view.ChangeTextSpaceView;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.dashboard.DashboardLineChar;
import com.global.seller.center.home.widgets.dashboard.view.DayMonthTimeView;

public final class HomeDashboardWidgetLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed only as View, so any view type carrying the dash_board_bg id satisfies the lookup.
     */
    @NonNull
    public final View dashBoardBg;

    @NonNull
    public final DayMonthTimeView dashTime;

    @NonNull
    public final ImageView dashboardArrow;

    @NonNull
    public final TextView dashboardBottomText;

    @NonNull
    public final TextView dashboardCir;

    /**
     * Always the same object as rootView, because bind takes it from the root by cast rather than
     * from an id lookup.
     */
    @NonNull
    public final LinearLayout dashboardLayout;

    @NonNull
    public final FrameLayout dashboardGridParent;

    @NonNull
    public final ChangeTextSpaceView dashboardTitle;

    @NonNull
    public final TextView dashboardValue;

    @NonNull
    public final FrameLayout numberGridBottom;

    @NonNull
    public final View numberGridBottomArrow;

    @NonNull
    public final RecyclerView numberGridRecycler;

    @NonNull
    public final DashboardLineChar numberNew;

    /**
     * Stores the references as given and checks nothing itself; the non-null guarantee comes only
     * from bind.
     */
    public HomeDashboardWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull View dashBoardBg,
                                            @NonNull DayMonthTimeView dashTime, @NonNull ImageView dashboardArrow,
                                            @NonNull TextView dashboardBottomText, @NonNull TextView dashboardCir,
                                            @NonNull LinearLayout dashboardLayout, @NonNull FrameLayout dashboardGridParent,
                                            @NonNull ChangeTextSpaceView dashboardTitle, @NonNull TextView dashboardValue,
                                            @NonNull FrameLayout numberGridBottom, @NonNull View numberGridBottomArrow,
                                            @NonNull RecyclerView numberGridRecycler, @NonNull DashboardLineChar numberNew) {
        this.rootView = rootView;
        this.dashBoardBg = dashBoardBg;
        this.dashTime = dashTime;
        this.dashboardArrow = dashboardArrow;
        this.dashboardBottomText = dashboardBottomText;
        this.dashboardCir = dashboardCir;
        this.dashboardLayout = dashboardLayout;
        this.dashboardGridParent = dashboardGridParent;
        this.dashboardTitle = dashboardTitle;
        this.dashboardValue = dashboardValue;
        this.numberGridBottom = numberGridBottom;
        this.numberGridBottomArrow = numberGridBottomArrow;
        this.numberGridRecycler = numberGridRecycler;
        this.numberNew = numberNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDashboardWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view; no parent means no parent-derived layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDashboardWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view separately keeps bind working on the
        // inflated root rather than on the parent.
        View root = inflater.inflate(HomeResources.Layout2.home_dashboard_widget_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDashboardWidgetLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup jumps past the return to the throw below, with id left on the
        // failing entry. For example, if dashboard_cir and number_new are both missing, the break
        // at dashboard_cir fires first and that id is reported.
        missingId: {
            // The first of twelve id lookups. Earlier checks win the error message, so their order
            // decides which missing view gets named.
            id = HomeResources.Id.dash_board_bg;
            View dashBoardBg = ViewBindings.findChildViewById(rootView, id);
            if (dashBoardBg == null) {
                break missingId;
            }

            id = HomeResources.Id.dash_time;
            DayMonthTimeView dashTime = ViewBindings.findChildViewById(rootView, id);
            if (dashTime == null) {
                break missingId;
            }

            id = HomeResources.Id.dashboard_arrow;
            ImageView dashboardArrow = ViewBindings.findChildViewById(rootView, id);
            if (dashboardArrow == null) {
                break missingId;
            }

            id = HomeResources.Id.dashboard_bottom_text;
            TextView dashboardBottomText = ViewBindings.findChildViewById(rootView, id);
            if (dashboardBottomText == null) {
                break missingId;
            }

            id = HomeResources.Id.dashboard_cir;
            TextView dashboardCir = ViewBindings.findChildViewById(rootView, id);
            if (dashboardCir == null) {
                break missingId;
            }

            // The root is taken directly rather than looked up, because findChildViewById searches
            // only beneath the root. The cast runs before the remaining lookups, so a root that is
            // not a LinearLayout throws ClassCastException even if every later child exists.
            LinearLayout dashboardLayout = (LinearLayout) rootView;

            id = HomeResources.Id.dashboard_grid_parent;
            FrameLayout dashboardGridParent = ViewBindings.findChildViewById(rootView, id);
            if (dashboardGridParent == null) {
                break missingId;
            }

            id = HomeResources.Id.dashboard_title;
            ChangeTextSpaceView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (dashboardTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.dashboard_value;
            TextView dashboardValue = ViewBindings.findChildViewById(rootView, id);
            if (dashboardValue == null) {
                break missingId;
            }

            id = HomeResources.Id.number_grid_bottom;
            FrameLayout numberGridBottom = ViewBindings.findChildViewById(rootView, id);
            if (numberGridBottom == null) {
                break missingId;
            }

            id = HomeResources.Id.number_grid_bottom_arrow;
            // Like the background, this is only a View, so the check confirms the id is present
            // but places no constraint on the view's class.
            View numberGridBottomArrow = ViewBindings.findChildViewById(rootView, id);
            if (numberGridBottomArrow == null) {
                break missingId;
            }

            id = HomeResources.Id.number_grid_recycler;
            RecyclerView numberGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (numberGridRecycler == null) {
                break missingId;
            }

            id = HomeResources.Id.number_new;
            // The chart is the last required child. Reaching the return means all twelve lookups
            // found a view of the expected type.
            DashboardLineChar numberNew = ViewBindings.findChildViewById(rootView, id);
            if (numberNew == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside dashboardLayout, so the two fields
            // refer to one view.
            return new HomeDashboardWidgetLayoutBinding((LinearLayout) rootView, dashBoardBg, dashTime,
                    dashboardArrow, dashboardBottomText, dashboardCir, dashboardLayout, dashboardGridParent,
                    dashboardTitle, dashboardValue, numberGridBottom, numberGridBottomArrow, numberGridRecycler,
                    numberNew);
        }
        // Runs only after a break. It turns the id of the first failed lookup into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
