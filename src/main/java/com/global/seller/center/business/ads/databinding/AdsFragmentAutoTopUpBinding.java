/*
 * Holds typed references to the ten required child views of the auto top-up layout, whose root is
 * a FrameLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each required id in a fixed order and either builds the binding or throws with the name of the
 * first id it could not find. Every field is final and set once by the constructor, so a binding
 * keeps pointing at the view tree it was bound from.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.view.ShapeableLinearLayout;
import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.global.seller.center.globalui.dotsindicator.DotsIndicator;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsFragmentAutoTopUpBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to FrameLayout; getRoot returns it, and it is the view the
   * three-argument inflate adds to a parent.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShapeableLinearLayout actionLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ShapeableTextView subtitleText;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public AdsFragmentAutoTopUpBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ShapeableLinearLayout actionLayout, @NonNull MaterialButton continueButton,
      @NonNull AppCompatTextView descText, @NonNull DotsIndicator dotsIndicator,
      @NonNull ShapeableTextView subtitleText, @NonNull StateView stateView,
      @NonNull AppCompatTextView tipText, @NonNull LinearLayout titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.continueButton = continueButton;
    this.descText = descText;
    this.dotsIndicator = dotsIndicator;
    this.subtitleText = subtitleText;
    this.stateView = stateView;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsFragmentAutoTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsFragmentAutoTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated root rather than the
    // parent, and bind needs that root; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.ads_fragment_auto_top_up, parent, false);
    // Attaching is done by hand here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsFragmentAutoTopUpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable names the view that
      // failed. Because the checks run in this order, if desc_tv and tip_tv were both absent, the
      // error would report desc_tv.
      id = R.id.action_btn;
      // The lookup's generic return type is cast to the declared type, so a view with this id but
      // a different class throws ClassCastException here rather than breaking out.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ShapeableLinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.shape_subtitle_tv;
      ShapeableTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root class fails here,
      // after every child has already been found.
      return new AdsFragmentAutoTopUpBinding((FrameLayout) rootView, actionButton, actionLayout,
          continueButton, descText, dotsIndicator, subtitleText, stateView, tipText, titleLayout,
          viewPager);
    }
    // Reached only through a break; getResourceName turns the int id into its readable name, which
    // ends in id/view_pager when the pager alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
