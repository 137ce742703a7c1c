/*
 * Wraps the history title layout, whose only bound view is its LinearLayout root. bind therefore
 * performs no child lookups: it only checks the view for null and casts it.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;

public final class ItemHistoryTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemHistoryTitleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the title's own root. The parent is used only for
        // layout parameters, and the add happens below.
        View root = inflater.inflate(HomeResources.Layout2.item_history_title, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryTitleBinding bind(@NonNull View rootView) {
        // With no child lookups to report, a null argument is rejected here before the cast, using
        // the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new ItemHistoryTitleBinding((LinearLayout) rootView);
    }
}
