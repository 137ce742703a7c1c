/*
 * Binds the business advisor metrics card: a RelativeLayout root with an ImageView, a
 * RelativeLayout bound as advisorImageLayout, a title text and a GrowthOrDecreaseView under
 * advisor_percent. inflate builds the tree from the layout resource, attaches it only when asked,
 * and gives the root to bind. bind searches four ids in order and builds the holder once all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first one
 * missing.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.advisor.widget.GrowthOrDecreaseView;
import com.global.seller.center.home.HomeResources;

public final class BusinessAdvisorMetricsCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView advisorImage;

    @NonNull
    public final RelativeLayout advisorImageLayout;

    @NonNull
    public final GrowthOrDecreaseView advisorPercent;

    @NonNull
    public final TextView advisorTitle;

    public BusinessAdvisorMetricsCardBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView advisorImage, @NonNull RelativeLayout advisorImageLayout,
            @NonNull GrowthOrDecreaseView advisorPercent, @NonNull TextView advisorTitle) {
        this.rootView = rootView;
        this.advisorImage = advisorImage;
        this.advisorImageLayout = advisorImageLayout;
        this.advisorPercent = advisorPercent;
        this.advisorTitle = advisorTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessAdvisorMetricsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessAdvisorMetricsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout params come from the parent during inflation. The add step is left to the
        // attachToParent check below.
        View root = inflater.inflate(HomeResources.Layout2.business_advisor_metrics_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessAdvisorMetricsCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // advisor_image is searched before advisor_image_layout. findChildViewById looks
            // through all descendants of the root, so the image is found wherever it sits below
            // the root. The root's own id is not matched.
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

            id = HomeResources.Id.advisor_percent;
            // The generic result is cast to GrowthOrDecreaseView on assignment, so a view of
            // another class under advisor_percent throws ClassCastException instead of the
            // missing-id error.
            GrowthOrDecreaseView advisorPercent = ViewBindings.findChildViewById(rootView, id);
            if (advisorPercent == null) {
                break missingId;
            }

            id = HomeResources.Id.advisor_title;
            TextView advisorTitle = ViewBindings.findChildViewById(rootView, id);
            if (advisorTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed. getRoot then returns
            // that type.
            return new BusinessAdvisorMetricsCardBinding((RelativeLayout) rootView, advisorImage,
                    advisorImageLayout, advisorPercent, advisorTitle);
        }
        // For example, if only advisor_title is absent, id equals that constant when the block is
        // left, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
