/*
 * Binds the ads_empty_item_layout layout, which needs one TextView under a LinearLayout root; both
 * inflate overloads inflate the layout and hand the root to bind.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsEmptyItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyItemText;

  public AdsEmptyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyItemText) {
    this.rootView = rootView;
    this.emptyItemText = emptyItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ads_empty_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsEmptyItemLayoutBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: a null lookup throws at once with
    // the id's resource name. The root itself is not searched, only its descendants.
    int id = R.id.ads_empty_item_text;
    TextView emptyItemText = ViewBindings.findChildViewById(rootView, id);
    if (emptyItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; a root of another type throws ClassCastException
    // here.
    return new AdsEmptyItemLayoutBinding((LinearLayout) rootView, emptyItemText);
  }
}
