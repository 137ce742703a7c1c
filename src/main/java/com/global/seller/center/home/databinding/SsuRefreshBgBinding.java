/*
 * Binds the views of the ssu_refresh_bg layout: five SsuRefreshPoint views, five SsuRefreshText
 * views and a background image, after they have been inflated into a caller-supplied parent. The
 * layout is inflated straight into parent, and the binding's root is parent itself, so getRoot
 * returns the container rather than a view created here. bind checks the eleven children in order,
 * the five points, then the five texts, then the image, and throws on the first absent one.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.refresh.SsuRefreshPoint;
import com.global.seller.center.home.widgets.refresh.SsuRefreshText;

public final class SsuRefreshBgBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when built through inflate this is the parent container.
   */
  @NonNull
  public final View rootView;

  /**
   * inCont1 to inCont5 come from refresh_point_1 to refresh_point_5 in the same numeric order.
   */
  @NonNull
  public final SsuRefreshPoint inCont1;

  @NonNull
  public final SsuRefreshPoint inCont2;

  @NonNull
  public final SsuRefreshPoint inCont3;

  @NonNull
  public final SsuRefreshPoint inCont4;

  @NonNull
  public final SsuRefreshPoint inCont5;

  /**
   * inTex1 to inTex5 come from refresh_text_1 to refresh_text_5 in the same numeric order.
   */
  @NonNull
  public final SsuRefreshText inTex1;

  @NonNull
  public final SsuRefreshText inTex2;

  @NonNull
  public final SsuRefreshText inTex3;

  @NonNull
  public final SsuRefreshText inTex4;

  @NonNull
  public final SsuRefreshText inTex5;

  @NonNull
  public final ImageView ssuHomeRefreshBgImg;

  /**
   * Stores the twelve views without checks; bind supplies them only after each lookup has
   * succeeded.
   */
  public SsuRefreshBgBinding(@NonNull View rootView, @NonNull SsuRefreshPoint inCont1,
      @NonNull SsuRefreshPoint inCont2, @NonNull SsuRefreshPoint inCont3,
      @NonNull SsuRefreshPoint inCont4, @NonNull SsuRefreshPoint inCont5,
      @NonNull SsuRefreshText inTex1, @NonNull SsuRefreshText inTex2,
      @NonNull SsuRefreshText inTex3, @NonNull SsuRefreshText inTex4,
      @NonNull SsuRefreshText inTex5, @NonNull ImageView ssuHomeRefreshBgImg) {
    this.rootView = rootView;
    this.inCont1 = inCont1;
    this.inCont2 = inCont2;
    this.inCont3 = inCont3;
    this.inCont4 = inCont4;
    this.inCont5 = inCont5;
    this.inTex1 = inTex1;
    this.inTex2 = inTex2;
    this.inTex3 = inTex3;
    this.inTex4 = inTex4;
    this.inTex5 = inTex5;
    this.ssuHomeRefreshBgImg = ssuHomeRefreshBgImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists. A null parent is rejected with a NullPointerException
   * whose message is parent, before any inflation happens.
   */
  @NonNull
  public static SsuRefreshBgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is run against
    // parent rather than against a standalone inflated view.
    inflater.inflate(HomeResources.Layout2.ssu_refresh_bg, parent);
    return bind(parent);
  }

  @NonNull
  public static SsuRefreshBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress; for example, if all five points are found but
    // refresh_text_1 is not, the message names refresh_text_1.
    missingId: {
      id = HomeResources.Id.refresh_point_1;
      SsuRefreshPoint inCont1 = ViewBindings.findChildViewById(rootView, id);
      if (inCont1 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_point_2;
      SsuRefreshPoint inCont2 = ViewBindings.findChildViewById(rootView, id);
      if (inCont2 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_point_3;
      SsuRefreshPoint inCont3 = ViewBindings.findChildViewById(rootView, id);
      if (inCont3 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_point_4;
      SsuRefreshPoint inCont4 = ViewBindings.findChildViewById(rootView, id);
      if (inCont4 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_point_5;
      SsuRefreshPoint inCont5 = ViewBindings.findChildViewById(rootView, id);
      if (inCont5 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_text_1;
      SsuRefreshText inTex1 = ViewBindings.findChildViewById(rootView, id);
      if (inTex1 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_text_2;
      SsuRefreshText inTex2 = ViewBindings.findChildViewById(rootView, id);
      if (inTex2 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_text_3;
      SsuRefreshText inTex3 = ViewBindings.findChildViewById(rootView, id);
      if (inTex3 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_text_4;
      SsuRefreshText inTex4 = ViewBindings.findChildViewById(rootView, id);
      if (inTex4 == null) {
        break missingId;
      }

      id = HomeResources.Id.refresh_text_5;
      SsuRefreshText inTex5 = ViewBindings.findChildViewById(rootView, id);
      if (inTex5 == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_refresh_bg_img;
      ImageView ssuHomeRefreshBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeRefreshBgImg == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any container type is accepted as
      // the root.
      return new SsuRefreshBgBinding(rootView, inCont1, inCont2, inCont3, inCont4, inCont5, inTex1,
          inTex2, inTex3, inTex4, inTex5, ssuHomeRefreshBgImg);
    }
    // Turns the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
