/*
 * Gives typed access to the sixteen required children of the add_product_item_product_advisor
 * layout and to its root. Either inflate overload builds the tree from that layout and passes the
 * root to bind. bind looks up each child under that root in a fixed order and hands all of them to
 * the constructor. The fields are final, so a binding stays tied to one view tree. If any required
 * child is missing from the layout, bind throws rather than return a binding with a null field.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.ShapeableLinearLayout;
import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.global.seller.center.globalui.widget.StepProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.addproduct.AddProductResources;

public final class AddProductItemProductAdvisorBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, and getRoot returns it unchanged.
   */
  @NonNull
  public final ShapeableLinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatImageView arrowImg;

  @NonNull
  public final MaterialTextView closeCountTv;

  @NonNull
  public final MaterialTextView errorTv;

  @NonNull
  public final ShapeableImageView headerImg;

  @NonNull
  public final MaterialButton nameUpdateBtn;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final AppCompatEditText newNameEt;

  @NonNull
  public final LinearLayout newNameLayout;

  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final LinearLayout problemLayout;

  @NonNull
  public final MaterialTextView problemNameTv;

  @NonNull
  public final MaterialTextView problemValueTv;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final ShapeableTextView timeTv;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Only assigns; bind calls it once every lookup has returned a non-null view.
   */
  public AddProductItemProductAdvisorBinding(@NonNull ShapeableLinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatImageView arrowImg,
      @NonNull MaterialTextView closeCountTv, @NonNull MaterialTextView errorTv,
      @NonNull ShapeableImageView headerImg, @NonNull MaterialButton nameUpdateBtn,
      @NonNull MaterialButton negativeBtn, @NonNull AppCompatEditText newNameEt,
      @NonNull LinearLayout newNameLayout, @NonNull MaterialButton positiveBtn,
      @NonNull LinearLayout problemLayout, @NonNull MaterialTextView problemNameTv,
      @NonNull MaterialTextView problemValueTv, @NonNull StepProgressBar stepProgressBar,
      @NonNull ShapeableTextView timeTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.arrowImg = arrowImg;
    this.closeCountTv = closeCountTv;
    this.errorTv = errorTv;
    this.headerImg = headerImg;
    this.nameUpdateBtn = nameUpdateBtn;
    this.negativeBtn = negativeBtn;
    this.newNameEt = newNameEt;
    this.newNameLayout = newNameLayout;
    this.positiveBtn = positiveBtn;
    this.problemLayout = problemLayout;
    this.problemNameTv = problemNameTv;
    this.problemValueTv = problemValueTv;
    this.stepProgressBar = stepProgressBar;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the ViewBinding return type to ShapeableLinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ShapeableLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, and
   * the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static AddProductItemProductAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductItemProductAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. attach stays false
    // here because inflating with attach set returns the parent, while bind needs the new root.
    View root = inflater.inflate(AddProductResources.LayoutRes2.add_product_item_product_advisor, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductItemProductAdvisorBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    // id is set before each lookup, so after a break it names the first absent child in the order
    // below, and later children go unchecked.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this id.
      id = AddProductResources.IdRes2.action_layout;
      // The generic result is cast to the field's type at this assignment, so a view of another
      // class under this id fails with ClassCastException, not with the missing-view error.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.arrow_img;
      AppCompatImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.close_count_tv;
      MaterialTextView closeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (closeCountTv == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.error_tv;
      MaterialTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.header_img;
      ShapeableImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.name_update_btn;
      MaterialButton nameUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (nameUpdateBtn == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.negative_btn;
      MaterialButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.new_name_et;
      AppCompatEditText newNameEt = ViewBindings.findChildViewById(rootView, id);
      if (newNameEt == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.new_name_layout;
      LinearLayout newNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (newNameLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.positive_btn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.problem_layout;
      LinearLayout problemLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.problem_name_tv;
      MaterialTextView problemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (problemNameTv == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.problem_value_tv;
      MaterialTextView problemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (problemValueTv == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.step_progress_bar;
      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.time_tv;
      ShapeableTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root itself must be a
      // ShapeableLinearLayout for this cast to pass.
      return new AddProductItemProductAdvisorBinding((ShapeableLinearLayout) rootView, actionLayout,
          arrowImg, closeCountTv, errorTv, headerImg, nameUpdateBtn, negativeBtn, newNameEt,
          newNameLayout, positiveBtn, problemLayout, problemNameTv, problemValueTv,
          stepProgressBar, timeTv, titleTv);
    }
    // getResourceName gives the full package:type/entry name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result true on every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
