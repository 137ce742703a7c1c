/*
 * A view binding for the advisor product search layout. Either inflate method inflates the layout
 * and passes the root to bind. bind looks up each required child by id and builds the binding from
 * them, or throws an exception naming the first id it could not find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class ActivityAdvisorProductSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView advisorProductSearchBack;

  @NonNull
  public final EditText advisorProductSearchInput;

  @NonNull
  public final RecyclerView advisorProductSearchResultList;

  @NonNull
  public final CoPullToRefreshView advisorProductSearchResultListRefreshView;

  public ActivityAdvisorProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advisorProductSearchBack, @NonNull EditText advisorProductSearchInput,
      @NonNull RecyclerView advisorProductSearchResultList,
      @NonNull CoPullToRefreshView advisorProductSearchResultListRefreshView) {
    this.rootView = rootView;
    this.advisorProductSearchBack = advisorProductSearchBack;
    this.advisorProductSearchInput = advisorProductSearchInput;
    this.advisorProductSearchResultList = advisorProductSearchResultList;
    this.advisorProductSearchResultListRefreshView = advisorProductSearchResultListRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvisorProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvisorProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false and then added explicitly when
    // requested; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(HomeResources.Layout2.activity_advisor_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvisorProductSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the child that failed.
    int id;
    // Each lookup leaves this labelled block on null, which skips the return and falls through to
    // the exception below.
    missingId: {
      id = HomeResources.Id.advisor_product_search_back;
      ImageView advisorProductSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (advisorProductSearchBack == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_product_search_input;
      EditText advisorProductSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (advisorProductSearchInput == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_product_search_result_list;
      RecyclerView advisorProductSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (advisorProductSearchResultList == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_product_search_result_list_refresh_view;
      CoPullToRefreshView advisorProductSearchResultListRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (advisorProductSearchResultListRefreshView == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivityAdvisorProductSearchBinding((LinearLayout) rootView,
          advisorProductSearchBack, advisorProductSearchInput, advisorProductSearchResultList,
          advisorProductSearchResultListRefreshView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
