/*
 * Binds the item_variant_add_view layout, exposing its LinearLayout root and one TextView. inflate
 * builds the views and passes the root to bind, which looks the TextView up under the root and
 * throws a NullPointerException with its resource name if it is absent.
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

public final class ItemVariantAddViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView variantItemAddTv;

  public ItemVariantAddViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView variantItemAddTv) {
    this.rootView = rootView;
    this.variantItemAddTv = variantItemAddTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemVariantAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so root is the layout root that bind wraps; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(AddProductResources.layout.item_variant_add_view, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantAddViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AddProductResources.id.variant_item_add_tv;
      TextView variantItemAddTv = ViewBindings.findChildViewById(rootView, id);
      if (variantItemAddTv == null) {
        break missingId;
      }

      return new ItemVariantAddViewBinding((LinearLayout) rootView, variantItemAddTv);
    }
    // There is a single lookup, so id can only be variant_item_add_tv when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
