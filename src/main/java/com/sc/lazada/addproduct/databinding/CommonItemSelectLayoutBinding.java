/*
 * Gives typed access to the views of common_item_select_layout, whose root is a RelativeLayout. It
 * holds eight children, including a CustomEditText for content, an error TextView, an arrow image,
 * a divider and a ViewStub. inflate creates the tree and forwards its root to bind. bind resolves
 * all eight children by id in a fixed order and either builds the binding or throws with the first
 * missing id's resource name. Once construction succeeds, every field is final and refers to a
 * view found in that tree.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.view.CustomEditText;

public final class CommonItemSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The lookup in bind requires the view with id tv_content to be a CustomEditText or a subclass,
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CustomEditText tvContent;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vwContent;

  @NonNull
  public final View vwDivider;

  /**
   * When a ViewStub is inflated, its parent replaces it with the inflated layout. After that this
   * field refers to a view that is no longer in the tree.
   */
  @NonNull
  public final ViewStub vwStub;

  public CommonItemSelectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llTitle, @NonNull CustomEditText tvContent,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvTitle, @NonNull LinearLayout vwContent,
      @NonNull View vwDivider, @NonNull ViewStub vwStub) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTitle = tvTitle;
    this.vwContent = vwContent;
    this.vwDivider = vwDivider;
    this.vwStub = vwStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params from parent. It also
    // keeps the result the layout root, which bind then needs as its rootView.
    View root = inflater.inflate(R.layout.common_item_select_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight lookups run in the listed order. With ll_title and vw_stub both absent, iv_arrow
    // succeeds, ll_title returns null, and the message names ll_title; vw_stub is never checked.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw_content;
      LinearLayout vwContent = ViewBindings.findChildViewById(rootView, id);
      if (vwContent == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      id = R.id.vw_stub;
      ViewStub vwStub = ViewBindings.findChildViewById(rootView, id);
      if (vwStub == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new CommonItemSelectLayoutBinding((RelativeLayout) rootView, ivArrow, llTitle,
          tvContent, tvErrorMsg, tvTitle, vwContent, vwDivider, vwStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
