/*
 * Binds the create-ad screen layout: a LinearLayout root holding a continue button, a
 * RecyclerView, a state view and a toolbar. Callers either inflate through one of the two inflate
 * overloads or hand an existing tree to bind. bind resolves the four children in the order button,
 * list, state view, toolbar, and either returns a fully populated instance or throws. Code that
 * uses the fields therefore need not check them for null.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;

public final class AdsActivityCreateAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final OblarenToolbar toolbar;

  public AdsActivityCreateAdBinding(@NonNull LinearLayout root,
                                    @NonNull MaterialButton continueButton,
                                    @NonNull RecyclerView recyclerView, @NonNull StateView stateView,
                                    @NonNull OblarenToolbar toolbar) {
    this.root = root;
    this.continueButton = continueButton;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built for any container and the
   * view is attached nowhere.
   */
  @NonNull
  public static AdsActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads go through bind, so the rules for missing views are the same whichever way the
   * layout is inflated.
   */
  @NonNull
  public static AdsActivityCreateAdBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_activity_create_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsActivityCreateAdBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The order only shapes the error. If both the button and the toolbar were absent, id would
      // stop at continue_btn and the message would name that resource, not the toolbar.
      id = R.id.continue_btn;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type makes
      // this line throw ClassCastException instead of the missing-view error.
      return new AdsActivityCreateAdBinding((LinearLayout) rootView, continueButton, recyclerView,
          stateView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
