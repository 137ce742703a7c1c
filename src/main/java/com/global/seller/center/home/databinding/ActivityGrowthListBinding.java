/*
 * Binds the activity_growth_list layout: a root LinearLayout with a RelativeLayout body, a tab
 * layout, a title bar and a ViewPager. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds the four children by id in order and either builds the binding or throws a
 * NullPointerException naming the first missing id. This class only holds the references and does
 * not link the tabs to the pager.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

public final class ActivityGrowthListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under id layout_body.
     */
    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final CommonTabLayout growthTab;

    /**
     * Found under the generic id title_bar, the same id name that the join-campaign binding looks
     * up in its own layout.
     */
    @NonNull
    public final LazadaTitleBar titleBar;

    /**
     * Found under id vp_news; no adapter is set here.
     */
    @NonNull
    public final ViewPager newsPager;

    public ActivityGrowthListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bodyLayout, @NonNull CommonTabLayout growthTab,
            @NonNull LazadaTitleBar titleBar, @NonNull ViewPager newsPager) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.growthTab = growthTab;
        this.titleBar = titleBar;
        this.newsPager = newsPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGrowthListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGrowthListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params; attachToRoot false keeps the return
        // value the layout root, which bind expects.
        View root = inflater.inflate(HomeResources.Layout.activity_growth_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGrowthListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        // The lookups run body, tab, title bar, pager. If the tab and the pager were both absent,
        // the message would name tab_growth, because the scan stops at the second check.
        missingId: {
            id = HomeResources.Id.layout_body;
            RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.tab_growth;
            CommonTabLayout growthTab = ViewBindings.findChildViewById(rootView, id);
            if (growthTab == null) {
                break missingId;
            }

            id = HomeResources.Id.title_bar;
            LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = HomeResources.Id.vp_news;
            ViewPager newsPager = ViewBindings.findChildViewById(rootView, id);
            if (newsPager == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException
            // unless the layout root is a LinearLayout.
            return new ActivityGrowthListBinding((LinearLayout) rootView, bodyLayout, growthTab,
                    titleBar, newsPager);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
