/*
 * Binds the markview layout, a LinearLayout root holding two TextViews with ids divide_line and
 * tvContent. Both inflate methods route through bind, which checks divide_line before tvContent.
 * If either is absent, bind throws a NullPointerException naming the first one it finds missing.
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

public final class LayoutCombinechartMarkviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id divide_line must be a TextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView divideLine;

  @NonNull
  public final TextView tvContent;

  public LayoutCombinechartMarkviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView divideLine, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCombinechartMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCombinechartMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent only supplies
    // LayoutParams unless attachToParent is set.
    View root = inflater.inflate(HomeResources.Layout2.layout_combinechart_markview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCombinechartMarkviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If the layout has divide_line but lacks tvContent, id holds tvContent's value when the break
    // runs, so the message names tvContent.
    missingId: {
      id = HomeResources.Id.divide_line;
      TextView divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = HomeResources.Id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new LayoutCombinechartMarkviewBinding((LinearLayout) rootView, divideLine, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
