/*
 * Turns the advisor_product_search layout into typed references to its input text and search icon
 * under a RelativeLayout root. inflate builds the tree and passes its root to bind, which finds
 * both required children by ID. If either child is absent, bind throws instead of returning.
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

public final class AdvisorProductSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final ImageView searchIcon;

  public AdvisorProductSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView inputText,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching is done separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(HomeResources.Layout.advisor_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorProductSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The input is checked before the icon. Example: if both are missing, id stays at
    // advisor_product_input and only that ID is reported.
    missingId: {
      id = HomeResources.Id.advisor_product_input;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = HomeResources.Id.advisor_product_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new AdvisorProductSearchBinding((RelativeLayout) rootView, inputText, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
