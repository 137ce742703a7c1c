/*
 * Holds direct references to one inflated material item: a FrameLayout root and the single
 * ImageView inside it. inflate builds the layout and hands its root to bind, which can also be
 * called on a view inflated elsewhere. bind finds the ImageView by ID and throws a
 * NullPointerException naming iv_material when it is absent.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ItemMaterialBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivMaterial;

    public ItemMaterialBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMaterial) {
        this.rootView = rootView;
        this.ivMaterial = ivMaterial;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item's own root, which bind expects. The parent is used
        // only for layout parameters, and the add is done separately below.
        View root = inflater.inflate(HomeResources.Layout2.item_material, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, any early exit leaves id set to iv_material, so that is the only
        // name the error below can report.
        missingId: {
            id = HomeResources.Id.iv_material;
            ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
            if (ivMaterial == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemMaterialBinding((FrameLayout) rootView, ivMaterial);
        }
        // getResourceName converts the integer ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
