/*
 * Holds typed references to the views of the activity_warranty_modify layout. These are a
 * LinearLayout root and ten children: a GravityCenterTitleBar, four TextViews, three
 * LinearLayouts, an EditText and a RecyclerView. The inflate overloads build the view tree and
 * hand its root to bind, which resolves the ten children in a fixed order. It throws on the first
 * one it cannot find, and otherwise passes all of them to the constructor. A returned binding
 * therefore has every field set to a view found under its root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityWarrantyModifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GravityCenterTitleBar titleBar;

  /**
   * Bound to warranty_duration_tv.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final TextView periodTitleText;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final TextView policyTitleText;

  /**
   * Bound to warranty_policy_tv. The lookup assigns it to an EditText, so a view of another type
   * under that id fails with ClassCastException inside bind.
   */
  @NonNull
  public final EditText policyInput;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Bound to warranty_type_list.
   */
  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView typeTitleText;

  /**
   * Parameter order matches the order in which bind looks the views up and passes them at its
   * final return.
   */
  public ActivityWarrantyModifyBinding(@NonNull LinearLayout rootView,
      @NonNull GravityCenterTitleBar titleBar, @NonNull TextView durationText,
      @NonNull LinearLayout periodLayout, @NonNull TextView periodTitleText,
      @NonNull LinearLayout policyLayout, @NonNull TextView policyTitleText,
      @NonNull EditText policyInput, @NonNull LinearLayout typeLayout,
      @NonNull RecyclerView typeList, @NonNull TextView typeTitleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.durationText = durationText;
    this.periodLayout = periodLayout;
    this.periodTitleText = periodTitleText;
    this.policyLayout = policyLayout;
    this.policyTitleText = policyTitleText;
    this.policyInput = policyInput;
    this.typeLayout = typeLayout;
    this.typeList = typeList;
    this.typeTitleText = typeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantyModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantyModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(AddProductResources.layout.activity_warranty_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantyModifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves id holding the failing lookup. For example, if warranty_policy_tv is missing,
    // the six lookups before it have succeeded, the three after it never run, and the message
    // names warranty_policy_tv.
    missingId: {
      id = AddProductResources.id.title_bar;
      GravityCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_duration_tv;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_period_layout;
      LinearLayout periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_period_title;
      TextView periodTitleText = ViewBindings.findChildViewById(rootView, id);
      if (periodTitleText == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_policy_layout;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_policy_title;
      TextView policyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (policyTitleText == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_policy_tv;
      EditText policyInput = ViewBindings.findChildViewById(rootView, id);
      if (policyInput == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_type_list;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = AddProductResources.id.warranty_type_title;
      TextView typeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleText == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityWarrantyModifyBinding((LinearLayout) rootView, titleBar, durationText,
          periodLayout, periodTitleText, policyLayout, policyTitleText, policyInput, typeLayout,
          typeList, typeTitleText);
    }
    // getResourceName gives the full package:id/entry form of the id that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
