/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root and ten required
 * children, among them a search EditText, two FlexboxLayout containers, a ListView and a TitleBar.
 * Callers either use inflate, which inflates the layout resource and passes the new tree to bind,
 * or call bind on a tree that is already inflated. bind looks up every child by id and builds the
 * object only after all ten are found. Instances hold no state beyond the final view references
 * set once in the constructor.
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

public final class ActivityMultiEnumInputBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyResultLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final FlexboxLayout recentItemLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final FlexboxLayout selectedItemLayout;

  @NonNull
  public final ListView selectList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topDivider;

  /**
   * Stores the views as given without checking them; bind checks that each view exists before it
   * calls this.
   */
  public ActivityMultiEnumInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyResultLayout, @NonNull EditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull FlexboxLayout recentItemLayout,
      @NonNull RelativeLayout searchLayout, @NonNull LinearLayout selectedLayout,
      @NonNull FlexboxLayout selectedItemLayout, @NonNull ListView selectList,
      @NonNull TitleBar titleBar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.emptyResultLayout = emptyResultLayout;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.recentItemLayout = recentItemLayout;
    this.searchLayout = searchLayout;
    this.selectedLayout = selectedLayout;
    this.selectedItemLayout = selectedItemLayout;
    this.selectList = selectList;
    this.titleBar = titleBar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not generated from a container, and the caller
   * must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityMultiEnumInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiEnumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root, and
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_multi_enum_input, parent, false);
    // A true attachToParent needs a non-null parent, because the addView call below has nothing to
    // attach to otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiEnumInputBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if layout_selected is absent, the first five lookups succeed, id becomes
      // layout_selected, the lookup returns null, and that id goes into the message.
      id = AddProductResources.IdRes2.empty_result_lyt;
      LinearLayout emptyResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_recent_item;
      FlexboxLayout recentItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentItemLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_search;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_selected;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.layout_selected_item;
      FlexboxLayout selectedItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.select_list;
      ListView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups return views; the cast throws ClassCastException if the
      // root is not a LinearLayout, and that is checked only here, after the child lookups.
      return new ActivityMultiEnumInputBinding((LinearLayout) rootView, emptyResultLayout,
          searchEditText, searchIcon, recentItemLayout, searchLayout, selectedLayout,
          selectedItemLayout, selectList, titleBar, topDivider);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
