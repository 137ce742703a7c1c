/*
 * Binds the views of the activity_profile_modify_head layout to final fields. inflate builds the
 * view tree and passes its root to bind. bind finds each required child by id and returns a holder
 * whose fields are all set, or throws a NullPointerException that names the first child it could
 * not find. Callers show getRoot and use the fields to reach the head image, the store-name row
 * and its text, and the title bar.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.CircleImageView;

public final class ActivityProfileModifyHeadBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout profileModifyHead;

  @NonNull
  public final CircleImageView profileModifyHeadImg;

  @NonNull
  public final RelativeLayout profileModifyStoreName;

  @NonNull
  public final TextView profileModifyStoreNameTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores views that bind has already found and performs no lookup or null check of its own, so a
   * direct caller must pass views that really belong to this layout.
   */
  public ActivityProfileModifyHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout profileModifyHead, @NonNull CircleImageView profileModifyHeadImg,
      @NonNull RelativeLayout profileModifyStoreName, @NonNull TextView profileModifyStoreNameTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.profileModifyHead = profileModifyHead;
    this.profileModifyHeadImg = profileModifyHeadImg;
    this.profileModifyStoreName = profileModifyStoreName;
    this.profileModifyStoreNameTv = profileModifyStoreNameTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileModifyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileModifyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root, which bind needs,
    // instead of the parent. The parent, if given, only supplies layout params for the root.
    View root = inflater.inflate(HomeResources.Layout2.activity_profile_modify_head, parent, false);
    // When attachToParent is true, parent must be non-null, because it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileModifyHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id still holding the view just searched, which
    // lets the code below name it. Views are checked in field order, so if several are missing
    // only the first is reported.
    missingId: {
      id = HomeResources.Id.profile_modify_head;
      RelativeLayout profileModifyHead = ViewBindings.findChildViewById(rootView, id);
      if (profileModifyHead == null) {
        break missingId;
      }

      id = HomeResources.Id.profile_modify_head_img;
      CircleImageView profileModifyHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (profileModifyHeadImg == null) {
        break missingId;
      }

      id = HomeResources.Id.profile_modify_store_name;
      RelativeLayout profileModifyStoreName = ViewBindings.findChildViewById(rootView, id);
      if (profileModifyStoreName == null) {
        break missingId;
      }

      id = HomeResources.Id.profile_modify_store_name_tv;
      TextView profileModifyStoreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (profileModifyStoreNameTv == null) {
        break missingId;
      }

      id = HomeResources.Id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all five lookups have found a view, so the cast on the root runs last.
      return new ActivityProfileModifyHeadBinding((RelativeLayout) rootView, profileModifyHead,
          profileModifyHeadImg, profileModifyStoreName, profileModifyStoreNameTv, titleBar);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
