/*
 * Binds the add_product_item_advisor_product_performance layout to eleven typed child views plus
 * its ShapeableLinearLayout root: a ShapeableImageView, a MaterialButton, a ShapeableTextView and
 * eight MaterialTextViews. inflate builds the tree and calls bind, and bind checks all eleven ids
 * before construction. A returned binding therefore never holds a null field.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.ShapeableLinearLayout;
import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.addproduct.R;

public final class AddProductItemAdvisorProductPerformanceBinding implements ViewBinding {
  @NonNull
  public final ShapeableLinearLayout root;

  @NonNull
  public final ShapeableImageView coverImg;

  @NonNull
  public final MaterialButton detailBtn;

  @NonNull
  public final MaterialTextView nameTv;

  /**
   * The order, revenue and visitor groups each have a change view and a value view; bind finds all
   * six independently, so a layout that drops one change view fails even if its value view is
   * there.
   */
  @NonNull
  public final MaterialTextView orderChangeTv;

  @NonNull
  public final MaterialTextView orderValueTv;

  @NonNull
  public final MaterialTextView revenueChangeTv;

  @NonNull
  public final MaterialTextView revenueValueTv;

  @NonNull
  public final ShapeableTextView statusTv;

  @NonNull
  public final MaterialTextView timeTv;

  @NonNull
  public final MaterialTextView visitorChangeTv;

  @NonNull
  public final MaterialTextView visitorValueTv;

  /**
   * Argument order here must match the call in bind; since eight parameters share the
   * MaterialTextView type, swapping two of them would still compile.
   */
  public AddProductItemAdvisorProductPerformanceBinding(@NonNull ShapeableLinearLayout root,
      @NonNull ShapeableImageView coverImg, @NonNull MaterialButton detailBtn,
      @NonNull MaterialTextView nameTv, @NonNull MaterialTextView orderChangeTv,
      @NonNull MaterialTextView orderValueTv, @NonNull MaterialTextView revenueChangeTv,
      @NonNull MaterialTextView revenueValueTv, @NonNull ShapeableTextView statusTv,
      @NonNull MaterialTextView timeTv, @NonNull MaterialTextView visitorChangeTv,
      @NonNull MaterialTextView visitorValueTv) {
    this.root = root;
    this.coverImg = coverImg;
    this.detailBtn = detailBtn;
    this.nameTv = nameTv;
    this.orderChangeTv = orderChangeTv;
    this.orderValueTv = orderValueTv;
    this.revenueChangeTv = revenueChangeTv;
    this.revenueValueTv = revenueValueTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.visitorChangeTv = visitorChangeTv;
    this.visitorValueTv = visitorValueTv;
  }

  @Override
  @NonNull
  public ShapeableLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddProductItemAdvisorProductPerformanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root element are ignored until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductItemAdvisorProductPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.add_product_item_advisor_product_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductItemAdvisorProductPerformanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups follow the listed order from cover_img to visitor_value_tv, and the first null ends
    // the block. Example: if only status_tv is absent, seven lookups succeed, the eighth fails,
    // and time_tv, visitor_change_tv and visitor_value_tv are never searched.
    missingId: {
      id = R.id.cover_img;
      ShapeableImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      MaterialButton detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.order_change_tv;
      MaterialTextView orderChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderChangeTv == null) {
        break missingId;
      }

      id = R.id.order_value_tv;
      MaterialTextView orderValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderValueTv == null) {
        break missingId;
      }

      id = R.id.revenue_change_tv;
      MaterialTextView revenueChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (revenueChangeTv == null) {
        break missingId;
      }

      id = R.id.revenue_value_tv;
      MaterialTextView revenueValueTv = ViewBindings.findChildViewById(rootView, id);
      if (revenueValueTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      ShapeableTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MaterialTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.visitor_change_tv;
      MaterialTextView visitorChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (visitorChangeTv == null) {
        break missingId;
      }

      id = R.id.visitor_value_tv;
      MaterialTextView visitorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (visitorValueTv == null) {
        break missingId;
      }

      // Only reached after all eleven views were found; the cast throws ClassCastException if the
      // root is not a ShapeableLinearLayout.
      return new AddProductItemAdvisorProductPerformanceBinding((ShapeableLinearLayout) rootView,
          coverImg, detailBtn, nameTv, orderChangeTv, orderValueTv, revenueChangeTv, revenueValueTv,
          statusTv, timeTv, visitorChangeTv, visitorValueTv);
    }
    // Converts the id recorded at the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
