/*
 * Binds the variant item row, whose LinearLayout root holds an add text, a display container, an
 * edit icon, a title and a value text. Both inflate overloads end in bind, which searches for the
 * five children in a fixed order and builds the binding only when every one is found. A missing
 * child ends the search at once and surfaces as a NullPointerException naming that child's
 * resource, so layout and binding must keep the same ids.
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

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemViewVariantsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final LinearLayout displayLayout;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueText;

  public ItemViewVariantsItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView addText, @NonNull LinearLayout displayLayout,
      @NonNull ImageView editButton, @NonNull TextView title, @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.addText = addText;
    this.displayLayout = displayLayout;
    this.editButton = editButton;
    this.title = title;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemViewVariantsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVariantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row itself; when attachToParent is true, the row is added
    // to a parent that must then be non-null.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_view_variants_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVariantsItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The lookup order sets which name is reported when several children are missing: with both
      // variant_item_edit_bt and variant_item_title absent, only variant_item_edit_bt appears in
      // the message.
      id = AddProductResources.IdRes2.variant_item_add_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_item_display_layout;
      LinearLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_item_edit_bt;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.variant_item_value_tv;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // addText, title and valueText are all TextView, so this argument order is the only thing
      // keeping each field on its intended view.
      return new ItemViewVariantsItemBinding((LinearLayout) rootView, addText, displayLayout,
          editButton, title, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
