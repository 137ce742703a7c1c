/*
 * Wraps the ads_layout_statement_item_has_child_sub_item layout and holds its root LinearLayout,
 * an inner child LinearLayout, a plain View for the line, and title and value text views. The
 * inflate methods inflate the layout detached and pass the root to bind, which looks up the four
 * ids in order and either builds the holder or throws a NullPointerException naming the first one
 * not found.
 */
package com.global.seller.center.business.ads.databinding;

import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsLayoutStatementItemHasChildSubItemBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * A LinearLayout inside the item, separate from rootView; the holder only keeps the reference.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout childLayout;

    /**
     * Typed as a plain View, so a view of any kind with the item_has_child_item_line id satisfies
     * the lookup.
     */
    @androidx.annotation.NonNull
    public final android.view.View line;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    @androidx.annotation.NonNull
    public final android.widget.TextView value;

    public AdsLayoutStatementItemHasChildSubItemBinding(
            @androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.LinearLayout childLayout,
            @androidx.annotation.NonNull android.view.View line,
            @androidx.annotation.NonNull android.widget.TextView title,
            @androidx.annotation.NonNull android.widget.TextView value) {
        this.rootView = rootView;
        this.childLayout = childLayout;
        this.line = line;
        this.title = title;
        this.value = value;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemHasChildSubItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemHasChildSubItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's own root; a null parent with
        // attachToParent true fails at addView.
        android.view.View root = inflater.inflate(R.layout.ads_layout_statement_item_has_child_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AdsLayoutStatementItemHasChildSubItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
missingId: {
            id = R.id.item_has_child_item_child_layout;
            android.widget.LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
            if (childLayout == null) {
                break missingId;
            }
            id = R.id.item_has_child_item_line;
            android.view.View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.item_has_child_item_title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.item_has_child_item_value;
            android.widget.TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded; rootView must itself be a
            // LinearLayout, or the cast throws.
            return new AdsLayoutStatementItemHasChildSubItemBinding((android.widget.LinearLayout) rootView, childLayout, line, title, value);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
