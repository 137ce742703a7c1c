/*
 * Wraps the ads_fragment_welcome_error layout so callers reach its LinearLayout root and five
 * required children through typed fields. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up close_btn, confirm_btn, desc_tv, error_tv and title_tv in that order, and
 * builds the binding only if every one is found. The first absent child stops the lookup and
 * throws a NullPointerException that names its resource.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsFragmentWelcomeErrorBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind fills it by casting the layout root to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView titleText;

    public AdsFragmentWelcomeErrorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageButton closeButton, @NonNull MaterialButton confirmButton,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView errorText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsFragmentWelcomeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsFragmentWelcomeErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent. parent is still passed so that the root's layout params are built for it, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.ads_fragment_welcome_error, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsFragmentWelcomeErrorBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id still in id.
        int id;
        missingId: {
            id = R.id.close_btn;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.error_tv;
            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after all five children are found, so a root of another type
            // fails with ClassCastException, not with the missing-view error.
            return new AdsFragmentWelcomeErrorBinding((LinearLayout) rootView, closeButton,
                    confirmButton, descriptionText, errorText, titleText);
        }
        // Reached only by break. For example, if both close_btn and title_tv are absent, id still
        // holds close_btn, so the message names that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
