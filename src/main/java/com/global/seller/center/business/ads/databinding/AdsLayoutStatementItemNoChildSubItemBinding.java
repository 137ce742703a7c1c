/*
 * Wraps the ads_layout_statement_item_no_child_sub_item layout and holds its root LinearLayout,
 * title and value text views, and a plain View for the top dot line. Inflation always goes through
 * bind, which requires all three ids and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.global.seller.center.business.ads.databinding;

import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsLayoutStatementItemNoChildSubItemBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * Held as a plain View, so any view type carrying item_has_no_child_item_top_dot_line passes
     * the lookup.
     */
    @androidx.annotation.NonNull
    public final android.view.View topDotLine;

    @androidx.annotation.NonNull
    public final android.widget.TextView value;

    public AdsLayoutStatementItemNoChildSubItemBinding(
            @androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView title,
            @androidx.annotation.NonNull android.view.View topDotLine,
            @androidx.annotation.NonNull android.widget.TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.topDotLine = topDotLine;
        this.value = value;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemNoChildSubItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemNoChildSubItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout's own root; a non-null parent is used
        // only for layout params until the addView below.
        android.view.View root = inflater.inflate(R.layout.ads_layout_statement_item_no_child_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemNoChildSubItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
missingId: {
            id = R.id.item_has_no_child_item_title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.item_has_no_child_item_top_dot_line;
            android.view.View topDotLine = ViewBindings.findChildViewById(rootView, id);
            if (topDotLine == null) {
                break missingId;
            }
            id = R.id.item_has_no_child_item_value;
            android.widget.TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            return new AdsLayoutStatementItemNoChildSubItemBinding((android.widget.LinearLayout) rootView, title, topDotLine, value);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
