/*
 * Binds the refresh-country layout, which has no standalone root: inflate adds its views straight
 * into the caller's parent and then binds against that parent. So getRoot returns the parent
 * container, and countryRefreshText is found among the parent's descendants.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class LayoutRefreshCountryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView countryRefreshText;

  public LayoutRefreshCountryBinding(@NonNull View rootView,
      @NonNull TextView countryRefreshText) {
    this.rootView = rootView;
    this.countryRefreshText = countryRefreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshCountryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with a message naming the argument before any views are added to
    // the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the parent and returns the parent, which is
    // why bind receives parent rather than an inflated layout root.
    inflater.inflate(HomeResources.Layout2.layout_refresh_country, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRefreshCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeResources.Id.country_refresh_text;
      TextView countryRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (countryRefreshText == null) {
        break missingId;
      }

      return new LayoutRefreshCountryBinding(rootView, countryRefreshText);
    }
    // id still holds the ID whose lookup failed, so the message names country_refresh_text by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
