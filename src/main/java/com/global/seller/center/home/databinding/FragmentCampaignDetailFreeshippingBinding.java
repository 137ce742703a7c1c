/*
 * Binds a scrolling layout for a free-shipping campaign detail: title and content text, delivery
 * info, a regions list with its title, remaining and total budget displays, and a total budget
 * editor made of an input field, unit, tip and edit label. The inflate overloads inflate the
 * layout and pass its root to bind; bind checks all nineteen children by id in a fixed order,
 * casts the root to NestedScrollView and only then constructs the binding. A missing child ends
 * binding with an exception naming that child's resource, so bind never returns a partly filled
 * binding.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

/**
 * View binding for the fragment_campaign_detail_freeshipping layout.
 */
public final class FragmentCampaignDetailFreeshippingBinding implements ViewBinding {
    /**
     * Root of the tree and the value getRoot returns; bind casts whatever view it receives to
     * NestedScrollView.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout budgetDisplayLayout;

    @NonNull
    public final LinearLayout budgetLayout;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView delivery;

    @NonNull
    public final LinearLayout deliveryLayout;

    /**
     * No adapter is set here; the binding only holds the reference.
     */
    @NonNull
    public final RecyclerView regionsList;

    @NonNull
    public final TextView regionsTitle;

    @NonNull
    public final TextView remainBudgetHint;

    @NonNull
    public final TextView remainBudgetValue;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView totalBudgetDescribe;

    /**
     * Although the name suggests editing, totalBudgetEdit is typed and looked up as a TextView;
     * the only EditText in the binding is totalBudgetInput.
     */
    @NonNull
    public final TextView totalBudgetEdit;

    @NonNull
    public final TextView totalBudgetHint;

    /**
     * bind looks this child up as an EditText, so a view with this id of another class fails with
     * ClassCastException during bind.
     */
    @NonNull
    public final EditText totalBudgetInput;

    @NonNull
    public final LinearLayout totalBudgetInputLayout;

    @NonNull
    public final TextView totalBudgetInputTip;

    @NonNull
    public final TextView totalBudgetInputUnit;

    @NonNull
    public final TextView totalBudgetTitle;

    @NonNull
    public final TextView totalBudgetValue;

    /**
     * Twenty parameters in field order; bind passes the cast root first and then the nineteen
     * children in lookup order.
     */
    public FragmentCampaignDetailFreeshippingBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout budgetDisplayLayout,
            @NonNull LinearLayout budgetLayout, @NonNull TextView content,
            @NonNull TextView delivery, @NonNull LinearLayout deliveryLayout,
            @NonNull RecyclerView regionsList, @NonNull TextView regionsTitle,
            @NonNull TextView remainBudgetHint, @NonNull TextView remainBudgetValue,
            @NonNull TextView title, @NonNull TextView totalBudgetDescribe,
            @NonNull TextView totalBudgetEdit, @NonNull TextView totalBudgetHint,
            @NonNull EditText totalBudgetInput, @NonNull LinearLayout totalBudgetInputLayout,
            @NonNull TextView totalBudgetInputTip, @NonNull TextView totalBudgetInputUnit,
            @NonNull TextView totalBudgetTitle, @NonNull TextView totalBudgetValue) {
        this.rootView = rootView;
        this.budgetDisplayLayout = budgetDisplayLayout;
        this.budgetLayout = budgetLayout;
        this.content = content;
        this.delivery = delivery;
        this.deliveryLayout = deliveryLayout;
        this.regionsList = regionsList;
        this.regionsTitle = regionsTitle;
        this.remainBudgetHint = remainBudgetHint;
        this.remainBudgetValue = remainBudgetValue;
        this.title = title;
        this.totalBudgetDescribe = totalBudgetDescribe;
        this.totalBudgetEdit = totalBudgetEdit;
        this.totalBudgetHint = totalBudgetHint;
        this.totalBudgetInput = totalBudgetInput;
        this.totalBudgetInputLayout = totalBudgetInputLayout;
        this.totalBudgetInputTip = totalBudgetInputTip;
        this.totalBudgetInputUnit = totalBudgetInputUnit;
        this.totalBudgetTitle = totalBudgetTitle;
        this.totalBudgetValue = totalBudgetValue;
    }

    /**
     * Returns the root as a NestedScrollView instead of the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCampaignDetailFreeshippingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no container layout params are applied and
        // the caller must add the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignDetailFreeshippingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so LayoutInflater returns the
        // layout's own root; parent only supplies matching layout params.
        View root = inflater.inflate(HomeResources.Layout2.fragment_campaign_detail_freeshipping, parent, false);
        // Manual attach; a null parent with attachToParent true fails at this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached.
        return bind(root);
    }

    /**
     * Fails on the first absent child in this order; for example, if only
     * campaign_freeshipping_content is absent, the first two lookups pass and the exception names
     * that third id, even if later ids are also absent.
     */
    @NonNull
    public static FragmentCampaignDetailFreeshippingBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing id is reported.
        int id;
        // Each step writes id before searching, so when a check breaks out of the labeled block,
        // the code after it knows which lookup failed.
        missingId: {
            id = HomeResources.Id.campaign_freeshipping_budget_display_layout;
            // findChildViewById searches below rootView and returns null on no match; its result
            // is cast to the variable's type, so a child of another class fails here instead of
            // reaching the break.
            LinearLayout budgetDisplayLayout = ViewBindings.findChildViewById(rootView, id);
            if (budgetDisplayLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_budget_layout;
            LinearLayout budgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (budgetLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_delivery;
            TextView delivery = ViewBindings.findChildViewById(rootView, id);
            if (delivery == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_delivery_layout;
            LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_regions_list;
            RecyclerView regionsList = ViewBindings.findChildViewById(rootView, id);
            if (regionsList == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_regions_title;
            TextView regionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (regionsTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_remain_budget_hint;
            TextView remainBudgetHint = ViewBindings.findChildViewById(rootView, id);
            if (remainBudgetHint == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_remain_budget_value;
            TextView remainBudgetValue = ViewBindings.findChildViewById(rootView, id);
            if (remainBudgetValue == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_describe;
            TextView totalBudgetDescribe = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetDescribe == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_edit;
            TextView totalBudgetEdit = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetEdit == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_hint;
            TextView totalBudgetHint = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetHint == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_input;
            EditText totalBudgetInput = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetInput == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_input_layout;
            LinearLayout totalBudgetInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetInputLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_input_tip;
            TextView totalBudgetInputTip = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetInputTip == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_input_unit;
            TextView totalBudgetInputUnit = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetInputUnit == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_title;
            TextView totalBudgetTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.campaign_freeshipping_total_budget_value;
            TextView totalBudgetValue = ViewBindings.findChildViewById(rootView, id);
            if (totalBudgetValue == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned views; the NestedScrollView cast is
            // the last check and throws ClassCastException for a root of another type.
            return new FragmentCampaignDetailFreeshippingBinding((NestedScrollView) rootView,
                    budgetDisplayLayout, budgetLayout, content, delivery, deliveryLayout,
                    regionsList, regionsTitle, remainBudgetHint, remainBudgetValue, title,
                    totalBudgetDescribe, totalBudgetEdit, totalBudgetHint, totalBudgetInput,
                    totalBudgetInputLayout, totalBudgetInputTip, totalBudgetInputUnit,
                    totalBudgetTitle, totalBudgetValue);
        }
        // The numeric id is turned into its package:type/entry resource name so the message
        // identifies the child; an id with no resource makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name after a fixed prefix, and this path returns
        // nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
