/*
 * Binds the all-delivery layout, a LinearLayout root with a TitleBar and a content LinearLayout.
 * inflate builds the layout and passes the root to bind, which finds both children by id. bind
 * then returns the binding or throws naming the missing one.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityAllDeliveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A container found by id; the binding does not add, count or track its children.
   */
  @NonNull
  public final LinearLayout vwContent;

  public ActivityAllDeliveryBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull LinearLayout vwContent) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vwContent = vwContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is what bind receives. A non-null parent only
    // contributes layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_all_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllDeliveryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing view is reported by its name.
    int id;
    // If title_bar is found but vw_content is not, id is left at vw_content, the block is exited,
    // and the message names vw_content.
    missingId: {
      id = AddProductResources.IdRes2.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.vw_content;
      LinearLayout vwContent = ViewBindings.findChildViewById(rootView, id);
      if (vwContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityAllDeliveryBinding((LinearLayout) rootView, titleBar, vwContent);
    }
    // Only reached through a break, with id set to the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
