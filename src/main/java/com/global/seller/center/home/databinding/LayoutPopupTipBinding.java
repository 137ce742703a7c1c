/*
 * Binds a popup tip layout: a RelativeLayout root with a close ImageView, a content TextView, a
 * title LinearLayout and a title TextView. Both inflate overloads end in bind. bind resolves the
 * four children by their tip_window_ ids in a fixed order and builds the binding only once each
 * one is found. A missing child stops the lookups at that point and raises a NullPointerException
 * carrying its resource name.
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

public final class LayoutPopupTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView content;

  /**
   * titleLayout and titleText are separate fields, found under tip_window_title_layout and
   * tip_window_title_tv respectively.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  public LayoutPopupTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView content, @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root rather than
    // the parent, which bind relies on; the parent only contributes layout params here.
    View root = inflater.inflate(HomeResources.Layout.layout_popup_tip, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // tip_window_close is checked first, so it is the id reported if every child is missing.
      id = HomeResources.Id.tip_window_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = HomeResources.Id.tip_window_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = HomeResources.Id.tip_window_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.tip_window_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new LayoutPopupTipBinding((RelativeLayout) rootView, closeButton, content, titleLayout,
          titleText);
    }
    // Reached only by a break, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
