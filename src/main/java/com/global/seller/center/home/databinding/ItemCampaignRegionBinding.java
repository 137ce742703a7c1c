/*
 * Binds the campaign region item. inflate builds HomeResources.Layout2.item_campaign_region, and
 * bind looks up two CheckBox views and the region value TextView, then returns them with the
 * LinearLayout root. Both checkboxes are required, so a layout that omits either one fails binding
 * with a NullPointerException naming the missing resource.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ItemCampaignRegionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final CheckBox selectBoxUnable;

  @NonNull
  public final TextView regionValue;

  public ItemCampaignRegionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectBox,
      @NonNull CheckBox selectBoxUnable, @NonNull TextView regionValue) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.selectBoxUnable = selectBoxUnable;
    this.regionValue = regionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // the manual addView below then needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.item_campaign_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignRegionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run selectBox, then selectBoxUnable, then regionValue. For example, a layout where
    // only item_region_value is present breaks on the first lookup and reports
    // item_region_select_box.
    missingId: {
      id = HomeResources.Id.item_region_select_box;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = HomeResources.Id.item_region_select_box_unable;
      CheckBox selectBoxUnable = ViewBindings.findChildViewById(rootView, id);
      if (selectBoxUnable == null) {
        break missingId;
      }

      id = HomeResources.Id.item_region_value;
      TextView regionValue = ViewBindings.findChildViewById(rootView, id);
      if (regionValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCampaignRegionBinding((LinearLayout) rootView, selectBox, selectBoxUnable,
          regionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
