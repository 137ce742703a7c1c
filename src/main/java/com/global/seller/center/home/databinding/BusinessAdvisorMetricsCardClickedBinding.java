/*
 * Binds the clicked variant of the business advisor metrics card. It binds the same advisor_image,
 * advisor_image_layout and advisor_title id constants as the plain card, plus six ids carrying the
 * business_advisor_metrics_card prefix. Those six map to texts and a LinearLayout bound as
 * countryCode, downOrUp, tip, titleLayout, value and vs. inflate builds the tree from its own
 * layout resource and passes the root to bind. bind resolves nine ids in a fixed order and returns
 * a holder only when all exist; the first missing id ends the search and is reported in a
 * NullPointerException.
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

public final class BusinessAdvisorMetricsCardClickedBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView advisorImage;

    @NonNull
    public final RelativeLayout advisorImageLayout;

    @NonNull
    public final TextView advisorTitle;

    /**
     * From this field on, the lookup ids carry the business_advisor_metrics_card prefix while the
     * field names drop it. For example, countryCode is found under
     * business_advisor_metrics_card_country_code.
     */
    @NonNull
    public final TextView countryCode;

    @NonNull
    public final TextView downOrUp;

    @NonNull
    public final TextView tip;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView vs;

    public BusinessAdvisorMetricsCardClickedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView advisorImage, @NonNull RelativeLayout advisorImageLayout,
            @NonNull TextView advisorTitle, @NonNull TextView countryCode,
            @NonNull TextView downOrUp, @NonNull TextView tip, @NonNull LinearLayout titleLayout,
            @NonNull TextView value, @NonNull TextView vs) {
        this.rootView = rootView;
        this.advisorImage = advisorImage;
        this.advisorImageLayout = advisorImageLayout;
        this.advisorTitle = advisorTitle;
        this.countryCode = countryCode;
        this.downOrUp = downOrUp;
        this.tip = tip;
        this.titleLayout = titleLayout;
        this.value = value;
        this.vs = vs;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessAdvisorMetricsCardClickedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessAdvisorMetricsCardClickedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params. The root is added to the parent only when
        // attachToParent is true.
        View root = inflater.inflate(HomeResources.Layout2.business_advisor_metrics_card_clicked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessAdvisorMetricsCardClickedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is the three advisor ids, then the six prefixed ids. For example, a
            // layout missing business_advisor_metrics_card_tip reports that name after five
            // successful lookups and never checks the title layout, value or vs ids.
            id = HomeResources.Id.advisor_image;
            ImageView advisorImage = ViewBindings.findChildViewById(rootView, id);
            if (advisorImage == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_image_layout;
            RelativeLayout advisorImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (advisorImageLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_title;
            TextView advisorTitle = ViewBindings.findChildViewById(rootView, id);
            if (advisorTitle == null) {
                break missingId;
            }

            id = HomeResources.Id.business_advisor_metrics_card_country_code;
            // Each lookup's declared type becomes a cast on assignment. A view under this id that
            // is not a TextView throws ClassCastException, not the missing-id error.
            TextView countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            id = HomeResources.Id.business_advisor_metrics_card_downorup;
            TextView downOrUp = ViewBindings.findChildViewById(rootView, id);
            if (downOrUp == null) {
                break missingId;
            }

            id = HomeResources.Id.business_advisor_metrics_card_tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = HomeResources.Id.business_advisor_metrics_card_title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = HomeResources.Id.business_advisor_metrics_card_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = HomeResources.Id.business_advisor_metrics_card_vs;
            TextView vs = ViewBindings.findChildViewById(rootView, id);
            if (vs == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the field
            // order. The root must be a RelativeLayout or this cast throws ClassCastException.
            return new BusinessAdvisorMetricsCardClickedBinding((RelativeLayout) rootView,
                    advisorImage, advisorImageLayout, advisorTitle, countryCode, downOrUp, tip,
                    titleLayout, value, vs);
        }
        // getResourceName converts the failing id into its package:type/entry form, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
