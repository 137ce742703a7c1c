/*
 * Wraps a card layout with a CardView root that holds an icon image and title and description
 * texts, and exposes each as a field. inflate builds the tree and passes it to bind, which looks
 * up the three children in the order description, icon, title. It throws a NullPointerException
 * naming the first one that is missing, so an instance never holds a null view.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsPageAutoTopDescBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  public AdsPageAutoTopDescBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView descText, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsPageAutoTopDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsPageAutoTopDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself rather than the parent; the parent only
    // supplies layout params before addView attaches it.
    View root = inflater.inflate(R.layout.ads_page_auto_top_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsPageAutoTopDescBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID of the lookup that failed, and the code after the block
    // reports that ID.
    missingId: {
      id = R.id.desc_tv;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The result is assigned to an AppCompatImageView local, so a view with this ID of an
      // unrelated type fails with ClassCastException rather than returning null.
      id = R.id.icon_img;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView, or the cast throws.
      return new AdsPageAutoTopDescBinding((CardView) rootView, descText, icon, titleText);
    }
    // Converts the failing ID to its resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
