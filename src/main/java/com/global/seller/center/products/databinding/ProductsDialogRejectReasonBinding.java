/*
 * Binds the reject-reason dialog layout to an object holding typed references to its root
 * LinearLayout and nine child views, so callers read fields instead of repeating ID lookups.
 * Callers either use one of the two inflate overloads, which both end in bind, or call bind
 * directly on a view tree they already hold. bind resolves every child before the constructor
 * runs, so an instance never exists with a child missing; the first absent ID stops binding with
 * an exception that names it.
 */
package com.global.seller.center.products.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.products.ProductResources;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once in the constructor, and getRoot returns the same LinearLayout
 * the children were found under.
 */
public final class ProductsDialogRejectReasonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton closeBtn;

    @NonNull
    public final AppCompatTextView commentTitleTv;

    @NonNull
    public final AppCompatTextView commentTv;

    @NonNull
    public final AppCompatImageButton copyBtn;

    @NonNull
    public final MaterialButton editBtn;

    @NonNull
    public final AppCompatTextView productIdTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView recyclerViewTitleTv;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * Assigns the views without checking them, so a caller other than bind must pass views taken
     * from one inflated layout.
     */
    public ProductsDialogRejectReasonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton closeBtn,
            @NonNull AppCompatTextView commentTitleTv, @NonNull AppCompatTextView commentTv,
            @NonNull AppCompatImageButton copyBtn, @NonNull MaterialButton editBtn,
            @NonNull AppCompatTextView productIdTv, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView recyclerViewTitleTv, @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.commentTitleTv = commentTitleTv;
        this.commentTv = commentTv;
        this.copyBtn = copyBtn;
        this.editBtn = editBtn;
        this.productIdTv = productIdTv;
        this.recyclerView = recyclerView;
        this.recyclerViewTitleTv = recyclerViewTitleTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductsDialogRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the view gets no parent layout params and stays
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductsDialogRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater would otherwise return the
        // parent, not the inflated view; attaching is done by addView below, and bind always
        // receives the layout's own root.
        View root = inflater.inflate(ProductResources.layout.products_dialog_reject_reason, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductsDialogRejectReasonBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the failing ID;
        // reaching the return means all nine were found. Example: if comment_tv and title_tv are
        // both absent, the block exits at comment_tv, which is checked first, and only that name
        // is reported.
        missingId: {
            id = ProductResources.id.close_btn;
            AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = ProductResources.id.comment_title_tv;
            AppCompatTextView commentTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTitleTv == null) {
                break missingId;
            }

            id = ProductResources.id.comment_tv;
            AppCompatTextView commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            id = ProductResources.id.copy_btn;
            AppCompatImageButton copyBtn = ViewBindings.findChildViewById(rootView, id);
            if (copyBtn == null) {
                break missingId;
            }

            id = ProductResources.id.edit_btn;
            MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = ProductResources.id.product_id_tv;
            AppCompatTextView productIdTv = ViewBindings.findChildViewById(rootView, id);
            if (productIdTv == null) {
                break missingId;
            }

            id = ProductResources.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ProductResources.id.recycler_view_title_tv;
            AppCompatTextView recyclerViewTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTitleTv == null) {
                break missingId;
            }

            id = ProductResources.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; any other root type throws ClassCastException
            // rather than the missing-view error.
            return new ProductsDialogRejectReasonBinding((LinearLayout) rootView, closeBtn,
                    commentTitleTv, commentTv, copyBtn, editBtn, productIdTv, recyclerView,
                    recyclerViewTitleTv, titleTv);
        }
        // getResourceName gives the full package:type/entry name of the failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
