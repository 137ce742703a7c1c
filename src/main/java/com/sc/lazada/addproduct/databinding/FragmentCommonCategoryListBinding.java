/*
 * Binds the common category list fragment layout. inflate builds the tree, and bind finds its
 * single required RecyclerView under a LinearLayout root, throwing a NullPointerException naming
 * common_category_list if it is absent.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class FragmentCommonCategoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonCategoryList;

  public FragmentCommonCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonCategoryList) {
    this.rootView = rootView;
    this.commonCategoryList = commonCategoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still deriving layout params from
    // parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(AddProductResources.LayoutRes2.fragment_common_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonCategoryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // With only one lookup, the only way out through break is a missing common_category_list.
    missingId: {
      id = AddProductResources.IdRes2.common_category_list;
      // The result is cast to RecyclerView at assignment, so a view of another class with this ID
      // throws ClassCastException.
      RecyclerView commonCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (commonCategoryList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentCommonCategoryListBinding((LinearLayout) rootView, commonCategoryList);
    }
    // getResourceName expands the ID into its full package:type/entry name, so the message names
    // the resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
