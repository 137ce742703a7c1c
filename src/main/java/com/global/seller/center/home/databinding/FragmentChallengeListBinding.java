/*
 * Wraps the challenge list layout, which holds a small tab strip, an exception view, a
 * RecyclerView and a CoPullToRefreshView. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up the
 * four children in order and builds the binding only when every one exists.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.nsmd.widget.ChallengeSmallTabView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

/**
 * A view binding class for the fragment.
 */
public final class FragmentChallengeListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ChallengeSmallTabView subTab;

    /**
     * Typed as plain View because bind does not cast it, so any view under
     * challenge_list_exception_view is accepted.
     */
    @NonNull
    public final View exceptionView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final CoPullToRefreshView refreshView;

    public FragmentChallengeListBinding(@NonNull LinearLayout rootView,
                                         @NonNull ChallengeSmallTabView subTab,
                                         @NonNull View exceptionView,
                                         @NonNull RecyclerView list,
                                         @NonNull CoPullToRefreshView refreshView) {
        this.root = rootView;
        this.subTab = subTab;
        this.exceptionView = exceptionView;
        this.list = list;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChallengeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root is not yet part of
        // any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChallengeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately, so bind
        // always gets this layout's own root.
        View root = inflater.inflate(HomeResources.Layout2.fragment_challenge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChallengeListBinding bind(@NonNull View rootView) {
        int id;
        // Control leaves this block either through the return inside it or through a break, so the
        // code after it runs only when a view is missing.
        missingId:
        {
            id = HomeResources.Id.challenge_home_sub_tab;
            ChallengeSmallTabView subTab = (ChallengeSmallTabView) ViewBindings.findChildViewById(rootView, id);
            if (subTab == null) {
                break missingId;
            }

            id = HomeResources.Id.challenge_list_exception_view;
            View exceptionView = ViewBindings.findChildViewById(rootView, id);
            if (exceptionView == null) {
                break missingId;
            }

            id = HomeResources.Id.nsmd_challenge_home_list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = HomeResources.Id.nsmd_challenge_home_refresh_view;
            CoPullToRefreshView refreshView = (CoPullToRefreshView) ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            // Requires the root element to be a LinearLayout; any other root type raises
            // ClassCastException even when all children exist.
            return new FragmentChallengeListBinding((LinearLayout) rootView, subTab, exceptionView, list, refreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
