/*
 * Holds direct references to fifteen child views of one inflated growth-list card, plus its
 * LinearLayout root. The children are text views, image views, nested layouts and a
 * GrowthCardTimeCount. inflate builds the layout and hands its root to bind, which can also be
 * called on a view inflated elsewhere. bind resolves the children one at a time in a fixed order
 * and builds the binding only after every lookup succeeds, so callers never receive a partly
 * filled instance. The first absent child stops the process with a NullPointerException naming
 * that child's ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.growthcenter.view.GrowthCardTimeCount;

public final class ItemGrowthListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnMore;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView growthHintTitle;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final LinearLayout layoutHint;

    @NonNull
    public final LinearLayout layoutLock;

    /**
     * Typed as the custom GrowthCardTimeCount view, so the view under layout_reward_time_count
     * must be that class or a subclass of it.
     */
    @NonNull
    public final GrowthCardTimeCount layoutRewardTimeCount;

    @NonNull
    public final RelativeLayout layoutTaskDesc;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final RelativeLayout task;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvTaskDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Within this class, bind is the only caller, and it passes the views in declaration order.
     * Adding a child view therefore needs a matching field, parameter, assignment and lookup.
     */
    public ItemGrowthListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore,
        @NonNull RelativeLayout container, @NonNull TextView growthHintTitle,
        @NonNull ImageView ivReward, @NonNull LinearLayout layoutHint,
        @NonNull LinearLayout layoutLock, @NonNull GrowthCardTimeCount layoutRewardTimeCount,
        @NonNull RelativeLayout layoutTaskDesc, @NonNull RelativeLayout layoutTop,
        @NonNull RelativeLayout task, @NonNull TextView tvDesc, @NonNull TextView tvGo,
        @NonNull TextView tvSign, @NonNull TextView tvTaskDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.container = container;
        this.growthHintTitle = growthHintTitle;
        this.ivReward = ivReward;
        this.layoutHint = layoutHint;
        this.layoutLock = layoutLock;
        this.layoutRewardTimeCount = layoutRewardTimeCount;
        this.layoutTaskDesc = layoutTaskDesc;
        this.layoutTop = layoutTop;
        this.task = task;
        this.tvDesc = tvDesc;
        this.tvGo = tvGo;
        this.tvSign = tvSign;
        this.tvTaskDesc = tvTaskDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGrowthListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGrowthListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the card's own root rather than the parent. The parent
        // is still used for layout parameters, and attaching happens below.
        View root = inflater.inflate(HomeResources.Layout2.item_growth_list, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGrowthListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves id on the first
        // child not found. For example, if both tv_go and tv_title are missing, the break at tv_go
        // leaves id set to tv_go; the message names only that view, and tv_title is never checked.
        missingId: {
            // Lookups run in the order the fields are declared. findChildViewById searches the
            // views below rootView, so rootView itself never matches any of these IDs.
            id = HomeResources.Id.btn_more;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = HomeResources.Id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = HomeResources.Id.growth_hint_title;
            TextView growthHintTitle = ViewBindings.findChildViewById(rootView, id);
            if (growthHintTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.iv_reward;
            ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = HomeResources.Id.layout_hint;
            LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
            if (layoutHint == null) {
                break missingId;
            }

            id = HomeResources.Id.layout_lock;
            LinearLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
            if (layoutLock == null) {
                break missingId;
            }

            id = HomeResources.Id.layout_reward_time_count;
            // Because the local has the custom type, a view of another class under this ID throws
            // ClassCastException here rather than the missing-view error.
            GrowthCardTimeCount layoutRewardTimeCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutRewardTimeCount == null) {
                break missingId;
            }

            id = HomeResources.Id.layout_task_desc;
            RelativeLayout layoutTaskDesc = ViewBindings.findChildViewById(rootView, id);
            if (layoutTaskDesc == null) {
                break missingId;
            }

            id = HomeResources.Id.layout_top;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = HomeResources.Id.task;
            RelativeLayout task = ViewBindings.findChildViewById(rootView, id);
            if (task == null) {
                break missingId;
            }

            id = HomeResources.Id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = HomeResources.Id.tv_go;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = HomeResources.Id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = HomeResources.Id.tv_task_desc;
            TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskDesc == null) {
                break missingId;
            }

            id = HomeResources.Id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups return non-null, so every field of the new
            // binding is set. The cast requires the root to be a LinearLayout.
            return new ItemGrowthListBinding((LinearLayout) rootView, btnMore, container,
                growthHintTitle, ivReward, layoutHint, layoutLock, layoutRewardTimeCount,
                layoutTaskDesc, layoutTop, task, tvDesc, tvGo, tvSign, tvTaskDesc, tvTitle);
        }
        // getResourceName turns the integer ID into its package:type/entry name, giving a readable
        // message such as one that ends in tv_go.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
