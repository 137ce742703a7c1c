/*
 * Binds the SKU edit-more dialog layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up six required children under a LinearLayout
 * root and passes them, with the root, to the constructor. The object keeps only these references
 * and no other state, so callers reach the promotion price EditText, two LinearLayout rows, an
 * ImageView and two TextViews through its public fields.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * When built through bind, every field is non-null for the life of the binding, because the
 * constructor runs only after every lookup succeeds.
 */
public final class DialogProductSkuEditMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPromotionPrice;

  @NonNull
  public final LinearLayout ivCalendaEnd;

  @NonNull
  public final LinearLayout ivCalendaStart;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvPromotionEnd;

  @NonNull
  public final TextView tvPromotionStart;

  public DialogProductSkuEditMoreBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPromotionPrice, @NonNull LinearLayout ivCalendaEnd,
      @NonNull LinearLayout ivCalendaStart, @NonNull ImageView ivDelete,
      @NonNull TextView tvPromotionEnd, @NonNull TextView tvPromotionStart) {
    this.rootView = rootView;
    this.etPromotionPrice = etPromotionPrice;
    this.ivCalendaEnd = ivCalendaEnd;
    this.ivCalendaStart = ivCalendaStart;
    this.ivDelete = ivDelete;
    this.tvPromotionEnd = tvPromotionEnd;
    this.tvPromotionStart = tvPromotionStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSkuEditMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSkuEditMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are generated from it, and attaching is done by hand below.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_sku_edit_more, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogProductSkuEditMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break from this labeled block skips the return and lands on the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = AddProductResources.IdRes2.et_promotion_price;
      EditText etPromotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPromotionPrice == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_calenda_end;
      LinearLayout ivCalendaEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendaEnd == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_calenda_start;
      LinearLayout ivCalendaStart = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendaStart == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_promotion_end;
      TextView tvPromotionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionEnd == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_promotion_start;
      TextView tvPromotionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionStart == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here, even after all lookups pass.
      return new DialogProductSkuEditMoreBinding((LinearLayout) rootView, etPromotionPrice,
          ivCalendaEnd, ivCalendaStart, ivDelete, tvPromotionEnd, tvPromotionStart);
    }
    // For example, if et_promotion_price is found but iv_calenda_end is not, id holds the
    // iv_calenda_end value, and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
