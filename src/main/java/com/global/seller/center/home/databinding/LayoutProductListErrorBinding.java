/*
 * Binds an error-state layout with a RelativeLayout root, a content TextView, a retry TextView and
 * a tip ImageView, each found under an advisor_error_view_ id. Inflation from
 * layout_product_list_error always ends in bind. bind yields a binding only when all three
 * children exist; otherwise it throws, naming the first missing one.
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

public final class LayoutProductListErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView retry;

  @NonNull
  public final ImageView tip;

  public LayoutProductListErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView retry, @NonNull ImageView tip) {
    this.rootView = rootView;
    this.content = content;
    this.retry = retry;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root, which bind needs; a non-null
    // parent still sets the root's layout params.
    View root = inflater.inflate(HomeResources.Layout.layout_product_list_error, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked in the order content, retry, tip; that order decides which id the error names when
      // several are absent.
      id = HomeResources.Id.advisor_error_view_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_error_view_retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_error_view_tip;
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new LayoutProductListErrorBinding((RelativeLayout) rootView, content, retry, tip);
    }
    // id is left at the lookup that failed, because each break happens right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
