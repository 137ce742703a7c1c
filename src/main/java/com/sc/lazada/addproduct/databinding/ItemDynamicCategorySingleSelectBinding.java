/*
 * Inflates or wraps a single-select item: a RelativeLayout root holding an error label, a detail
 * icon, an inner RelativeLayout container, a content TextView and a title TextView. Both inflate
 * overloads end in bind, which resolves these five children in a fixed order. It throws on the
 * first id it cannot find, so any returned binding has all six fields non-null. The constructor
 * itself does no lookup and accepts whatever views it is given.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * 选择控件
 */
public final class ItemDynamicCategorySingleSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView ivItemDetail;

  /**
   * An inner RelativeLayout separate from rootView, though both share the same type; code that
   * must reach the whole item should use rootView or getRoot instead.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItemTitle;

  public ItemDynamicCategorySingleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMsg, @NonNull ImageView ivItemDetail,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvContent,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.ivItemDetail = ivItemDetail;
    this.layoutItem = layoutItem;
    this.tvContent = tvContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCategorySingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCategorySingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_dynamic_category_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCategorySingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is error_msg, iv_item_detail, layout_item, tv_content, tv_item_title. For
    // example, if only tv_content is absent, three lookups succeed, then the block breaks with id
    // holding tv_content, and tv_item_title is never searched. The exception therefore reports the
    // earliest missing id in this order.
    missingId: {
      id = AddProductResources.IdRes2.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      // Found by searching under rootView; error_msg above shares its id with the input item
      // layout, but each search is limited to its own root.
      id = AddProductResources.IdRes2.iv_item_detail;
      ImageView ivItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDetail == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_item;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a RelativeLayout; any other root raises
      // ClassCastException rather than the missing-id exception.
      return new ItemDynamicCategorySingleSelectBinding((RelativeLayout) rootView, errorMsg,
          ivItemDetail, layoutItem, tvContent, tvItemTitle);
    }
    // getResourceName converts the failed integer id into its resource name so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
