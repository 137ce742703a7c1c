/*
 * Binds one share-platform list item layout to an object holding its root LinearLayout, an icon
 * image and a name text view. The inflate overloads build the view tree and pass it to bind, which
 * finds both children before constructing, so a returned binding has both; a missing child stops
 * binding with an exception naming its ID.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.products.ProductResources;

public final class ProductsItemSharePlatformBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconImg;

    @NonNull
    public final AppCompatTextView nameTv;

    public ProductsItemSharePlatformBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconImg, @NonNull AppCompatTextView nameTv) {
        this.rootView = rootView;
        this.iconImg = iconImg;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the item detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductsItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item itself comes back; a true attachToParent is handled by
        // addView below and needs a non-null parent.
        View root = inflater.inflate(ProductResources.layout.products_item_share_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductsItemSharePlatformBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // icon_img is checked before name_tv; if both are missing, only icon_img is reported.
        missingId: {
            id = ProductResources.id.icon_img;
            AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
            if (iconImg == null) {
                break missingId;
            }

            // name_tv is bound as an AppCompatTextView here but as a MaterialTextView in the
            // account item, so the declared type has to match this layout's view.
            id = ProductResources.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ProductsItemSharePlatformBinding((LinearLayout) rootView, iconImg, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
