/*
 * A view binding for the business advisor layout, with a title bar, a tab bar and a view pager
 * under a RelativeLayout root. inflate inflates the layout and passes it to bind. bind resolves
 * each child by id and builds the binding, or throws an exception naming the first id it could not
 * find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;

public final class ActivityBusinessAdvisorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LazadaTitleBar advisorTitleBar;

  @NonNull
  public final CommonTabLayout advisorTopTab;

  @NonNull
  public final ViewPager advisorViewpager;

  public ActivityBusinessAdvisorBinding(@NonNull RelativeLayout rootView,
      @NonNull LazadaTitleBar advisorTitleBar, @NonNull CommonTabLayout advisorTopTab,
      @NonNull ViewPager advisorViewpager) {
    this.rootView = rootView;
    this.advisorTitleBar = advisorTitleBar;
    this.advisorTopTab = advisorTopTab;
    this.advisorViewpager = advisorViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added explicitly when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(HomeResources.Layout2.activity_business_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessAdvisorBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the missing child.
    int id;
    // The children are resolved in order, and the first one that returns null ends the block,
    // skipping construction of the binding.
    missingId: {
      id = HomeResources.Id.advisor_title_bar;
      LazadaTitleBar advisorTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (advisorTitleBar == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_top_tab;
      CommonTabLayout advisorTopTab = ViewBindings.findChildViewById(rootView, id);
      if (advisorTopTab == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_viewpager;
      ViewPager advisorViewpager = ViewBindings.findChildViewById(rootView, id);
      if (advisorViewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots of the other
      // bindings; a different root type makes the cast throw.
      return new ActivityBusinessAdvisorBinding((RelativeLayout) rootView, advisorTitleBar,
          advisorTopTab, advisorViewpager);
    }
    // The numeric id is turned into its resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
