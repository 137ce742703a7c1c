/*
 * Wraps the ads_layout_statement_item layout and holds its LinearLayout root, the summary card
 * container and the summary title. Both inflate methods end in bind, which finds both children or
 * throws a NullPointerException naming the first id that is missing.
 */
package com.global.seller.center.business.ads.databinding;

import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsLayoutStatementItemBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * A LinearLayout found by summary_card_layout, separate from rootView; the holder only keeps
     * the reference.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout summaryCardLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView summaryTitle;

    public AdsLayoutStatementItemBinding(
            @androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.LinearLayout summaryCardLayout,
            @androidx.annotation.NonNull android.widget.TextView summaryTitle) {
        this.rootView = rootView;
        this.summaryCardLayout = summaryCardLayout;
        this.summaryTitle = summaryTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the result is the layout's own root for bind, while a non-null
        // parent still supplies its layout params; attaching below needs a non-null parent when
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.ads_layout_statement_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
missingId: {
            id = R.id.summary_card_layout;
            android.widget.LinearLayout summaryCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryCardLayout == null) {
                break missingId;
            }
            id = R.id.summary_title;
            android.widget.TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }
            return new AdsLayoutStatementItemBinding((android.widget.LinearLayout) rootView, summaryCardLayout, summaryTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
