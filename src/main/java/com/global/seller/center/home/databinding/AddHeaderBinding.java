/*
 * Binds the add_header layout, a FrameLayout root with one required TextView. inflate builds the
 * tree and calls bind. bind returns a binding only if the add_header_title view is found below the
 * root and otherwise throws a NullPointerException naming that id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class AddHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addHeaderTitle;

  /**
   * Stores both references as given; bind is what ensures the title exists.
   */
  public AddHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView addHeaderTitle) {
    this.rootView = rootView;
    this.addHeaderTitle = addHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only; the addView call attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(HomeResources.Layout2.add_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the single failure path shared with the other bindings: a null
    // lookup breaks out with id still set.
    missingId: {
      id = HomeResources.Id.add_header_title;
      // The title must be a descendant of the root; findChildViewById does not match the root
      // itself.
      TextView addHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (addHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new AddHeaderBinding((FrameLayout) rootView, addHeaderTitle);
    }
    // Only reached when the title was not found; its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
