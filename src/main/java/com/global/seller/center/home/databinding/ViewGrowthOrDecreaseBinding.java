/*
 * Binds the two text views of a growth-or-decrease layout, one for the percentage and one for the
 * value, under a ConstraintLayout root. Both inflate methods end in bind, which throws with the
 * name of the first child ID it cannot find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ViewGrowthOrDecreaseBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so it accepts only a root of that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView growthOrDecreasePercentValue;

  @NonNull
  public final TextView growthOrDecreaseValue;

  public ViewGrowthOrDecreaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView growthOrDecreasePercentValue, @NonNull TextView growthOrDecreaseValue) {
    this.rootView = rootView;
    this.growthOrDecreasePercentValue = growthOrDecreasePercentValue;
    this.growthOrDecreaseValue = growthOrDecreaseValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGrowthOrDecreaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGrowthOrDecreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.view_growth_or_decrease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGrowthOrDecreaseBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the exception below, with id
    // set to the lookup that failed.
    missingId: {
      id = HomeResources.Id.growth_or_decrease_percent_value;
      TextView growthOrDecreasePercentValue = ViewBindings.findChildViewById(rootView, id);
      if (growthOrDecreasePercentValue == null) {
        break missingId;
      }

      id = HomeResources.Id.growth_or_decrease_value;
      TextView growthOrDecreaseValue = ViewBindings.findChildViewById(rootView, id);
      if (growthOrDecreaseValue == null) {
        break missingId;
      }

      return new ViewGrowthOrDecreaseBinding((ConstraintLayout) rootView,
          growthOrDecreasePercentValue, growthOrDecreaseValue);
    }
    // For example, if the percent text is found but growth_or_decrease_value is not, the message
    // names that second ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
