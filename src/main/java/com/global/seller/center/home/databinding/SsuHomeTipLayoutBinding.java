/*
 * Binds a tip layout made of a LinearLayout root holding a text view and an action button. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up both children and
 * throws, naming the missing id, if either is absent.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class SsuHomeTipLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionBtn;

  @NonNull
  public final AppCompatTextView tipTv;

  public SsuHomeTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionBtn, @NonNull AppCompatTextView tipTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsuHomeTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuHomeTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(HomeResources.Layout2.ssu_home_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tip_tv is checked only after action_btn is found, so if both are absent the message names
   * action_btn.
   */
  @NonNull
  public static SsuHomeTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeResources.Id.action_btn;
      AppCompatButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = HomeResources.Id.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups succeed, so a wrong root type shows up
      // as ClassCastException, not as the missing-view error.
      return new SsuHomeTipLayoutBinding((LinearLayout) rootView, actionBtn, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
