/*
 * Binds the popup_chart_choose_time tree: a LinearLayout root with one RecyclerView whose id is
 * popup_chart_choose_time_list. inflate builds the tree and passes it to bind. bind finds the list
 * and stores it with the root, or throws a NullPointerException that names the id when the list is
 * absent.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class PopupChartChooseTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  public PopupChartChooseTimeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChartChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave it to the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChartChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below only on request, and it needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.popup_chart_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChartChooseTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // There is only one lookup, so whenever bind throws, the id reported is
      // popup_chart_choose_time_list.
      id = HomeResources.Id.popup_chart_choose_time_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupChartChooseTimeBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
