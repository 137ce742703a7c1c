/*
 * Gives typed access to the ads_item_create_ad_info layout: a RadiusLinearLayout root with nine
 * required children, made up of two FrameLayouts, six text views and a seek bar. inflate creates
 * the tree and hands it to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. When all nine are found, bind casts the root
 * and passes everything to the constructor, which only stores the views.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.RadiusLinearLayout;
import com.sc.lazada.R;

public final class AdsItemCreateAdInfoBinding implements ViewBinding {
    @NonNull
    public final RadiusLinearLayout rootView;

    /**
     * The local in bind has this type, so the view under ad_group_layout must be a FrameLayout, or
     * the assignment throws ClassCastException. The same holds for dailyBudgetLayout.
     */
    @NonNull
    public final FrameLayout adGroupLayout;

    @NonNull
    public final AppCompatTextView adGroupText;

    @NonNull
    public final AppCompatTextView availableBudgetText;

    @NonNull
    public final AppCompatTextView budgetCurrencyText;

    @NonNull
    public final AppCompatTextView budgetText;

    @NonNull
    public final FrameLayout dailyBudgetLayout;

    @NonNull
    public final AppCompatTextView hintNameText;

    @NonNull
    public final AppCompatTextView hintValueText;

    /**
     * Found last in bind, so it is reported missing only when the eight earlier children are all
     * present.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    public AdsItemCreateAdInfoBinding(@NonNull RadiusLinearLayout rootView,
            @NonNull FrameLayout adGroupLayout, @NonNull AppCompatTextView adGroupText,
            @NonNull AppCompatTextView availableBudgetText,
            @NonNull AppCompatTextView budgetCurrencyText, @NonNull AppCompatTextView budgetText,
            @NonNull FrameLayout dailyBudgetLayout, @NonNull AppCompatTextView hintNameText,
            @NonNull AppCompatTextView hintValueText, @NonNull AppCompatSeekBar seekBar) {
        this.rootView = rootView;
        this.adGroupLayout = adGroupLayout;
        this.adGroupText = adGroupText;
        this.availableBudgetText = availableBudgetText;
        this.budgetCurrencyText = budgetCurrencyText;
        this.budgetText = budgetText;
        this.dailyBudgetLayout = dailyBudgetLayout;
        this.hintNameText = hintNameText;
        this.hintValueText = hintValueText;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public RadiusLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsItemCreateAdInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsItemCreateAdInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is fixed at false so that inflate returns this layout's root. Attaching,
        // when asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_item_create_ad_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsItemCreateAdInfoBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in id.
        int id;
        // Order matters for the error. For example, if daily_budget_layout and seek_bar are both
        // absent, the first five lookups succeed and the sixth breaks, so only daily_budget_layout
        // is named.
        missingId: {
            id = R.id.ad_group_layout;
            FrameLayout adGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (adGroupLayout == null) {
                break missingId;
            }

            id = R.id.ad_group_tv;
            AppCompatTextView adGroupText = ViewBindings.findChildViewById(rootView, id);
            if (adGroupText == null) {
                break missingId;
            }

            id = R.id.available_budget_tv;
            AppCompatTextView availableBudgetText = ViewBindings.findChildViewById(rootView, id);
            if (availableBudgetText == null) {
                break missingId;
            }

            id = R.id.budget_currency_tv;
            AppCompatTextView budgetCurrencyText = ViewBindings.findChildViewById(rootView, id);
            if (budgetCurrencyText == null) {
                break missingId;
            }

            id = R.id.budget_tv;
            AppCompatTextView budgetText = ViewBindings.findChildViewById(rootView, id);
            if (budgetText == null) {
                break missingId;
            }

            id = R.id.daily_budget_layout;
            FrameLayout dailyBudgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (dailyBudgetLayout == null) {
                break missingId;
            }

            id = R.id.hint_name_tv;
            AppCompatTextView hintNameText = ViewBindings.findChildViewById(rootView, id);
            if (hintNameText == null) {
                break missingId;
            }

            id = R.id.hint_value_tv;
            AppCompatTextView hintValueText = ViewBindings.findChildViewById(rootView, id);
            if (hintValueText == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The cast runs only after all nine children are found, so a root of the wrong type
            // throws ClassCastException instead.
            return new AdsItemCreateAdInfoBinding((RadiusLinearLayout) rootView, adGroupLayout,
                    adGroupText, availableBudgetText, budgetCurrencyText, budgetText, dailyBudgetLayout,
                    hintNameText, hintValueText, seekBar);
        }
        // Reached only by break; getResourceName turns the numeric id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
