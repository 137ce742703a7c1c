/*
 * Wraps the campaign commission selection layout and exposes its select-all checkbox, list,
 * selected-count line and pull-to-refresh container as typed fields. The inflate overloads create
 * the layout and pass it to bind. bind looks up the four children in order and throws on the first
 * one that is absent, so any binding it returns has every field set.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.widget.FixedPullToRefreshView;
import com.global.seller.center.home.HomeResources;

/**
 * A view binding class for the fragment.
 */
public final class FragmentCampaignSelectCommissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatCheckBox selectAllBox;

    @NonNull
    public final RecyclerView selectList;

    @NonNull
    public final TextView selectNumLine;

    /**
     * Found under the refresh_view ID, which FragmentDashboardBinding resolves as a
     * CoPullToRefreshView; each lookup is limited to its own layout's root, so the cast type here
     * depends only on this layout.
     */
    @NonNull
    public final FixedPullToRefreshView refreshView;

    public FragmentCampaignSelectCommissionBinding(@NonNull LinearLayout rootView,
                                                    @NonNull AppCompatCheckBox selectAllBox,
                                                    @NonNull RecyclerView selectList,
                                                    @NonNull TextView selectNumLine,
                                                    @NonNull FixedPullToRefreshView refreshView) {
        this.root = rootView;
        this.selectAllBox = selectAllBox;
        this.selectList = selectList;
        this.selectNumLine = selectNumLine;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCampaignSelectCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignSelectCommissionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // Inflated detached even when attachToParent is true, so bind receives this layout and not
        // the parent; adding it afterwards requires parent to be non-null.
        View root = inflater.inflate(HomeResources.Layout2.fragment_campaign_select_commission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignSelectCommissionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = HomeResources.Id.campaign_commission_select_all_bt;
            AppCompatCheckBox selectAllBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (selectAllBox == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_commission_select_list;
            RecyclerView selectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (selectList == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_commission_select_num_line;
            TextView selectNumLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectNumLine == null) {
                break missingId;
            }

            id = HomeResources.Id.refresh_view;
            FixedPullToRefreshView refreshView = (FixedPullToRefreshView) ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            return new FragmentCampaignSelectCommissionBinding((LinearLayout) rootView, selectAllBox, selectList,
                    selectNumLine, refreshView);
        }
        // Converts the ID of the first missing view to its resource name, of the form
        // package:id/campaign_commission_select_list when only the checkbox was found, and reports
        // it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
