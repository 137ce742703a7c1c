/*
 * Binds the ads_item_right_radio layout, whose CheckableLinearLayout root holds one required
 * AppCompatTextView, title_tv. Both inflate paths reach bind. bind looks up title_tv and throws a
 * NullPointerException naming it if it is absent; otherwise it casts the root and returns the
 * binding.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.CheckableLinearLayout;
import com.sc.lazada.R;

public final class AdsItemRightRadioBinding implements ViewBinding {
    @NonNull
    public final CheckableLinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    public AdsItemRightRadioBinding(@NonNull CheckableLinearLayout rootView,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CheckableLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsItemRightRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsItemRightRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout root. Attaching
        // follows only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_item_right_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsItemRightRadioBinding bind(@NonNull View rootView) {
        // On a missing child view, breaks out with its id still in id.
        int id;
        missingId: {
            id = R.id.title_tv;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast happens after title_tv is found, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new AdsItemRightRadioBinding((CheckableLinearLayout) rootView, titleText);
        }
        // Only title_tv can be missing, so this message always names title_tv's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
