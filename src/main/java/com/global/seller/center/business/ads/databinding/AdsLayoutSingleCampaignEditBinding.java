/*
 * Keeps direct references to the views of the ads_layout_single_campaign_edit layout, so callers
 * can reach the title, active button, budget progress, daily budget input and max click seek bar
 * without looking up ids themselves. Both inflate methods inflate the layout and then hand its
 * root to bind, and callers with an already inflated view call bind directly. bind checks that all
 * eleven required children exist before it builds the holder, so a layout that lacks one fails
 * right there and not later when a field is read.
 */
package com.global.seller.center.business.ads.databinding;

import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

/**
 * Every field is final and set once in the constructor, so a holder always points at the same view
 * instances; a freshly inflated view needs its own call to bind.
 */
public final class AdsLayoutSingleCampaignEditBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The layout's top LinearLayout, returned by getRoot; this is the view callers add to their
     * hierarchy.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton activeButton;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout editContent;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    @androidx.annotation.NonNull
    public final android.widget.ProgressBar budgetProgressBar;

    @androidx.annotation.NonNull
    public final com.global.seller.center.middleware.ui.view.SpannableTextView budgetValue;

    @androidx.annotation.NonNull
    public final com.global.seller.center.middleware.ui.view.SpannableTextView dailyBudgetTip;

    @androidx.annotation.NonNull
    public final android.widget.TextView dailyBudgetCurrency;

    @androidx.annotation.NonNull
    public final com.global.seller.center.middleware.ui.view.SpannableTextView dailyBudgetHint;

    /**
     * Editable daily budget field; the holder does no parsing or checking of its text.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText dailyBudgetValue;

    @androidx.annotation.NonNull
    public final com.global.seller.center.middleware.ui.view.SpannableTextView maxClickNumLine;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar maxClickNumSeekBar;

    /**
     * Stores the references as given and checks nothing, so code that calls this directly instead
     * of bind must pass non-null views itself to honour the NonNull fields.
     */
    public AdsLayoutSingleCampaignEditBinding(
            @androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.button.MaterialButton activeButton,
            @androidx.annotation.NonNull android.widget.LinearLayout editContent,
            @androidx.annotation.NonNull android.widget.TextView title,
            @androidx.annotation.NonNull android.widget.ProgressBar budgetProgressBar,
            @androidx.annotation.NonNull com.global.seller.center.middleware.ui.view.SpannableTextView budgetValue,
            @androidx.annotation.NonNull com.global.seller.center.middleware.ui.view.SpannableTextView dailyBudgetTip,
            @androidx.annotation.NonNull android.widget.TextView dailyBudgetCurrency,
            @androidx.annotation.NonNull com.global.seller.center.middleware.ui.view.SpannableTextView dailyBudgetHint,
            @androidx.annotation.NonNull android.widget.EditText dailyBudgetValue,
            @androidx.annotation.NonNull com.global.seller.center.middleware.ui.view.SpannableTextView maxClickNumLine,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatSeekBar maxClickNumSeekBar) {
        this.rootView = rootView;
        this.activeButton = activeButton;
        this.editContent = editContent;
        this.title = title;
        this.budgetProgressBar = budgetProgressBar;
        this.budgetValue = budgetValue;
        this.dailyBudgetTip = dailyBudgetTip;
        this.dailyBudgetCurrency = dailyBudgetCurrency;
        this.dailyBudgetHint = dailyBudgetHint;
        this.dailyBudgetValue = dailyBudgetValue;
        this.maxClickNumLine = maxClickNumLine;
        this.maxClickNumSeekBar = maxClickNumSeekBar;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AdsLayoutSingleCampaignEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AdsLayoutSingleCampaignEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root, which is what
        // bind needs; a non-null parent still supplies layout params for that root.
        android.view.View root = inflater.inflate(R.layout.ads_layout_single_campaign_edit, parent, false);
        // Attaching is done by hand after inflation, so attachToParent true with a null parent
        // ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AdsLayoutSingleCampaignEditBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
// The labelled block lets any failed lookup jump past the constructor straight to the throw with a
// single break.
missingId: {
            id = R.id.ads_single_campaign_active_bt;
            com.google.android.material.button.MaterialButton activeButton = ViewBindings.findChildViewById(rootView, id);
            if (activeButton == null) {
                break missingId;
            }
            id = R.id.ads_single_campaign_edit_content;
            android.widget.LinearLayout editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }
            id = R.id.ads_single_campaign_title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.budget_consumed_progress_bar;
            android.widget.ProgressBar budgetProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (budgetProgressBar == null) {
                break missingId;
            }
            id = R.id.budget_consumed_value_tv;
            com.global.seller.center.middleware.ui.view.SpannableTextView budgetValue = ViewBindings.findChildViewById(rootView, id);
            if (budgetValue == null) {
                break missingId;
            }
            id = R.id.daily_budget_avalible_tip;
            com.global.seller.center.middleware.ui.view.SpannableTextView dailyBudgetTip = ViewBindings.findChildViewById(rootView, id);
            if (dailyBudgetTip == null) {
                break missingId;
            }
            id = R.id.daily_budget_currency;
            android.widget.TextView dailyBudgetCurrency = ViewBindings.findChildViewById(rootView, id);
            if (dailyBudgetCurrency == null) {
                break missingId;
            }
            id = R.id.daily_budget_hint;
            com.global.seller.center.middleware.ui.view.SpannableTextView dailyBudgetHint = ViewBindings.findChildViewById(rootView, id);
            if (dailyBudgetHint == null) {
                break missingId;
            }
            id = R.id.daily_budget_value;
            android.widget.EditText dailyBudgetValue = ViewBindings.findChildViewById(rootView, id);
            if (dailyBudgetValue == null) {
                break missingId;
            }
            id = R.id.max_click_num_line;
            com.global.seller.center.middleware.ui.view.SpannableTextView maxClickNumLine = ViewBindings.findChildViewById(rootView, id);
            if (maxClickNumLine == null) {
                break missingId;
            }
            id = R.id.max_click_num_seek_bar;
            androidx.appcompat.widget.AppCompatSeekBar maxClickNumSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (maxClickNumSeekBar == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the passed view is not a LinearLayout.
            return new AdsLayoutSingleCampaignEditBinding((android.widget.LinearLayout) rootView, activeButton, editContent, title, budgetProgressBar,
                    budgetValue, dailyBudgetTip, dailyBudgetCurrency, dailyBudgetHint, dailyBudgetValue, maxClickNumLine, maxClickNumSeekBar);
        }
        // id still holds the lookup that failed; a layout without max_click_num_seek_bar, for
        // example, is reported by that resource's full name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
