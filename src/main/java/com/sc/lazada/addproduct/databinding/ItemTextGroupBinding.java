/*
 * Binds the item_text_group layout, exposing its LinearLayout root, a content TextView and an
 * input EditText. Both inflate overloads end in bind, which finds the content view and then the
 * input, and throws a NullPointerException naming the first absent id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemTextGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final EditText itemInput;

  public ItemTextGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
      @NonNull EditText itemInput) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemInput = itemInput;
  }

  /**
   * Returns the root as a LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout root that bind expects; the parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(AddProductResources.layout.item_text_group, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AddProductResources.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = AddProductResources.id.item_input;
      EditText itemInput = ViewBindings.findChildViewById(rootView, id);
      if (itemInput == null) {
        break missingId;
      }

      return new ItemTextGroupBinding((LinearLayout) rootView, itemContent, itemInput);
    }
    // If item_content is found but item_input is not, id holds item_input and that name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
