/*
 * Wraps the home header layout: a LinearLayout root holding logo, notice and scan icons and a
 * profile container frame. bind resolves the four children by ID and stores them together with the
 * root; inflate builds the layout first and hands its root to bind. Both rootView and contentRoot
 * end up referencing the same root object.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class LayoutSsuHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView homeHeaderLogo;

  @NonNull
  public final ImageView homeHeaderNotice;

  @NonNull
  public final ImageView homeHeaderScan;

  @NonNull
  public final FrameLayout ssuHomeHeaderProfileContainer;

  @NonNull
  public final LinearLayout contentRoot;

  public LayoutSsuHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeHeaderLogo,
      @NonNull ImageView homeHeaderNotice, @NonNull ImageView homeHeaderScan,
      @NonNull FrameLayout ssuHomeHeaderProfileContainer, @NonNull LinearLayout contentRoot) {
    this.rootView = rootView;
    this.homeHeaderLogo = homeHeaderLogo;
    this.homeHeaderNotice = homeHeaderNotice;
    this.homeHeaderScan = homeHeaderScan;
    this.ssuHomeHeaderProfileContainer = ssuHomeHeaderProfileContainer;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSsuHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSsuHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent only for layout params, and attaching happens
    // afterwards. The returned binding is therefore always rooted at the inflated header, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.layout_ssu_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSsuHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the missing view's ID, and later lookups are
    // skipped. For example, a missing scan icon leaves id at home_header_scan, and the message
    // names that resource.
    missingId: {
      id = HomeResources.Id.home_header_logo;
      ImageView homeHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLogo == null) {
        break missingId;
      }

      id = HomeResources.Id.home_header_notice;
      ImageView homeHeaderNotice = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderNotice == null) {
        break missingId;
      }

      id = HomeResources.Id.home_header_scan;
      ImageView homeHeaderScan = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderScan == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_header_profile_container;
      FrameLayout ssuHomeHeaderProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssuHomeHeaderProfileContainer == null) {
        break missingId;
      }

      // The root layout is also exposed as its own view field.
      LinearLayout contentRoot = (LinearLayout) rootView;

      // contentRoot is passed twice, as rootView and as contentRoot, so changes through either
      // field affect the same view. The cast before it throws ClassCastException if the root is
      // not a LinearLayout, but only after all four lookups succeed.
      return new LayoutSsuHomeHeaderBinding(contentRoot, homeHeaderLogo, homeHeaderNotice,
          homeHeaderScan, ssuHomeHeaderProfileContainer, contentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
