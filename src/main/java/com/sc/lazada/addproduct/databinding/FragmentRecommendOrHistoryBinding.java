/*
 * Binds the recommend-or-history fragment layout. inflate builds the tree, and bind finds one
 * required RecyclerView, history_category_list_view, under a LinearLayout root, throwing a
 * NullPointerException naming that ID if it is absent.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class FragmentRecommendOrHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyCategoryListView;

  public FragmentRecommendOrHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyCategoryListView) {
    this.rootView = rootView;
    this.historyCategoryListView = historyCategoryListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendOrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching is done
    // below by hand and needs a non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes2.fragment_recommend_or_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing RecyclerView throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendOrHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break here can only mean history_category_list_view was not found under rootView.
    missingId: {
      id = AddProductResources.IdRes2.history_category_list_view;
      // The generic result is cast to RecyclerView at assignment, so a view of another class with
      // this ID throws ClassCastException.
      RecyclerView historyCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (historyCategoryListView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentRecommendOrHistoryBinding((LinearLayout) rootView,
          historyCategoryListView);
    }
    // id is still history_category_list_view here, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
