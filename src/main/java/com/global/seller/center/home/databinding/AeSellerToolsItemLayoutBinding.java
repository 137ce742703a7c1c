/*
 * Turns the ae_seller_tools_item_layout layout into typed references to a tool icon, tool name and
 * new icon under a RelativeLayout root. inflate builds the view tree and passes its root to bind.
 * bind finds all three children by ID and passes them to the constructor, or throws naming the
 * first missing ID.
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

public final class AeSellerToolsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolName;

  @NonNull
  public final ImageView newIcon;

  public AeSellerToolsItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView toolIcon, @NonNull TextView toolName, @NonNull ImageView newIcon) {
    this.rootView = rootView;
    this.toolIcon = toolIcon;
    this.toolName = toolName;
    this.newIcon = newIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AeSellerToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays detached and its layout parameters come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AeSellerToolsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to build matching layout parameters. Attaching is done by
    // the step below, which needs a non-null parent when requested.
    View root = inflater.inflate(HomeResources.Layout.ae_seller_tools_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AeSellerToolsItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // id survives the break, so the exception names the first failing lookup. Example: if
    // ae_seller_tool_icon and new_icon are both missing, the first check breaks and only the icon
    // ID is reported.
    missingId: {
      id = HomeResources.Id.ae_seller_tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = HomeResources.Id.ae_seller_tool_name;
      TextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      id = HomeResources.Id.new_icon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      return new AeSellerToolsItemLayoutBinding((RelativeLayout) rootView, toolIcon, toolName,
          newIcon);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
