/*
 * Binds the product advisor row. inflate builds the layout and calls bind. bind finds three
 * children under a LinearLayout root and returns them in one object, or throws naming the first ID
 * it could not find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ItemProductAdvisorWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView advisorItemNum;

  /**
   * Typed as plain View, so any view class under advisor_item_split binds.
   */
  @NonNull
  public final View advisorItemSplit;

  @NonNull
  public final TextView advisorItemTitle;

  public ItemProductAdvisorWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advisorItemNum, @NonNull View advisorItemSplit,
      @NonNull TextView advisorItemTitle) {
    this.rootView = rootView;
    this.advisorItemNum = advisorItemNum;
    this.advisorItemSplit = advisorItemSplit;
    this.advisorItemTitle = advisorItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductAdvisorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductAdvisorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout2.item_product_advisor_widget, parent, false);
    // This attach step calls addView on parent, which therefore must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductAdvisorWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeResources.Id.advisor_item_num;
      TextView advisorItemNum = ViewBindings.findChildViewById(rootView, id);
      if (advisorItemNum == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_item_split;
      View advisorItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (advisorItemSplit == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_item_title;
      TextView advisorItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (advisorItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // have passed.
      return new ItemProductAdvisorWidgetBinding((LinearLayout) rootView, advisorItemNum,
          advisorItemSplit, advisorItemTitle);
    }
    // The resource name of the failed ID makes the error identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
