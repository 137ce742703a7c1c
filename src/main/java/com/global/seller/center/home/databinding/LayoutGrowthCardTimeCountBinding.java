/*
 * Binds the growth card time count layout, a LinearLayout root holding four TextViews: tvDay,
 * tvHours, tvMinus and tvSeconds. Both inflate methods end in bind, which checks the four ids in
 * order and throws on the first one absent.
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

import com.global.seller.center.home.R;

public final class LayoutGrowthCardTimeCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root into it instead of looking it
   * up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvSeconds;

  public LayoutGrowthCardTimeCountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvDay, @NonNull TextView tvHours,
      @NonNull TextView tvMinus, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.root = root;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvMinus = tvMinus;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrowthCardTimeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrowthCardTimeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_growth_card_time_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrowthCardTimeCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all four ids are present.
      LinearLayout root = (LinearLayout) rootView;

      // Each id is stored before its search. If tv_hours is absent, the message names tv_hours,
      // and tv_minus and tv_seconds are skipped.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      return new LayoutGrowthCardTimeCountBinding((LinearLayout) rootView, root, tvDay, tvHours,
          tvMinus, tvSeconds);
    }
    // Only a break reaches here. getResourceName turns the int id into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
