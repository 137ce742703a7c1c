/*
 * Binds the campaigns item layout by inflating it straight into a caller-supplied parent and then
 * binding that parent. As a result, the holder's root is the parent rather than a newly created
 * view. bind resolves the image, badge, countdown time, title and valid-time views in that order,
 * and throws with the name of the first one not found.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class CampaignsItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validTime;

  public CampaignsItemBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView badge, @NonNull TextView countdownTime, @NonNull TextView title,
      @NonNull TextView validTime) {
    this.rootView = rootView;
    this.image = image;
    this.badge = badge;
    this.countdownTime = countdownTime;
    this.title = title;
    this.validTime = validTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added to the parent
   * itself. The explicit check throws a NullPointerException tagged "parent" even though the
   * parameter is annotated non-null.
   */
  @NonNull
  public static CampaignsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the parent, so the inflated children end up under
    // parent, and bind below searches parent for them.
    inflater.inflate(HomeResources.Layout2.campaigns_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CampaignsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeResources.Id.campagins_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = HomeResources.Id.countdown_time;
      TextView countdownTime = ViewBindings.findChildViewById(rootView, id);
      if (countdownTime == null) {
        break missingId;
      }

      id = HomeResources.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = HomeResources.Id.valid_time;
      TextView validTime = ViewBindings.findChildViewById(rootView, id);
      if (validTime == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view works as a root as long as
      // all five children are found beneath it.
      return new CampaignsItemBinding(rootView, image, badge, countdownTime, title, validTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
