/*
 * Binds the advisor welcome layout: a LinearLayout root with a ViewPager2, a dots indicator, an
 * action LinearLayout and two MaterialButtons. inflate builds the layout and passes its root to
 * bind. bind looks up the five child views by id in a fixed order, then returns a binding holding
 * all of them or throws naming the first one missing. The binding does no wiring between these
 * views; it only exposes them through its final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.dotsindicator.DotsIndicator;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityAdvisorWelcomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * A separate LinearLayout found by id inside the root, not the root itself, which is held in
   * rootView.
   */
  @NonNull
  public final LinearLayout productAdvisorWelcomeAction;

  @NonNull
  public final MaterialButton welcomeStartNextBt;

  @NonNull
  public final MaterialButton welcomeStartNowBt;

  @NonNull
  public final ViewPager2 welcomeViewPager;

  public ActivityAdvisorWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout productAdvisorWelcomeAction,
      @NonNull MaterialButton welcomeStartNextBt, @NonNull MaterialButton welcomeStartNowBt,
      @NonNull ViewPager2 welcomeViewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.productAdvisorWelcomeAction = productAdvisorWelcomeAction;
    this.welcomeStartNextBt = welcomeStartNextBt;
    this.welcomeStartNowBt = welcomeStartNowBt;
    this.welcomeViewPager = welcomeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvisorWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvisorWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies layout params, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_advisor_welcome, parent, false);
    // attachToParent true with a null parent fails at addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvisorWelcomeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing view is reported by its name.
    int id;
    // Five lookups run in order, and the first null breaks to the error path. For example, if
    // welcome_start_now_bt is absent, the lookups of dots_indicator,
    // product_advisor_welcome_action and welcome_start_next_bt succeed. id is then left at
    // welcome_start_now_bt, and welcome_view_pager is never searched.
    missingId: {
      id = AddProductResources.IdRes2.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.product_advisor_welcome_action;
      LinearLayout productAdvisorWelcomeAction = ViewBindings.findChildViewById(rootView, id);
      if (productAdvisorWelcomeAction == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.welcome_start_next_bt;
      MaterialButton welcomeStartNextBt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStartNextBt == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.welcome_start_now_bt;
      MaterialButton welcomeStartNowBt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStartNowBt == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.welcome_view_pager;
      // The generic lookup result is cast to ViewPager2 on assignment, so a view of another type
      // under this id throws ClassCastException instead of being reported missing.
      ViewPager2 welcomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAdvisorWelcomeBinding((LinearLayout) rootView, dotsIndicator,
          productAdvisorWelcomeAction, welcomeStartNextBt, welcomeStartNowBt, welcomeViewPager);
    }
    // id still holds the view whose lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
