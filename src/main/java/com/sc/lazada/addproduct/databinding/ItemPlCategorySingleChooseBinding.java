/*
 * Binds the item_pl_category_single_choose layout, whose RelativeLayout root holds a content
 * LinearLayout, a selection ImageView and a title TextView. inflate creates the tree from
 * AddProductResources and hands the root to bind, which resolves the three children in a fixed
 * order. A lookup that finds nothing aborts with an exception naming that ID; otherwise a holder
 * is built that keeps the same view references for as long as it is held.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemPlCategorySingleChooseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categorySingleItemContent;

  @NonNull
  public final ImageView categorySingleItemSelect;

  @NonNull
  public final TextView categorySingleItemTitle;

  public ItemPlCategorySingleChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categorySingleItemContent,
      @NonNull ImageView categorySingleItemSelect, @NonNull TextView categorySingleItemTitle) {
    this.rootView = rootView;
    this.categorySingleItemContent = categorySingleItemContent;
    this.categorySingleItemSelect = categorySingleItemSelect;
    this.categorySingleItemTitle = categorySingleItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back detached, and no parent
   * layout params are applied to it.
   */
  @NonNull
  public static ItemPlCategorySingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlCategorySingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot=false, so the inflater returns the root and not the
    // parent; attaching happens separately below, which requires a non-null parent.
    View root = inflater.inflate(AddProductResources.layout.item_pl_category_single_choose, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlCategorySingleChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // Lookups run in declaration order and the first failure ends the block, so later IDs are
    // never checked once one is missing.
    missingId: {
      id = AddProductResources.id.category_single_item_content;
      // ViewBindings.findChildViewById searches among the root's descendants, not the root itself,
      // and yields null when no view has the ID.
      LinearLayout categorySingleItemContent = ViewBindings.findChildViewById(rootView, id);
      if (categorySingleItemContent == null) {
        break missingId;
      }

      id = AddProductResources.id.category_single_item_select;
      ImageView categorySingleItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (categorySingleItemSelect == null) {
        break missingId;
      }

      id = AddProductResources.id.category_single_item_title;
      TextView categorySingleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySingleItemTitle == null) {
        break missingId;
      }

      // Narrowing rootView to RelativeLayout matches the type of the rootView field and getRoot; a
      // layout with a different root type throws ClassCastException here.
      return new ItemPlCategorySingleChooseBinding((RelativeLayout) rootView,
          categorySingleItemContent, categorySingleItemSelect, categorySingleItemTitle);
    }
    // Example: if category_single_item_content is found but category_single_item_select is not, id
    // holds the select ID, and the message ends with that resource's package:type/entry name; the
    // title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
