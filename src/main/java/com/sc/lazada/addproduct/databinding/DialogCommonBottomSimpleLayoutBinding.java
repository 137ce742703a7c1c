/*
 * Holds the views of dialog_common_bottom_simple_layout under a LinearLayout root: a close image,
 * a save TextView, a title TextView, a LinearLayout container and a RelativeLayout title bar.
 * inflate creates the tree and passes its root to bind. bind resolves five children by id in field
 * order and either builds the binding or throws with the first missing id's resource name.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.R;

public final class DialogCommonBottomSimpleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout vwContainer;

  /**
   * vwTitle is a RelativeLayout here, so the vw_title view must be of that type, or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout vwTitle;

  public DialogCommonBottomSimpleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull TextView done, @NonNull TextView titleTv,
      @NonNull LinearLayout vwContainer, @NonNull RelativeLayout vwTitle) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.titleTv = titleTv;
    this.vwContainer = vwContainer;
    this.vwTitle = vwTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent and returns the
    // layout root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_common_bottom_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomSimpleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in order and break at the first null. If tv_save is absent, iv_close
    // succeeds, the message names tv_save, and tv_title, vw_container and vw_title are never
    // looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // done holds the view with id tv_save, and close holds iv_close.
      id = R.id.tv_save;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vw_container;
      LinearLayout vwContainer = ViewBindings.findChildViewById(rootView, id);
      if (vwContainer == null) {
        break missingId;
      }

      id = R.id.vw_title;
      RelativeLayout vwTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogCommonBottomSimpleLayoutBinding((LinearLayout) rootView, close, done,
          titleTv, vwContainer, vwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
