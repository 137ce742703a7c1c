/*
 * Inflates the home title bar layout and binds its FrameLayout root to the store avatar image and
 * the store name text. The inflate overloads inflate detached, add the view to the parent only
 * when asked, and then call bind. bind resolves both children by id in order and builds the
 * binding, or it throws a NullPointerException naming the first id not found.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class HomeTitleBarLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView storeAvatar;

    @NonNull
    public final TextView titleStoreName;

    public HomeTitleBarLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView storeAvatar,
                                     @NonNull TextView titleStoreName) {
        this.rootView = rootView;
        this.storeAvatar = storeAvatar;
        this.titleStoreName = titleStoreName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view with no parent-derived layout params; the caller must add it to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation ensures bind receives the inflated root rather than the parent it
        // would otherwise be attached to.
        View root = inflater.inflate(HomeResources.Layout2.home_title_bar_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTitleBarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The avatar is checked before the name, so if both are missing, the break leaves id on
        // store_avatar and that is the id reported.
        missingId: {
            id = HomeResources.Id.store_avatar;
            ImageView storeAvatar = ViewBindings.findChildViewById(rootView, id);
            if (storeAvatar == null) {
                break missingId;
            }

            id = HomeResources.Id.title_store_name;
            TextView titleStoreName = ViewBindings.findChildViewById(rootView, id);
            if (titleStoreName == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new HomeTitleBarLayoutBinding((FrameLayout) rootView, storeAvatar, titleStoreName);
        }
        // Reached only through a break, with id holding the lookup that failed. Its resource name
        // becomes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
