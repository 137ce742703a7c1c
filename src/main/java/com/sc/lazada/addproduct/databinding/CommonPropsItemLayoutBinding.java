/*
 * Wraps the single CommonPropertyItemLayout in common_props_item_layout together with its
 * FrameLayout root. inflate builds the tree and passes the root to bind. bind fetches that one
 * child by id and throws with the id's resource name when it is absent.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.view.CommonPropertyItemLayout;

public final class CommonPropsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonPropertyItemLayout vwItemLayout;

  public CommonPropsItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CommonPropertyItemLayout vwItemLayout) {
    this.rootView = rootView;
    this.vwItemLayout = vwItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPropsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPropsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives parent-suited layout params and returns the
    // layout root itself. The explicit addView then attaches it only on request, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_props_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPropsItemLayoutBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vw_item_layout;
      CommonPropertyItemLayout vwItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (vwItemLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a different root type throws
      // ClassCastException.
      return new CommonPropsItemLayoutBinding((FrameLayout) rootView, vwItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
