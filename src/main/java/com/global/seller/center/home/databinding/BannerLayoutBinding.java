/*
 * Binds the banner layout, a FrameLayout holding an InfiniteViewPager and a PageIndicator. inflate
 * produces the root from the layout resource and passes it to bind. bind finds the pager first and
 * the indicator second. It then builds the holder from both views plus the root, or throws a
 * NullPointerException naming the first id not found.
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

public final class BannerLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PageIndicator indicator;

    @NonNull
    public final InfiniteViewPager viewPager;

    /**
     * Parameters come as pager then indicator, the reverse of the field order. bind passes them in
     * this order, and any direct caller has to do the same, since both are View subtypes of
     * different classes and a swap will not compile.
     */
    public BannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull InfiniteViewPager viewPager,
            @NonNull PageIndicator indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens separately,
        // and only when attachToParent is true.
        View root = inflater.inflate(HomeResources.Layout2.banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = HomeResources.Id.view_pager;
            InfiniteViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The indicator is stored in the field named indicator, but it is found under the id
            // view_pager_indicator. A change to that id in the layout has to be mirrored here.
            id = HomeResources.Id.view_pager_indicator;
            PageIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerIndicator == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException, even though
            // both children were found.
            return new BannerLayoutBinding((FrameLayout) rootView, viewPager, viewPagerIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
