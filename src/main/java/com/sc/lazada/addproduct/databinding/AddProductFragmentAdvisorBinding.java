/*
 * Holds typed references to the views of the add_product_fragment_advisor layout: a material
 * button, a frame layout, a RecyclerView and an OblarenPullToRefreshView, with a LinearLayout
 * root. The static inflate methods build the tree and delegate to bind, which checks that all four
 * children exist before constructing the binding.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenPullToRefreshView;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.addproduct.R;

public final class AddProductFragmentAdvisorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton batchBtn;

  @NonNull
  public final FrameLayout batchBtnParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OblarenPullToRefreshView refreshView;

  /**
   * Only stores the references without checking them, so callers other than bind must pass views
   * that belong to one tree.
   */
  public AddProductFragmentAdvisorBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton batchBtn, @NonNull FrameLayout batchBtnParent,
      @NonNull RecyclerView recyclerView, @NonNull OblarenPullToRefreshView refreshView) {
    this.root = root;
    this.batchBtn = batchBtn;
    this.batchBtnParent = batchBtnParent;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddProductFragmentAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductFragmentAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent so the root's layout params are built for that container, but leaves
    // attaching to the next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_product_fragment_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductFragmentAdvisorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups run batch_btn, batch_btn_parent, recycler_view, refresh_view; for instance, a tree
    // lacking only refresh_view passes three checks and then throws with refresh_view in the
    // message.
    missingId: {
      id = R.id.batch_btn;
      MaterialButton batchBtn = ViewBindings.findChildViewById(rootView, id);
      if (batchBtn == null) {
        break missingId;
      }

      id = R.id.batch_btn_parent;
      FrameLayout batchBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (batchBtnParent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      OblarenPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new AddProductFragmentAdvisorBinding((LinearLayout) rootView, batchBtn, batchBtnParent,
          recyclerView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
