/*
 * Binds the ssu_refresh_point layout, three plain views found by the center, inner and out ids,
 * after inflating it directly into a caller-supplied parent. As in SsuRefreshBgBinding, the root
 * kept by the binding is parent itself. bind fails with a NullPointerException naming the first of
 * the three ids that cannot be found.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class SsuRefreshPointBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View ssuRefreshPointCenter;

  @NonNull
  public final View ssuRefreshPointInner;

  @NonNull
  public final View ssuRefreshPointOut;

  public SsuRefreshPointBinding(@NonNull View rootView, @NonNull View ssuRefreshPointCenter,
      @NonNull View ssuRefreshPointInner, @NonNull View ssuRefreshPointOut) {
    this.rootView = rootView;
    this.ssuRefreshPointCenter = ssuRefreshPointCenter;
    this.ssuRefreshPointInner = ssuRefreshPointInner;
    this.ssuRefreshPointOut = ssuRefreshPointOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SsuRefreshPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent by this call, and bind then searches parent for
    // them.
    inflater.inflate(HomeResources.Layout2.ssu_refresh_point, parent);
    return bind(parent);
  }

  @NonNull
  public static SsuRefreshPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run center, inner, out; the first null result stops the sequence with id left on
    // that view's id.
    missingId: {
      id = HomeResources.Id.ssu_refresh_point_center;
      View ssuRefreshPointCenter = ViewBindings.findChildViewById(rootView, id);
      if (ssuRefreshPointCenter == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_refresh_point_inner;
      View ssuRefreshPointInner = ViewBindings.findChildViewById(rootView, id);
      if (ssuRefreshPointInner == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_refresh_point_out;
      View ssuRefreshPointOut = ViewBindings.findChildViewById(rootView, id);
      if (ssuRefreshPointOut == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type passed as parent is accepted.
      return new SsuRefreshPointBinding(rootView, ssuRefreshPointCenter, ssuRefreshPointInner,
          ssuRefreshPointOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
