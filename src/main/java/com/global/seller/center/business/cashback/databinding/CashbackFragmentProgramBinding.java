/*
 * Maps the cashback_fragment_program layout to five typed views plus its LinearLayout top view.
 * inflate builds the view tree and hands it to bind. bind checks each id in turn and throws on the
 * first one absent; otherwise it returns the binding with every field filled.
 */
package com.global.seller.center.business.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenPullToRefreshView;
import com.sc.lazada.R;

public final class CashbackFragmentProgramBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OblarenPullToRefreshView refreshView;

  /**
   * A LinearLayout containing the two spinners in the layout. It is bound separately so callers
   * can act on it as one view.
   */
  @NonNull
  public final LinearLayout spinnerParent;

  @NonNull
  public final AppCompatSpinner statusSpinner;

  /**
   * statusSpinner and typeSpinner share a type. Only the ids status_spinner and type_spinner in
   * bind decide which field gets which view.
   */
  @NonNull
  public final AppCompatSpinner typeSpinner;

  public CashbackFragmentProgramBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull OblarenPullToRefreshView refreshView,
      @NonNull LinearLayout spinnerParent, @NonNull AppCompatSpinner statusSpinner,
      @NonNull AppCompatSpinner typeSpinner) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.spinnerParent = spinnerParent;
    this.statusSpinner = statusSpinner;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackFragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackFragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned root is the layout's
    // own top view. A true value would return parent instead.
    View root = inflater.inflate(R.layout.cashback_fragment_program, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackFragmentProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A break out of this block therefore leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // Here refresh_view must be a OblarenPullToRefreshView, whereas the activity layout's
      // refresh_view is a FixedPullToRefreshView. Each binding searches only its own root, so the
      // two do not clash. A wrong class throws ClassCastException.
      OblarenPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.spinner_parent;
      LinearLayout spinnerParent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerParent == null) {
        break missingId;
      }

      id = R.id.status_spinner;
      AppCompatSpinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // All lookups succeeded. The cast throws ClassCastException if the layout's top view is not
      // a LinearLayout.
      return new CashbackFragmentProgramBinding((LinearLayout) rootView, recyclerView,
          refreshView, spinnerParent, statusSpinner, typeSpinner);
    }
    // If status_spinner were absent, for example, the message would end in id/status_spinner, and
    // type_spinner would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
