/*
 * Holds direct references to one inflated dashboard tab item: a LinearLayout root and the single
 * TextView that shows its value. inflate builds the layout and hands its root to bind. bind finds
 * the TextView by ID and throws a NullPointerException naming that ID when it is absent.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ItemDashboardBottomTabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView valueText;

    public ItemDashboardBottomTabsBinding(@NonNull LinearLayout rootView,
        @NonNull TextView valueText) {
        this.rootView = rootView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout parameters, and the add is done below.
        // This way the method always returns the item's own root, not the parent.
        View root = inflater.inflate(HomeResources.Layout2.item_dashboard_bottom_tabs, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardBottomTabsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only one lookup runs here, so whenever the block is left early, id still holds
        // tv_dashboard_tab_item_value and the error names that view.
        missingId: {
            id = HomeResources.Id.tv_dashboard_tab_item_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ItemDashboardBottomTabsBinding((LinearLayout) rootView, valueText);
        }
        // getResourceName turns the integer ID into its full package:type/entry name, which is
        // what the exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
