/*
 * Binds the multi-enum select dialog layout to typed fields: a search field, a list of choices, a
 * flexbox area of selected items inside a selected-items section, and an empty-result layout.
 * inflate loads the layout and delegates to bind. bind resolves those children by id in order,
 * throws with the first missing id, and returns a binding whose contentLayout and rootView are the
 * same LinearLayout.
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

public final class DialogProductMultienumSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child, so changing its visibility or children
   * affects the whole dialog layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyResultLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutSelected;

  /**
   * A FlexboxLayout from the Google flexbox library, so the layout must declare that type for this
   * id, or the assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout layoutSelectedItem;

  @NonNull
  public final ListView selectList;

  public DialogProductMultienumSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyResultLayout,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutSelected,
      @NonNull FlexboxLayout layoutSelectedItem, @NonNull ListView selectList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyResultLayout = emptyResultLayout;
    this.etSearch = etSearch;
    this.layoutSelected = layoutSelected;
    this.layoutSelectedItem = layoutSelectedItem;
    this.selectList = selectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductMultienumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductMultienumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_product_multienum_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductMultienumSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The contentLayout cast above runs before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException before a missing child can be reported; empty_result_lyt is the
      // first id checked.
      id = AddProductResources.IdRes2.empty_result_lyt;
      LinearLayout emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = AddProductResources.IdRes2.select_list;
      ListView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as contentLayout.
      return new DialogProductMultienumSelectBinding((LinearLayout) rootView, contentLayout,
          emptyResultLayout, etSearch, layoutSelected, layoutSelectedItem, selectList);
    }
    // Reached only after a break, with id holding the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
