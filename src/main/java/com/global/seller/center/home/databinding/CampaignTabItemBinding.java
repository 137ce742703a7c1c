/*
 * Binds the campaign tab item layout, whose root is a RelativeLayout holding an image, a
 * CircleImageView point and a title. inflate creates the tree, using the parent only for layout
 * parameters, and then calls bind. bind resolves the three children by ID and either returns a
 * holder or throws for the first missing one.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.CircleImageView;

public final class CampaignTabItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView pointView;

  @NonNull
  public final TextView titleView;

  public CampaignTabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull CircleImageView pointView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pointView = pointView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(HomeResources.Layout2.campaign_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, point, title. id is updated before each one, so the break
    // reports exactly the child that failed.
    missingId: {
      id = HomeResources.Id.campaign_tab_item_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_tab_item_point;
      CircleImageView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_tab_item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up as
      // ClassCastException rather than the missing-ID message.
      return new CampaignTabItemBinding((RelativeLayout) rootView, imageView, pointView, titleView);
    }
    // For example, if only the title is absent, id still holds campaign_tab_item_title and the
    // exception carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
