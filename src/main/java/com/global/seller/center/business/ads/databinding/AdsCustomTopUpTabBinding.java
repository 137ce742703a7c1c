/*
 * Binds the ads_custom_top_up_tab layout, finding a ShapeableTextView and an AppCompatTextView
 * under a LinearLayout root and keeping them in final fields. Inflate calls lead to bind, which
 * throws if either view is missing.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.sc.lazada.R;

public final class AdsCustomTopUpTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableTextView shapeTextView;

  @NonNull
  public final AppCompatTextView text;

  public AdsCustomTopUpTabBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableTextView shapeTextView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.shapeTextView = shapeTextView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsCustomTopUpTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsCustomTopUpTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_custom_top_up_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsCustomTopUpTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view; shape_text_view is
    // checked before the text view.
    missingId: {
      id = R.id.shape_text_view;
      ShapeableTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      // This id belongs to the Android framework, not the app, so the layout must give the view
      // android:id/text1, and that is the name an error message would show.
      id = android.R.id.text1;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new AdsCustomTopUpTabBinding((LinearLayout) rootView, shapeTextView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
