/*
 * Binds the views of the add-product entry layout: a RelativeLayout root holding a content
 * LinearLayout, a mask view and four text items for camera, photo, smart and cancel. inflate
 * builds the layout and hands its root to bind. bind finds each child by id in order and returns
 * the binding, or throws naming the first id it could not find.
 */
package com.sc.lazada.addproduct.databinding;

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

import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityAddProductEntryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llytContent;

  /**
   * Bound as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSmart;

  public ActivityAddProductEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llytContent, @NonNull View mask, @NonNull TextView tvCamera,
      @NonNull TextView tvCancel, @NonNull TextView tvPhoto, @NonNull TextView tvSmart) {
    this.rootView = rootView;
    this.llytContent = llytContent;
    this.mask = mask;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
    this.tvSmart = tvSmart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only provides layout params, and attaching happens below so that
    // bind always gets the layout's own root.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_add_product_entry, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductEntryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing view is reported by its name.
    int id;
    // A null from any lookup jumps past the return to the error path, leaving id at the view that
    // failed. For example, a layout without tv_photo fails there, and tv_smart is never searched.
    missingId: {
      id = AddProductResources.IdRes2.llyt_content;
      LinearLayout llytContent = ViewBindings.findChildViewById(rootView, id);
      if (llytContent == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_smart;
      TextView tvSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvSmart == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException rather than the missing-view error.
      return new ActivityAddProductEntryBinding((RelativeLayout) rootView, llytContent, mask,
          tvCamera, tvCancel, tvPhoto, tvSmart);
    }
    // Only reached through a break, so id names the missing view and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
