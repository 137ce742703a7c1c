/*
 * Binds the size-select dialog layout to typed fields: a search field, a tab container, a list of
 * labels, a flexbox area of selected items inside a selected-items section, and an empty-result
 * layout. inflate loads the layout and delegates to bind. bind resolves the six children by id in
 * order, throws NullPointerException with the first missing id, and returns a binding whose
 * contentLayout is the same LinearLayout as rootView.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sc.lazada.addproduct.AddProductResources;

public final class DialogProductSizeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText categorySearchEdt;

  /**
   * Not a child view but the root itself, so changes made through it apply to the whole dialog.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyResultLayout;

  @NonNull
  public final ListView labelList;

  @NonNull
  public final LinearLayout layoutSelected;

  /**
   * A FlexboxLayout from the Google flexbox library; if the layout declares another type for this
   * id, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout layoutSelectedItem;

  @NonNull
  public final LinearLayout tabLabel;

  public DialogProductSizeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText categorySearchEdt, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyResultLayout, @NonNull ListView labelList,
      @NonNull LinearLayout layoutSelected, @NonNull FlexboxLayout layoutSelectedItem,
      @NonNull LinearLayout tabLabel) {
    this.rootView = rootView;
    this.categorySearchEdt = categorySearchEdt;
    this.contentLayout = contentLayout;
    this.emptyResultLayout = emptyResultLayout;
    this.labelList = labelList;
    this.layoutSelected = layoutSelected;
    this.layoutSelectedItem = layoutSelectedItem;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSizeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSizeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_size_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSizeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // category_search_edt is resolved before the root is cast to contentLayout, so a missing
      // search field is reported even when the root is not a LinearLayout; by every later check
      // the cast has already succeeded.
      id = AddProductResources.IdRes2.category_search_edt;
      EditText categorySearchEdt = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchEdt == null) {
        break missingId;
      }

      // The root view doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AddProductResources.IdRes2.empty_result_lyt;
      LinearLayout emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.label_list;
      ListView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_selected;
      LinearLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_selected_item;
      FlexboxLayout layoutSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedItem == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tab_label;
      LinearLayout tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // rootView is passed as both the root and contentLayout, so the two fields refer to one
      // view.
      return new DialogProductSizeSelectBinding((LinearLayout) rootView, categorySearchEdt,
          contentLayout, emptyResultLayout, labelList, layoutSelected, layoutSelectedItem, tabLabel);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
