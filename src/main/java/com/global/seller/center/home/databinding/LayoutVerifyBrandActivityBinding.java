/*
 * Binds the brand verification screen layout, whose root is a RelativeLayout holding a title bar,
 * a submit text and six LinearLayout sections. inflate creates the tree and hands it to bind. bind
 * resolves each child by id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. The constructor only stores the views, and the root is kept twice,
 * as rootView and as rootLayout.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.HomeResources;

public final class LayoutVerifyBrandActivityBinding implements ViewBinding {
  /**
   * Root of the screen tree, returned by getRoot; rootLayout refers to the same view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LinearLayout authenticityLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout businessLayout;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final LinearLayout logoLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  public LayoutVerifyBrandActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView submitButton, @NonNull LinearLayout authenticityLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout businessLayout,
      @NonNull LinearLayout documentLayout, @NonNull LinearLayout informationLayout,
      @NonNull LinearLayout logoLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.authenticityLayout = authenticityLayout;
    this.bottomLayout = bottomLayout;
    this.businessLayout = businessLayout;
    this.documentLayout = documentLayout;
    this.informationLayout = informationLayout;
    this.logoLayout = logoLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyBrandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyBrandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(HomeResources.Layout2.layout_verify_brand_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyBrandActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which id the error names when several
      // views are missing.
      id = HomeResources.Id.dm_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = HomeResources.Id.verify_brand_authenticity_layout;
      LinearLayout authenticityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticityLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.verify_brand_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.verify_brand_business_layout;
      LinearLayout businessLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.verify_brand_document_layout;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.verify_brand_information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.verify_brand_logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      // A root that holds all seven children above but is not a RelativeLayout throws
      // ClassCastException here, before the title bar is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = HomeResources.Id.verify_brand_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout, so both fields refer to the same
      // view.
      return new LayoutVerifyBrandActivityBinding((RelativeLayout) rootView, submitButton,
          authenticityLayout, bottomLayout, businessLayout, documentLayout, informationLayout,
          logoLayout, rootLayout, titleBar);
    }
    // With both dm_submit and verify_brand_title absent, id still holds dm_submit from the first
    // lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
