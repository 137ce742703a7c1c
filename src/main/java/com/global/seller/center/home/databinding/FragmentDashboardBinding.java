/*
 * Wraps the dashboard layout, whose RelativeLayout root holds a dismissible tip row, a text and an
 * icon, a RecyclerView, a real-time card inside its own layout, a CoPullToRefreshView and a time
 * range chooser. inflate creates the layout and passes it to bind. bind resolves nine children in
 * order and returns a binding only when all of them are present. The root is exposed twice, as
 * root and as contentContainer, so both fields point to the same object.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.widget.AdvisorSingleChooser;
import com.global.seller.center.home.advisor.widget.RealTimeCard;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

/**
 * A view binding class for fragment.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView tipCloseButton;

    @NonNull
    public final LinearLayout tipView;

    @NonNull
    public final TextView content;

    /**
     * Same object as root, so changes made through either field affect the one view.
     */
    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ImageView icon;

    /**
     * Looked up under real_time_card_view independently of realTimeCardLayout; bind does not check
     * that the card sits inside that layout.
     */
    @NonNull
    public final RealTimeCard realTimeCard;

    @NonNull
    public final RelativeLayout realTimeCardLayout;

    /**
     * Found under refresh_view, the ID that FragmentCampaignSelectCommissionBinding resolves as a
     * FixedPullToRefreshView; here the cast is to CoPullToRefreshView.
     */
    @NonNull
    public final CoPullToRefreshView refreshView;

    @NonNull
    public final AdvisorSingleChooser timeRangeChooser;

    /**
     * bind passes the root view as both the first and the fifth argument.
     */
    public FragmentDashboardBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView tipCloseButton,
                                     @NonNull LinearLayout tipView,
                                     @NonNull TextView content,
                                     @NonNull RelativeLayout contentContainer,
                                     @NonNull RecyclerView listView,
                                     @NonNull ImageView icon,
                                     @NonNull RealTimeCard realTimeCard,
                                     @NonNull RelativeLayout realTimeCardLayout,
                                     @NonNull CoPullToRefreshView refreshView,
                                     @NonNull AdvisorSingleChooser timeRangeChooser) {
        this.root = rootView;
        this.tipCloseButton = tipCloseButton;
        this.tipView = tipView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.listView = listView;
        this.icon = icon;
        this.realTimeCard = realTimeCard;
        this.realTimeCardLayout = realTimeCardLayout;
        this.refreshView = refreshView;
        this.timeRangeChooser = timeRangeChooser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so bind sees the dashboard's own RelativeLayout; when
        // attachToParent is true, attaching afterwards needs a non-null parent.
        View root = inflater.inflate(HomeResources.Layout2.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first so that a break leaves the missing view's ID for the error
        // message below.
        missingId:
        {
            id = HomeResources.Id.advisor_tip_close;
            ImageView tipCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tipCloseButton == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_tip_view;
            LinearLayout tipView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = HomeResources.Id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root view itself also serves as the content container.
            RelativeLayout contentContainer = (RelativeLayout) rootView;

            // The root cast just above leaves id unchanged and runs before the remaining lookups,
            // so a root that is not a RelativeLayout throws ClassCastException even when a later
            // child, such as this list, is also missing.
            id = HomeResources.Id.dash_board_list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = HomeResources.Id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = HomeResources.Id.real_time_card_view;
            RealTimeCard realTimeCard = (RealTimeCard) ViewBindings.findChildViewById(rootView, id);
            if (realTimeCard == null) {
                break missingId;
            }

            id = HomeResources.Id.real_time_card_view_layout;
            RelativeLayout realTimeCardLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (realTimeCardLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.refresh_view;
            CoPullToRefreshView refreshView = (CoPullToRefreshView) ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = HomeResources.Id.time_range_chooser;
            // Last lookup; once it passes, all nine children are known to be non-null.
            AdvisorSingleChooser timeRangeChooser = (AdvisorSingleChooser) ViewBindings.findChildViewById(rootView,
                    id);
            if (timeRangeChooser == null) {
                break missingId;
            }

            return new FragmentDashboardBinding(contentContainer, tipCloseButton, tipView, content,
                    contentContainer, listView, icon, realTimeCard, realTimeCardLayout, refreshView, timeRangeChooser);
        }
        // getResourceName turns the numeric ID into a readable name; for example, a layout lacking
        // the time range chooser reports time_range_chooser in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
