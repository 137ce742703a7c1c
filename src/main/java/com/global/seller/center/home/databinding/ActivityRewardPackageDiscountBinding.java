/*
 * Maps the views of the activity_reward_package_discount layout onto final fields: a guide area
 * with a background image, a title and content text, a title bar, a tab layout and a view pager.
 * inflate builds the tree and calls bind. bind looks up eight required children in a fixed order
 * and throws a NullPointerException naming the first one that is absent, so a returned holder
 * never has a null field.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

public final class ActivityRewardPackageDiscountBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so bind's final cast requires the layout's top element to be
   * one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the nsmd_reward_package_discount_guide_bg id. All ids in this class share the
   * nsmd_reward_package_discount prefix.
   */
  @NonNull
  public final RoundImageView guideBackground;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final LinearLayout guideContentLayout;

  /**
   * guideLayout is the RelativeLayout container for the guide section; guideContentLayout is a
   * separate LinearLayout found by its own id.
   */
  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final TextView guideTitle;

  /**
   * Bound from the nsmd_reward_package_discount_home_title id.
   */
  @NonNull
  public final LazadaTitleBar homeTitleBar;

  /**
   * A ViewPager despite the field name, bound from the nsmd_reward_package_discount_list_frame id.
   */
  @NonNull
  public final ViewPager listFrame;

  /**
   * Bound from the nsmd_reward_package_discount_tab id.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Parameter order must match the field order. guideContent and guideTitle are both TextViews, so
   * swapping them compiles but puts each text in the other's view.
   */
  public ActivityRewardPackageDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView guideBackground, @NonNull TextView guideContent,
      @NonNull LinearLayout guideContentLayout, @NonNull RelativeLayout guideLayout,
      @NonNull TextView guideTitle, @NonNull LazadaTitleBar homeTitleBar,
      @NonNull ViewPager listFrame, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.guideBackground = guideBackground;
    this.guideContent = guideContent;
    this.guideContentLayout = guideContentLayout;
    this.guideLayout = guideLayout;
    this.guideTitle = guideTitle;
    this.homeTitleBar = homeTitleBar;
    this.listFrame = listFrame;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPackageDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPackageDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so bind always receives the layout root; the
    // parent only shapes its layout params.
    View root = inflater.inflate(HomeResources.Layout2.activity_reward_package_discount, parent, false);
    // attachToParent true with a null parent fails at addView, so a caller that attaches must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPackageDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup the block exits with id holding the failed view's id. Lookups run from the
    // guide background through the tab layout, and only the first missing view is reported.
    missingId: {
      id = HomeResources.Id.nsmd_reward_package_discount_guide_bg;
      RoundImageView guideBackground = ViewBindings.findChildViewById(rootView, id);
      if (guideBackground == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_reward_package_discount_guide_content;
      TextView guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_reward_package_discount_guide_content_layout;
      LinearLayout guideContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideContentLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_reward_package_discount_guide_layout;
      RelativeLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_reward_package_discount_guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // The title bar is checked after all five guide views, so a layout missing both a guide view
      // and the title bar reports the guide view.
      id = HomeResources.Id.nsmd_reward_package_discount_home_title;
      LazadaTitleBar homeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBar == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_reward_package_discount_list_frame;
      ViewPager listFrame = ViewBindings.findChildViewById(rootView, id);
      if (listFrame == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_reward_package_discount_tab;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Runs only after all eight views are found. The cast to LinearLayout is the last check and
      // throws ClassCastException for any other root type.
      return new ActivityRewardPackageDiscountBinding((LinearLayout) rootView, guideBackground,
          guideContent, guideContentLayout, guideLayout, guideTitle, homeTitleBar, listFrame,
          tabLayout);
    }
    // getResourceName turns the remembered id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
