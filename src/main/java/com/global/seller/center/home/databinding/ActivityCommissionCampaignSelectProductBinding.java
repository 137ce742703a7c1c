/*
 * Binds the activity_commission_campaign_select_product layout: a root LinearLayout holding an
 * accept-and-join button, a header view, a tab layout, a ViewPager and a toolbar. The inflate
 * overloads produce the root and call bind. bind finds the five children by id in a fixed order
 * and constructs the binding only if every one exists. A missing child ends bind with a
 * NullPointerException whose message carries that child's resource name. This class only holds the
 * references; it does not connect the tab layout to the pager.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.CampaignDetailHeaderView;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityCommissionCampaignSelectProductBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under id campaign_commission_select_accept_and_join. Because the lookup result is
     * assigned to a MaterialButton, the layout must declare that class or a subclass there, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButton acceptAndJoinButton;

    @NonNull
    public final CampaignDetailHeaderView headerView;

    /**
     * Found under campaign_commission_select_pager; no adapter is set here, so pages appear only
     * after a caller supplies one.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * Found under the plain id toolbar rather than under the campaign_commission_select prefix
     * that the other four children use.
     */
    @NonNull
    public final OblarenToolbar toolbar;

    public ActivityCommissionCampaignSelectProductBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton acceptAndJoinButton, @NonNull CampaignDetailHeaderView headerView,
            @NonNull ViewPager pager, @NonNull CommonTabLayout tabLayout, @NonNull OblarenToolbar toolbar) {
        this.rootView = rootView;
        this.acceptAndJoinButton = acceptAndJoinButton;
        this.headerView = headerView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommissionCampaignSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent for layout params and nothing attached, so the caller
        // places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommissionCampaignSelectProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root, while attachToRoot false keeps the return
        // value the layout's own root, which bind requires.
        View root = inflater.inflate(HomeResources.Layout.activity_commission_campaign_select_product, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the view is added only after
            // inflation finishes.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommissionCampaignSelectProductBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        // The lookups run button, header, pager, tab, then toolbar. If the pager and the toolbar
        // were both absent, the message would name campaign_commission_select_pager, because the
        // scan stops at the third check.
        missingId: {
            id = HomeResources.Id.campaign_commission_select_accept_and_join;
            MaterialButton acceptAndJoinButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptAndJoinButton == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_commission_select_head;
            CampaignDetailHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_commission_select_pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_commission_select_tab;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.toolbar;
            OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ActivityCommissionCampaignSelectProductBinding((LinearLayout) rootView,
                    acceptAndJoinButton, headerView, pager, tabLayout, toolbar);
        }
        // Converts the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
