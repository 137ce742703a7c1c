/*
 * Binds a layout whose root is itself a pull-to-refresh container holding the campaign title, time
 * range, registration end time, countdown, info text and a commission tag layout. The inflate
 * overloads create the tree and hand it to bind, which checks six children by id in order and then
 * builds the binding. The root is exposed twice, as rootView and as refreshView.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

/**
 * Holds references only; it keeps no other state and does not change the views.
 */
public final class FragmentCampaignDetailDetailsBinding implements ViewBinding {
    @NonNull
    public final CoPullToRefreshView rootView;

    @NonNull
    public final TextView infoContent;

    @NonNull
    public final TextView countDown;

    @NonNull
    public final TextView regisTimeEnd;

    @NonNull
    public final TextView timeRange;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout commissionTag;

    /**
     * Same object as rootView whenever the binding comes from bind, so either field reaches the
     * refresh container.
     */
    @NonNull
    public final CoPullToRefreshView refreshView;

    /**
     * Assigns the fields as given; bind passes the same root for both the rootView and refreshView
     * arguments.
     */
    public FragmentCampaignDetailDetailsBinding(@NonNull CoPullToRefreshView rootView,
            @NonNull TextView infoContent, @NonNull TextView countDown,
            @NonNull TextView regisTimeEnd, @NonNull TextView timeRange,
            @NonNull TextView title, @NonNull LinearLayout commissionTag,
            @NonNull CoPullToRefreshView refreshView) {
        this.rootView = rootView;
        this.infoContent = infoContent;
        this.countDown = countDown;
        this.regisTimeEnd = regisTimeEnd;
        this.timeRange = timeRange;
        this.title = title;
        this.commissionTag = commissionTag;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public CoPullToRefreshView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCampaignDetailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignDetailDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from the parent
        // without adding it; addView below does the attach and needs a non-null parent.
        View root = inflater.inflate(HomeResources.Layout2.fragment_campaign_detail_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups, from campaign_info_content to campaign_widget_commission_tag; the first that
     * returns null leaves its id in id and ends the block.
     */
    @NonNull
    public static FragmentCampaignDetailDetailsBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing id is reported.
        int id;
        missingId: {
            id = HomeResources.Id.campaign_info_content;
            TextView infoContent = ViewBindings.findChildViewById(rootView, id);
            if (infoContent == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_info_count_down;
            TextView countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_info_regis_time_end;
            TextView regisTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (regisTimeEnd == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_info_time_range;
            TextView timeRange = ViewBindings.findChildViewById(rootView, id);
            if (timeRange == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_info_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_widget_commission_tag;
            LinearLayout commissionTag = ViewBindings.findChildViewById(rootView, id);
            if (commissionTag == null) {
                break missingId;
            }

            // The root view is itself the refresh view.
            CoPullToRefreshView refreshView = (CoPullToRefreshView) rootView;

            // The root cast has already run on the line above, so this second cast of the same
            // object cannot fail.
            return new FragmentCampaignDetailDetailsBinding((CoPullToRefreshView) rootView,
                    infoContent, countDown, regisTimeEnd, timeRange, title, commissionTag,
                    refreshView);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
