/*
 * Binds the activity_text_group layout, with its search field, list and title bar, to typed final
 * fields on a LinearLayout root. The two inflate methods create the tree and then call bind. bind
 * resolves the nine required children by id, one after another, and builds the binding only if
 * none is absent. The instance holds nothing but these references.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.google.android.flexbox.FlexboxLayout;
import com.sc.lazada.addproduct.AddProductResources;

/**
 * The constructor does no checking. Only bind verifies that each view exists before building an
 * instance, so code constructing one directly must supply real views itself.
 */
public final class ActivityTextGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyResultLyt;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Declared as FlexboxLayout from an external library. The lookup in bind assigns the result of a
   * generic call, so a view with this id of another type fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final FlexboxLayout layoutRecentItem;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSelected;

  @NonNull
  public final ListView selectList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as a plain View, so any view class carrying the top_divider id satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  public ActivityTextGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyResultLyt, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull FlexboxLayout layoutRecentItem, @NonNull RelativeLayout layoutSearch,
      @NonNull LinearLayout layoutSelected, @NonNull ListView selectList,
      @NonNull TitleBar titleBar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.emptyResultLyt = emptyResultLyt;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutRecentItem = layoutRecentItem;
    this.layoutSearch = layoutSearch;
    this.layoutSelected = layoutSelected;
    this.selectList = selectList;
    this.titleBar = titleBar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params from the XML are not applied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root, not parent. addView below attaches
    // it when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_text_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView only. The root must be a LinearLayout, or the cast when
   * constructing throws ClassCastException after all nine views are found.
   */
  @NonNull
  public static ActivityTextGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.empty_result_lyt;
      LinearLayout emptyResultLyt = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLyt == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.layout_recent_item;
      FlexboxLayout layoutRecentItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentItem == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.layout_selected;
      LinearLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.select_list;
      ListView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // This is reached only if every lookup succeeded. Because the cast comes after them, a
      // missing view is reported before a wrong root type.
      return new ActivityTextGroupBinding((LinearLayout) rootView, emptyResultLyt, etSearch,
          ivSearch, layoutRecentItem, layoutSearch, layoutSelected, selectList, titleBar,
          topDivider);
    }
    // If, for example, et_search is absent, id still holds et_search here. The message then names
    // it, and iv_search onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
