/*
 * Binds one account list item layout to an object holding its root LinearLayout, a check box, a
 * country image, a head image and a name text view. The inflate overloads create the item's view
 * tree and hand it to bind. bind finds all four children before the constructor runs, so a
 * returned binding has them all; the first one absent stops binding with an exception naming its
 * ID.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.products.ProductResources;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ProductsItemAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatImageView countryImg;

    @NonNull
    public final ShapeableImageView headImg;

    @NonNull
    public final MaterialTextView nameTv;

    public ProductsItemAccountBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageView countryImg,
            @NonNull ShapeableImageView headImg, @NonNull MaterialTextView nameTv) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.countryImg = countryImg;
        this.headImg = headImg;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item is inflated without parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductsItemAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated item itself comes back; a true attachToParent is
        // handled by addView below and needs a non-null parent.
        View root = inflater.inflate(ProductResources.layout.products_item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductsItemAccountBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // The order is check_box, country_img, head_img, name_tv; a miss breaks out with id still
        // set to it. Example: with head_img and name_tv both absent, only head_img is reported.
        missingId: {
            id = ProductResources.id.check_box;
            MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ProductResources.id.country_img;
            AppCompatImageView countryImg = ViewBindings.findChildViewById(rootView, id);
            if (countryImg == null) {
                break missingId;
            }

            id = ProductResources.id.head_img;
            ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = ProductResources.id.name_tv;
            // name_tv is looked up as a MaterialTextView, so the view with that ID in this layout
            // must be of that class or the assignment throws ClassCastException.
            MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ProductsItemAccountBinding((LinearLayout) rootView, checkBox, countryImg,
                    headImg, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
