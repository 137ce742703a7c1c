/*
 * Holds typed references to the currency, tip icon, title and value views of the ads performance
 * category item layout. inflate creates the layout without attaching it and passes the root to
 * bind. bind finds the four views in a fixed order and throws on the first one that is missing, so
 * an instance from bind has no null fields. getRoot returns the RelativeLayout root.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsLayoutPerformaceCategoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public AdsLayoutPerformaceCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currency, @NonNull ImageView tip, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.currency = currency;
    this.tip = tip;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutPerformaceCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutPerformaceCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the item root; a non-null parent only
    // supplies layout params unless attachToParent asks for addView below, which needs that parent
    // to be non-null.
    View root = inflater.inflate(R.layout.ads_layout_performace_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutPerformaceCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports the earliest missing view in this order:
    // currency, tip, title, value.
    missingId: {
      id = R.id.ads_performance_category_item_currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.ads_performance_category_item_tip;
      // findChildViewById is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException at this assignment rather than returning null.
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.ads_performance_category_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ads_performance_category_item_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AdsLayoutPerformaceCategoryItemBinding((RelativeLayout) rootView, currency, tip,
          title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
