/*
 * Gives typed access to the ads_item_product layout's four required children: icon_img, id_tv,
 * name_tv and product_layout. inflate creates the tree and passes it to bind. bind finds the
 * children in that order and throws a NullPointerException naming the first one absent; otherwise
 * it casts the root and builds the binding.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.RadiusImageView;
import com.sc.lazada.R;

/**
 * Holds the views of the ads_item_product layout, whose root must be a FrameLayout. idText is the
 * field for the id_tv child view.
 */
public final class AdsItemProductBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as RadiusImageView, so the view under icon_img must be one; any other view type makes
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final RadiusImageView iconImage;

    @NonNull
    public final AppCompatTextView idText;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Found last, so it is named in the error only when the other three children exist.
     */
    @NonNull
    public final LinearLayout productLayout;

    public AdsItemProductBinding(@NonNull FrameLayout rootView, @NonNull RadiusImageView iconImage,
            @NonNull AppCompatTextView idText, @NonNull AppCompatTextView nameText,
            @NonNull LinearLayout productLayout) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.idText = idText;
        this.nameText = nameText;
        this.productLayout = productLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsItemProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the FrameLayout root itself. A requested
        // attach happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsItemProductBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in id.
        int id;
        missingId: {
            id = R.id.icon_img;
            RadiusImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.id_tv;
            AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.product_layout;
            LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
            if (productLayout == null) {
                break missingId;
            }

            // The cast waits until all four children are found; a root that is not a FrameLayout
            // then throws ClassCastException.
            return new AdsItemProductBinding((FrameLayout) rootView, iconImage, idText, nameText,
                    productLayout);
        }
        // Reached only by break; id still holds the first absent child, whose full resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
