/*
 * Maps a layout with a LinearLayout root onto seven required children: an ImageView, a
 * LazadaTitleBar and five TextViews. inflate creates the view tree from a layout resource and
 * delegates to bind; bind may also be used on a tree inflated elsewhere. bind resolves each child
 * id in a fixed order and creates the binding only when none is missing. Apart from the final view
 * fields it keeps no state.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityPlResultBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; bind obtains it by casting its argument.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final LazadaTitleBar titleBar;

  @NonNull
  public final TextView addProductText;

  @NonNull
  public final TextView backHomeText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultTipText;

  @NonNull
  public final TextView shareText;

  /**
   * Performs no validation; bind guarantees non-null views before calling it.
   */
  public ActivityPlResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultIcon,
      @NonNull LazadaTitleBar titleBar, @NonNull TextView addProductText,
      @NonNull TextView backHomeText, @NonNull TextView resultText,
      @NonNull TextView resultTipText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.resultIcon = resultIcon;
    this.titleBar = titleBar;
    this.addProductText = addProductText;
    this.backHomeText = backHomeText;
    this.resultText = resultText;
    this.resultTipText = resultTipText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree whose root has no layout params from a parent container.
   */
  @NonNull
  public static ActivityPlResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root itself, which bind needs; the
    // parent is used only for layout params.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_pl_result, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlResultBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // After a break, id holds the id that failed. For example, if tv_result is missing,
      // iv_result, title_bar, tv_add_product and tv_back_home resolve, then id is set to tv_result
      // and that id is reported.
      id = AddProductResources.IdRes2.iv_result;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_bar;
      LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_add_product;
      TextView addProductText = ViewBindings.findChildViewById(rootView, id);
      if (addProductText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_back_home;
      TextView backHomeText = ViewBindings.findChildViewById(rootView, id);
      if (backHomeText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_result_tip;
      TextView resultTipText = ViewBindings.findChildViewById(rootView, id);
      if (resultTipText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new ActivityPlResultBinding((LinearLayout) rootView, resultIcon, titleBar,
          addProductText, backHomeText, resultText, resultTipText, shareText);
    }
    // Builds the error text from the resource name of the failed id; an id with no name makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
