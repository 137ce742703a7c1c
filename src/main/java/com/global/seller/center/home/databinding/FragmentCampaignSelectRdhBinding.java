/*
 * Wraps the rdh selection layout: a select-all checkbox, a selected-count line and a
 * SelectProductView list, the same custom list type the campaign detail products binding uses.
 * bind resolves the three children in that order. It returns a binding only when all three are
 * present, and otherwise throws naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.SelectProductView;

/**
 * A view binding class for the fragment.
 */
public final class FragmentCampaignSelectRdhBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatCheckBox selectAllBox;

    @NonNull
    public final TextView selectNumLine;

    @NonNull
    public final SelectProductView rdhListView;

    /**
     * Stores the views as given without checking them, so non-null values are guaranteed only when
     * the instance comes from bind.
     */
    public FragmentCampaignSelectRdhBinding(@NonNull LinearLayout rootView,
                                             @NonNull AppCompatCheckBox selectAllBox, @NonNull TextView selectNumLine,
                                             @NonNull SelectProductView rdhListView) {
        this.root = rootView;
        this.selectAllBox = selectAllBox;
        this.selectNumLine = selectNumLine;
        this.rdhListView = rdhListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCampaignSelectRdhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignSelectRdhBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView by hand keeps the inflated layout, not the
        // parent, as the view handed to bind; with attachToParent true, a null parent fails at
        // addView.
        View root = inflater.inflate(HomeResources.Layout2.fragment_campaign_select_rdh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignSelectRdhBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, on a break, it names the view that could not
        // be found.
        missingId:
        {
            id = HomeResources.Id.campaign_commission_rdh_select_all_bt;
            AppCompatCheckBox selectAllBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (selectAllBox == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_commission_rdh_select_num_line;
            TextView selectNumLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectNumLine == null) {
                break missingId;
            }

            id = HomeResources.Id.rdh_list_select_view;
            SelectProductView rdhListView = (SelectProductView) ViewBindings.findChildViewById(rootView, id);
            if (rdhListView == null) {
                break missingId;
            }

            // The cast to LinearLayout is the only check on the root's type, and it runs only
            // after all children were found.
            return new FragmentCampaignSelectRdhBinding((LinearLayout) rootView, selectAllBox, selectNumLine,
                    rdhListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
