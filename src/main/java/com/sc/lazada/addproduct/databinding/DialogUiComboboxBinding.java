/*
 * Binds the combobox dialog layout, made of two EditTexts, a ListView, a FlexboxLayout and several
 * LinearLayout, ImageView and TextView children. inflate builds the tree from the layout resource
 * and passes it to bind. bind treats the root LinearLayout itself as content, then looks up ten
 * required children in a fixed order. Any null lookup aborts with a NullPointerException naming
 * that ID; otherwise the constructor stores the root, content and the ten found views. The binding
 * keeps only these references, and callers work with the dialog through its public fields.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sc.lazada.addproduct.AddProductResources;

/**
 * The class has twelve fields, but when built through bind, content and rootView refer to the same
 * view, so there are eleven distinct views.
 */
public final class DialogUiComboboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout emptyResultLayout;

  @NonNull
  public final EditText etAddInput;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final LinearLayout layoutSelected;

  @NonNull
  public final FlexboxLayout layoutSelectedItem;

  @NonNull
  public final LinearLayout llytAdd;

  @NonNull
  public final ListView selectList;

  @NonNull
  public final TextView tvAddContent;

  @NonNull
  public final TextView tvAddDone;

  public DialogUiComboboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull LinearLayout emptyResultLayout,
      @NonNull EditText etAddInput, @NonNull EditText etSearch, @NonNull ImageView ivAddIcon,
      @NonNull LinearLayout layoutSelected, @NonNull FlexboxLayout layoutSelectedItem,
      @NonNull LinearLayout llytAdd, @NonNull ListView selectList, @NonNull TextView tvAddContent,
      @NonNull TextView tvAddDone) {
    this.rootView = rootView;
    this.content = content;
    this.emptyResultLayout = emptyResultLayout;
    this.etAddInput = etAddInput;
    this.etSearch = etSearch;
    this.ivAddIcon = ivAddIcon;
    this.layoutSelected = layoutSelected;
    this.layoutSelectedItem = layoutSelectedItem;
    this.llytAdd = llytAdd;
    this.selectList = selectList;
    this.tvAddContent = tvAddContent;
    this.tvAddDone = tvAddDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUiComboboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUiComboboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent, if given, only shapes the layout params.
    // addView below attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes2.dialog_ui_combobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUiComboboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-ID check. content is the root itself, not a child.
      LinearLayout content = (LinearLayout) rootView;

      // Lookups go in this fixed order, so when several views are missing, only the first in this
      // order appears in the message (empty_result_lyt before et_add_input, and so on).
      id = AddProductResources.IdRes2.empty_result_lyt;
      LinearLayout emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.et_add_input;
      EditText etAddInput = ViewBindings.findChildViewById(rootView, id);
      if (etAddInput == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_selected;
      LinearLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_selected_item;
      // findChildViewById is generic, so its result is cast to the declared FlexboxLayout type at
      // assignment; a view of another class with this ID would throw ClassCastException.
      FlexboxLayout layoutSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedItem == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.llyt_add;
      LinearLayout llytAdd = ViewBindings.findChildViewById(rootView, id);
      if (llytAdd == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.select_list;
      ListView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_add_content;
      TextView tvAddContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContent == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.tv_add_done;
      TextView tvAddDone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDone == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; content and rootView are passed as the same
      // object.
      return new DialogUiComboboxBinding((LinearLayout) rootView, content, emptyResultLayout,
          etAddInput, etSearch, ivAddIcon, layoutSelected, layoutSelectedItem, llytAdd, selectList,
          tvAddContent, tvAddDone);
    }
    // id holds the ID whose lookup returned null, for example select_list if the first seven were
    // found. getResourceName turns it into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
