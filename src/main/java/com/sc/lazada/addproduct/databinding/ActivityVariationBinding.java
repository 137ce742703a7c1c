/*
 * Binds the activity_variation layout to a title bar and a SkuVariationLayout under a LinearLayout
 * root. inflate creates the tree and calls bind. bind resolves three children by id in order and
 * throws on the first one that is absent.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.view.SkuVariationLayout;

public final class ActivityVariationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SkuVariationLayout layoutSkuManager;

  /**
   * This is a separate LinearLayout found by the id root below rootView. It is not rootView
   * itself, since findChildViewById skips the view it starts from.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  public ActivityVariationBinding(@NonNull LinearLayout rootView,
      @NonNull SkuVariationLayout layoutSkuManager, @NonNull LinearLayout root,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutSkuManager = layoutSkuManager;
    this.root = root;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in a fixed order, and id is updated before each one. The id reported on
   * failure is therefore that of the first absent view.
   */
  @NonNull
  public static ActivityVariationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.layout_sku_manager;
      SkuVariationLayout layoutSkuManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuManager == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type throws ClassCastException at this point.
      return new ActivityVariationBinding((LinearLayout) rootView, layoutSkuManager, root,
          titleBar);
    }
    // getResourceName gives the full package:type/entry name of the absent id, and the message is
    // built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
