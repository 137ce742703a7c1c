/*
 * Binds the views of common_item_radio_layout, a layout with a LinearLayout root holding a title,
 * a divider and a Button, to final fields. The inflate overloads create the tree and pass its root
 * to bind. bind resolves the three children by id and either builds the binding or throws with the
 * name of the first id it could not find.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.R;

public final class CommonItemRadioLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerV;

  @NonNull
  public final Button tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in the order tvTitle, divider, tvSelect, which differs from the field
   * declarations, and bind passes its arguments in this order. The divider parameter is stored in
   * dividerV.
   */
  public CommonItemRadioLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull View divider, @NonNull Button tvSelect) {
    this.rootView = rootView;
    this.dividerV = divider;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent and
    // keeps the returned view the layout root. The addView below attaches it only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.common_item_radio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRadioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The Button stored in tvSelect is looked up under vw_select. The view with that id must
      // stay a Button, or the assignment throws ClassCastException.
      id = R.id.vw_select;
      Button tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CommonItemRadioLayoutBinding((LinearLayout) rootView, tvTitle, divider, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
