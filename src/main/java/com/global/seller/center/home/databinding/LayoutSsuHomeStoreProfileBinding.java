/*
 * Wraps the store-profile layout: a RelativeLayout root with account-switch and share areas, a
 * CircleImageView logo plus a second logo image, and a name row with name and URL texts. bind
 * resolves all seven children by ID in one pass and only then constructs the binding, so an
 * instance never holds a null view. inflate produces the root that bind then walks, and getRoot
 * hands back that same RelativeLayout.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.CircleImageView;

public final class LayoutSsuHomeStoreProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ssuHomeAccountSwitch;

  @NonNull
  public final ImageView ssuHomeShopProfileDmLogo;

  /**
   * Typed as the middleware CircleImageView, so the view declared under this ID must be that class
   * or a subclass. Otherwise the generic result of findChildViewById fails its cast on assignment
   * in bind.
   */
  @NonNull
  public final CircleImageView ssuHomeShopProfileLogo;

  @NonNull
  public final TextView ssuHomeShopProfileName;

  @NonNull
  public final LinearLayout ssuHomeShopProfileNameLayout;

  @NonNull
  public final RelativeLayout ssuHomeShopProfileShare;

  @NonNull
  public final TextView ssuHomeShopProfileUrl;

  public LayoutSsuHomeStoreProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ssuHomeAccountSwitch, @NonNull ImageView ssuHomeShopProfileDmLogo,
      @NonNull CircleImageView ssuHomeShopProfileLogo, @NonNull TextView ssuHomeShopProfileName,
      @NonNull LinearLayout ssuHomeShopProfileNameLayout,
      @NonNull RelativeLayout ssuHomeShopProfileShare,
      @NonNull TextView ssuHomeShopProfileUrl) {
    this.rootView = rootView;
    this.ssuHomeAccountSwitch = ssuHomeAccountSwitch;
    this.ssuHomeShopProfileDmLogo = ssuHomeShopProfileDmLogo;
    this.ssuHomeShopProfileLogo = ssuHomeShopProfileLogo;
    this.ssuHomeShopProfileName = ssuHomeShopProfileName;
    this.ssuHomeShopProfileNameLayout = ssuHomeShopProfileNameLayout;
    this.ssuHomeShopProfileShare = ssuHomeShopProfileShare;
    this.ssuHomeShopProfileUrl = ssuHomeShopProfileUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSsuHomeStoreProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSsuHomeStoreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself rather than the
    // parent, which is what bind expects. addView below attaches it when requested and needs a
    // non-null parent in that case.
    View root = inflater.inflate(HomeResources.Layout2.layout_ssu_home_store_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSsuHomeStoreProfileBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order, and the first one returning null jumps past the
    // constructor with id naming that view. So a layout lacking both the share and URL views
    // reports only the share view.
    missingId: {
      id = HomeResources.Id.ssu_home_account_switch;
      RelativeLayout ssuHomeAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeAccountSwitch == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_shop_profile_dm_logo;
      ImageView ssuHomeShopProfileDmLogo = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeShopProfileDmLogo == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_shop_profile_logo;
      CircleImageView ssuHomeShopProfileLogo = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeShopProfileLogo == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_shop_profile_name;
      TextView ssuHomeShopProfileName = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeShopProfileName == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_shop_profile_name_layout;
      LinearLayout ssuHomeShopProfileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeShopProfileNameLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_shop_profile_share;
      RelativeLayout ssuHomeShopProfileShare = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeShopProfileShare == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_shop_profile_url;
      TextView ssuHomeShopProfileUrl = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeShopProfileUrl == null) {
        break missingId;
      }

      return new LayoutSsuHomeStoreProfileBinding((RelativeLayout) rootView, ssuHomeAccountSwitch,
          ssuHomeShopProfileDmLogo, ssuHomeShopProfileLogo, ssuHomeShopProfileName,
          ssuHomeShopProfileNameLayout, ssuHomeShopProfileShare, ssuHomeShopProfileUrl);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message;
    // a missing view surfaces as a NullPointerException, not as an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
