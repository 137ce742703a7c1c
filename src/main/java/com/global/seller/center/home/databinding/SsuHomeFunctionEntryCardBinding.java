/*
 * Binds the function entry card layout, collecting its arrow container, background image, card
 * arrow and status, title row, content text, logo and title. The two inflate overloads inflate the
 * layout and hand the root to bind, which checks each child by id in a fixed order and throws
 * naming the first one missing. The root is exposed twice, as root and rootView, both pointing at
 * the same RelativeLayout.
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
import com.global.seller.center.middleware.ui.view.SpannableTextView;

public final class SsuHomeFunctionEntryCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout arrow;

  @NonNull
  public final ImageView dmBgShape;

  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final LinearLayout functionTitle;

  /**
   * Holds the same object as root; bind passes its one cast reference into both constructor slots.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SpannableTextView entryContent;

  @NonNull
  public final ImageView entryLogo;

  @NonNull
  public final TextView entryTitle;

  /**
   * Parameter order matters: root comes first and rootView seventh, and bind fills both with the
   * same view.
   */
  public SsuHomeFunctionEntryCardBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout arrow, @NonNull ImageView dmBgShape, @NonNull ImageView cardArrow,
      @NonNull TextView cardStatus, @NonNull LinearLayout functionTitle,
      @NonNull RelativeLayout rootView, @NonNull SpannableTextView entryContent,
      @NonNull ImageView entryLogo, @NonNull TextView entryTitle) {
    this.root = root;
    this.arrow = arrow;
    this.dmBgShape = dmBgShape;
    this.cardArrow = cardArrow;
    this.cardStatus = cardStatus;
    this.functionTitle = functionTitle;
    this.rootView = rootView;
    this.entryContent = entryContent;
    this.entryLogo = entryLogo;
    this.entryTitle = entryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SsuHomeFunctionEntryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuHomeFunctionEntryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes layout params here; the explicit addView attaches the root
    // when asked and requires a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.ssu_home_function_entry_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsuHomeFunctionEntryCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run arrow, background, card arrow, status, title row, content, logo, title; the
    // first null one sets the id reported.
    missingId: {
      id = HomeResources.Id.arrow;
      RelativeLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = HomeResources.Id.dm_bg_shape;
      ImageView dmBgShape = ViewBindings.findChildViewById(rootView, id);
      if (dmBgShape == null) {
        break missingId;
      }

      id = HomeResources.Id.multi_function_card_arrow;
      ImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = HomeResources.Id.multi_function_card_status;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_function_title;
      LinearLayout functionTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionTitle == null) {
        break missingId;
      }

      // Cast partway through the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the content, logo and title are checked, while a missing earlier
      // child still gives the missing-id exception first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = HomeResources.Id.ssu_home_function_entry_content;
      SpannableTextView entryContent = ViewBindings.findChildViewById(rootView, id);
      if (entryContent == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_function_entry_logo;
      ImageView entryLogo = ViewBindings.findChildViewById(rootView, id);
      if (entryLogo == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_function_entry_title;
      TextView entryTitle = ViewBindings.findChildViewById(rootView, id);
      if (entryTitle == null) {
        break missingId;
      }

      // Each reference passed here is non-null, since any null lookup broke out of the block
      // before reaching this call.
      return new SsuHomeFunctionEntryCardBinding(rootView_, arrow, dmBgShape,
          cardArrow, cardStatus, functionTitle, rootView_, entryContent, entryLogo, entryTitle);
    }
    // Example: if all five views before the cast exist but the logo does not, id holds the logo id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
