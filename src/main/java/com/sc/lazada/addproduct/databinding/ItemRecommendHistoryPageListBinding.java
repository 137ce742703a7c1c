/*
 * Wraps the item_recommend_history_page_list layout, exposing its LinearLayout root and one title
 * TextView. Inflation always ends in bind, which looks the title up under the root and throws a
 * NullPointerException with its resource name if it is absent.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ItemRecommendHistoryPageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemRecommendCategoryTitle;

  public ItemRecommendHistoryPageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRecommendCategoryTitle) {
    this.rootView = rootView;
    this.itemRecommendCategoryTitle = itemRecommendCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendHistoryPageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHistoryPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which bind needs;
    // attaching is done separately.
    View root = inflater.inflate(AddProductResources.layout.item_recommend_history_page_list,
        parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHistoryPageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = AddProductResources.id.item_recommend_category_title;
      TextView itemRecommendCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendCategoryTitle == null) {
        break missingId;
      }

      return new ItemRecommendHistoryPageListBinding((LinearLayout) rootView,
          itemRecommendCategoryTitle);
    }
    // There is only one lookup, so when this line runs id can only be
    // item_recommend_category_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
