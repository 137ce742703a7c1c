/*
 * Binds the promotion_data_page_country_item_layout tree, whose root is a RelativeLayout. inflate
 * builds the tree, and bind looks up five children in order: country_name_cn, country_name_en,
 * index, index_container and list_item_gmv. The binding is constructed only when all five are
 * found. The first one that is missing is reported by its resource name, and the children after it
 * are not searched.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class PromotionDataPageCountryItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView countryNameCn;

  @NonNull
  public final TextView countryNameEn;

  @NonNull
  public final TextView index;

  @NonNull
  public final FrameLayout indexContainer;

  @NonNull
  public final TextView listItemGmv;

  public PromotionDataPageCountryItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryNameCn, @NonNull TextView countryNameEn, @NonNull TextView index,
      @NonNull FrameLayout indexContainer, @NonNull TextView listItemGmv) {
    this.rootView = rootView;
    this.countryNameCn = countryNameCn;
    this.countryNameEn = countryNameEn;
    this.index = index;
    this.indexContainer = indexContainer;
    this.listItemGmv = listItemGmv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDataPageCountryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDataPageCountryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params while attaching stays under the flag below.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.promotion_data_page_country_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDataPageCountryItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = HomeResources.Id.country_name_cn;
      TextView countryNameCn = ViewBindings.findChildViewById(rootView, id);
      if (countryNameCn == null) {
        break missingId;
      }

      id = HomeResources.Id.country_name_en;
      TextView countryNameEn = ViewBindings.findChildViewById(rootView, id);
      if (countryNameEn == null) {
        break missingId;
      }

      // index must be a TextView. Its surrounding FrameLayout, index_container, is bound
      // separately as the next lookup.
      id = HomeResources.Id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      // If country_name_cn, country_name_en and index are found but index_container is missing, id
      // holds index_container, and list_item_gmv is never searched.
      id = HomeResources.Id.index_container;
      FrameLayout indexContainer = ViewBindings.findChildViewById(rootView, id);
      if (indexContainer == null) {
        break missingId;
      }

      id = HomeResources.Id.list_item_gmv;
      TextView listItemGmv = ViewBindings.findChildViewById(rootView, id);
      if (listItemGmv == null) {
        break missingId;
      }

      // This line is reached only after all five lookups return non-null. A root that is not a
      // RelativeLayout throws at this cast.
      return new PromotionDataPageCountryItemLayoutBinding((RelativeLayout) rootView, countryNameCn,
          countryNameEn, index, indexContainer, listItemGmv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
