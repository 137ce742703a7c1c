/*
 * Inflates the home campaigns layout and binds its LinearLayout root to five required children: an
 * arrow frame, a title view, an empty-state container, a horizontal scroll view and the scroll
 * view's content row. The inflate overloads inflate detached, attach the view to the parent only
 * on request, and then call bind. bind checks the children one at a time in a fixed order and
 * builds the binding only when all five are found. Otherwise it throws, naming the first one
 * missing.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.business.dynamic.framework.view.ChangeTextSpaceView;
import com.global.seller.center.home.HomeResources;

public final class HomeCampaignsLayoutV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout arrow;

    @NonNull
    public final ChangeTextSpaceView campaignsTitle;

    @NonNull
    public final LinearLayout empty;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout scrollviewContent;

    public HomeCampaignsLayoutV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout arrow,
                                        @NonNull ChangeTextSpaceView campaignsTitle, @NonNull LinearLayout empty,
                                        @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout scrollviewContent) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.campaignsTitle = campaignsTitle;
        this.empty = empty;
        this.scrollView = scrollView;
        this.scrollviewContent = scrollviewContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCampaignsLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller gets a detached view and must add
        // it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCampaignsLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view equal to the layout root. Attaching through
        // the inflater would return the parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(HomeResources.Layout2.home_campaigns_layout_v2, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails on this call, so callers that want
            // attachment must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCampaignsLayoutV2Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order arrow, title, empty, scroll view, content. For example, if the
        // empty and content views are both absent, the break at the empty check leaves id on
        // empty, and that is the name reported.
        missingId: {
            id = HomeResources.Id.arrow;
            FrameLayout arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = HomeResources.Id.campagins_title;
            ChangeTextSpaceView campaignsTitle = ViewBindings.findChildViewById(rootView, id);
            if (campaignsTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.empty;
            LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = HomeResources.Id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = HomeResources.Id.scrollview_content;
            LinearLayout scrollviewContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; the children were already
            // matched by id and type above.
            return new HomeCampaignsLayoutV2Binding((LinearLayout) rootView, arrow, campaignsTitle,
                    empty, scrollView, scrollviewContent);
        }
        // getResourceName yields the full package:type/entry form of the id that failed, which
        // makes the thrown message point at a specific layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
