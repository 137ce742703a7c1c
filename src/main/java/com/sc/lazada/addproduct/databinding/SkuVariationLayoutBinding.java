/*
 * Gives typed access to a layout with a title, a manage text view and a container for managed
 * content, all under a LinearLayout root. inflate creates the tree and calls bind. bind locates
 * the three children in a fixed order and throws on the first one it cannot find; otherwise it
 * builds the binding around the cast root. bind also works alone on trees inflated elsewhere.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class SkuVariationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnManage;

  @NonNull
  public final LinearLayout manageContainer;

  /**
   * Bound from the id tv_title, so the field name and the id name differ.
   */
  @NonNull
  public final TextView title;

  public SkuVariationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnManage,
      @NonNull LinearLayout manageContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.manageContainer = manageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuVariationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuVariationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so layout params come from parent either way, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes.sku_variation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuVariationLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks go btn_manage, manage_container, tv_title. If both the container and the title are
    // absent, only manage_container is reported, because the block exits at the first gap.
    missingId: {
      id = AddProductResources.IdRes.btn_manage;
      TextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.manage_container;
      // The lookup is generic over the type, so a view with this id of another class throws
      // ClassCastException at this assignment rather than reaching the null check.
      LinearLayout manageContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageContainer == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException even though all children exist.
      return new SkuVariationLayoutBinding((LinearLayout) rootView, btnManage, manageContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
