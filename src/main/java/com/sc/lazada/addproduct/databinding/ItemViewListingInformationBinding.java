/*
 * Binds one listing-information row: a LinearLayout root with a title TextView and a value
 * TextView. inflate produces the row, and bind resolves title first and value second. bind returns
 * the binding when both exist and otherwise throws with the first missing id's resource name.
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

public final class ItemViewListingInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public ItemViewListingInformationBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootLayout = rootLayout;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemViewListingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewListingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the row take the parent's layout params
    // while the returned view stays the row itself, as bind requires.
    View root = inflater.inflate(AddProductResources.LayoutRes2.item_view_listing_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewListingInformationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.listing_information_item_title;
      // title and value share the type TextView, so only the id separates them; swapping the two
      // ids would still bind but show each text in the other view.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.listing_information_item_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemViewListingInformationBinding((LinearLayout) rootView, title, value);
    }
    // Example: a layout with the title view but no value view reaches here with id set to
    // listing_information_item_value, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
