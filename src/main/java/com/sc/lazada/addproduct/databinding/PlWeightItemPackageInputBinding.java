/*
 * Binds pl_weight_item_package_input into final fields: a RelativeLayout root with a weight input
 * field, a title, an input row, a unit chooser row and a unit value text. inflate creates the tree
 * with the parent's layout params, attaches it on request and passes it to bind. bind finds the
 * five children in a fixed order and stops at the first absent one with a NullPointerException
 * that names it. So every field of a binding that bind returns is non-null.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class PlWeightItemPackageInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout weightInputLine;

  @NonNull
  public final LinearLayout weightUnitChooser;

  @NonNull
  public final TextView weightUnitValueTv;

  /**
   * The constructor checks nothing; only bind ensures that the five views exist and sit under the
   * root.
   */
  public PlWeightItemPackageInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull TextView tvTitle, @NonNull LinearLayout weightInputLine,
      @NonNull LinearLayout weightUnitChooser, @NonNull TextView weightUnitValueTv) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvTitle = tvTitle;
    this.weightInputLine = weightInputLine;
    this.weightUnitChooser = weightUnitChooser;
    this.weightUnitValueTv = weightUnitValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlWeightItemPackageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlWeightItemPackageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params.
    // Attachment is decided separately below.
    View root = inflater.inflate(AddProductResources.LayoutRes.pl_weight_item_package_input, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlWeightItemPackageInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The lookups run in the order et_input, tv_title, weight_input_line, weight_unit_chooser,
    // weight_unit_value_tv. If only weight_unit_chooser and weight_unit_value_tv were absent, the
    // message would name weight_unit_chooser.
    missingId: {
      // The et_input and tv_title IDs are also used by PlItemPackageInputBinding. Each search
      // covers only views under rootView, so here they resolve to this layout's views.
      id = AddProductResources.IdRes.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.weight_input_line;
      LinearLayout weightInputLine = ViewBindings.findChildViewById(rootView, id);
      if (weightInputLine == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.weight_unit_chooser;
      LinearLayout weightUnitChooser = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitChooser == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.weight_unit_value_tv;
      TextView weightUnitValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitValueTv == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new PlWeightItemPackageInputBinding((RelativeLayout) rootView, etInput, tvTitle,
          weightInputLine, weightUnitChooser, weightUnitValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
