/*
 * Inflates the home banner layout and binds its FrameLayout root to the looping view pager and the
 * page indicator inside it, so callers hold typed view references instead of repeating lookups.
 * Both inflate overloads end in the three-argument form. That form inflates without attaching,
 * adds the view to the parent when asked, and then passes the root to bind. bind looks up each
 * required child by id and either builds the binding or throws, naming the first view it could not
 * find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.PageIndicator;
import com.global.seller.center.middleware.ui.view.autoscrollviewpager.InfiniteViewPager;

public final class HomeBannerLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final InfiniteViewPager viewPager;

    @NonNull
    public final PageIndicator pageIndicator;

    public HomeBannerLayoutBinding(@NonNull FrameLayout rootView,
                                   @NonNull InfiniteViewPager viewPager, @NonNull PageIndicator pageIndicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to generate layout params from, so the
        // root keeps whatever params the layout itself declares.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(HomeResources.Layout2.home_banner_layout, parent, false);
        // Inflating detached and adding afterwards means bind always receives the inflated layout
        // root, not the parent. A non-null parent is required whenever attachToParent is true,
        // because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the shared error path. Because id holds the last id
        // tried, the message names the first missing view in lookup order: if both views are
        // absent, it names view_pager.
        missingId: {
            id = HomeResources.Id.view_pager;
            InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = HomeResources.Id.view_pager_indicator;
            PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout; any other root type throws ClassCastException
            // here.
            return new HomeBannerLayoutBinding((FrameLayout) rootView, viewPager, pageIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
