/*
 * Wraps a layout whose root is itself a TitleBar, so bind needs no child lookup. bind casts the
 * root and stores it twice, as rootView and as titleBar. inflate builds the view from the layout
 * resource and passes it to bind.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.TitleBar;

public final class BlockTitlebarBinding implements ViewBinding {
    @NonNull
    public final TitleBar rootView;

    @NonNull
    public final TitleBar titleBar;

    public BlockTitlebarBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public TitleBar getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(HomeResources.Layout2.block_titlebar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockTitlebarBinding bind(@NonNull View rootView) {
        // With no id to search, the explicit check gives a null root a NullPointerException with
        // the message rootView instead of a failure inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TitleBar throws ClassCastException here. Both fields end up
        // referring to this one view.
        TitleBar titleBar = (TitleBar) rootView;

        return new BlockTitlebarBinding((TitleBar) rootView, titleBar);
    }
}
