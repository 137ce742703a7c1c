/*
 * Holds typed references to the views of the activity_view_chart_detail layout: a LinearLayout
 * root with a SmartTable, an EditText, three TextViews, two LinearLayouts and a
 * GravityCenterTitleBar beneath it. Both inflate overloads end in bind, which looks up eight
 * children by id in a fixed order and only then passes them to the constructor. A missing child
 * makes bind throw rather than return a partly filled binding, so each field of a returned
 * instance refers to a real view.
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

import com.bin.david.form.core.SmartTable;
import com.sc.lazada.addproduct.GravityCenterTitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityViewChartDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with id size_chart_chart.
   */
  @NonNull
  public final SmartTable chartTable;

  /**
   * Bound to size_chart_new_choose_size_chart; the field below is bound to
   * size_chart_new_choose_size_chart_tv.
   */
  @NonNull
  public final LinearLayout chooseSizeChartLayout;

  @NonNull
  public final TextView chooseSizeChartText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GravityCenterTitleBar titleBar;

  /**
   * Only stores the given references and checks none of them; bind is the path that finds each one
   * before calling this.
   */
  public ActivityViewChartDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTable chartTable, @NonNull LinearLayout chooseSizeChartLayout,
      @NonNull TextView chooseSizeChartText, @NonNull EditText nameInput,
      @NonNull LinearLayout titleLayout, @NonNull TextView noteText, @NonNull TextView titleText,
      @NonNull GravityCenterTitleBar titleBar) {
    this.rootView = rootView;
    this.chartTable = chartTable;
    this.chooseSizeChartLayout = chooseSizeChartLayout;
    this.chooseSizeChartText = chooseSizeChartText;
    this.nameInput = nameInput;
    this.titleLayout = titleLayout;
    this.noteText = noteText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view. The addView below does the attaching, so attachToParent true
    // needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(AddProductResources.layout.activity_view_chart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewChartDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break skips the return and falls through to the throw with id still set to the lookup
    // that failed. For example, if size_chart_note and title_bar are both absent, the message
    // names size_chart_note because it is looked up first.
    missingId: {
      id = AddProductResources.id.size_chart_chart;
      SmartTable chartTable = ViewBindings.findChildViewById(rootView, id);
      if (chartTable == null) {
        break missingId;
      }

      id = AddProductResources.id.size_chart_new_choose_size_chart;
      LinearLayout chooseSizeChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseSizeChartLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.size_chart_new_choose_size_chart_tv;
      TextView chooseSizeChartText = ViewBindings.findChildViewById(rootView, id);
      if (chooseSizeChartText == null) {
        break missingId;
      }

      id = AddProductResources.id.size_chart_new_input_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = AddProductResources.id.size_chart_new_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = AddProductResources.id.size_chart_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = AddProductResources.id.size_chart_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AddProductResources.id.title_bar;
      GravityCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout; any other View type here
      // throws ClassCastException.
      return new ActivityViewChartDetailBinding((LinearLayout) rootView, chartTable,
          chooseSizeChartLayout, chooseSizeChartText, nameInput, titleLayout, noteText, titleText,
          titleBar);
    }
    // getResourceName turns the int id into its full name, in the form package:id/entry, so the
    // message ends with something like package:id/size_chart_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
