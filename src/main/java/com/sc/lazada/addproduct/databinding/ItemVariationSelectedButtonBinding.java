/*
 * Binds the selected-variation button layout, whose LinearLayout root contains one TextView
 * reached through the content field. inflate and bind follow the same steps as the other bindings,
 * but with a single lookup: if tv_content is not under the root, bind throws naming it; otherwise
 * it wraps the root and that view.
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

public final class ItemVariationSelectedButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView content;

  public ItemVariationSelectedButtonBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView content) {
    this.rootLayout = rootLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVariationSelectedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationSelectedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the button's own LinearLayout; with true, it
    // would return parent instead, and the cast in bind would act on the parent.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_variation_selected_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationSelectedButtonBinding bind(@NonNull View rootView) {
    // If the child view is missing, break out and report its resource name.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast fails with ClassCastException for any other root
      // type.
      return new ItemVariationSelectedButtonBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
