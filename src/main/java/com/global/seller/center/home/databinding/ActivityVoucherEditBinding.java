/*
 * Binds the activity_voucher_edit layout, a LinearLayout root with a scroll view, a state view, a
 * submit button, a title bar, a container and an included section. The included section is wrapped
 * in its own ContentVoucherEditBinding. inflate builds the tree and calls bind. bind finds the
 * included root first, binds it, and then resolves the remaining views in order, throwing a
 * NullPointerException that names the first missing id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenNestedScrollView;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;

public final class ActivityVoucherEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included section; its views are reached through this object rather than
   * as fields here.
   */
  @NonNull
  public final ContentVoucherEditBinding content;

  /**
   * A view found by the id parent; it is unrelated to the ViewGroup parameter of the same name in
   * inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final OblarenNestedScrollView scrollView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final LazadaTitleBar toolbar;

  /**
   * Takes the already bound nested binding, not its root view, and stores all references without
   * checks.
   */
  public ActivityVoucherEditBinding(@NonNull LinearLayout rootView,
      @NonNull ContentVoucherEditBinding content, @NonNull LinearLayout parent,
      @NonNull OblarenNestedScrollView scrollView, @NonNull StateView stateView,
      @NonNull AppCompatButton submitBtn, @NonNull LazadaTitleBar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.parent = parent;
    this.scrollView = scrollView;
    this.stateView = stateView;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container only shapes the layout params; attaching happens through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout2.activity_voucher_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first and breaks on null, so the exception below always names the
    // earliest missing view in this order.
    missingId: {
      id = HomeResources.Id.content;
      // Found as a plain View because its type is decided by the nested binding, not by this
      // class.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Binding the included section happens before the later lookups, so any failure inside that
      // call escapes before parent, scroll_view, state_view, submit_btn or toolbar are checked.
      ContentVoucherEditBinding binding_content = ContentVoucherEditBinding.bind(content);

      id = HomeResources.Id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = HomeResources.Id.scroll_view;
      OblarenNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = HomeResources.Id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = HomeResources.Id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = HomeResources.Id.toolbar;
      LazadaTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for the cast.
      return new ActivityVoucherEditBinding((LinearLayout) rootView, binding_content, parent,
          scrollView, stateView, submitBtn, toolbar);
    }
    // Converts the failed id to its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
