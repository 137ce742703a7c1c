/*
 * Binds the onboarding_tasks_widget_layout tree. The LinearLayout root must hold description,
 * image, status_msg and title. inflate creates the views, and bind looks up those four children in
 * that order. Each miss ends the lookup with an exception naming the id being searched. The
 * binding is constructed only when every child is present, and it exposes them as public final
 * fields.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class OnboardingTasksWidgetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView statusMsg;

  @NonNull
  public final TextView title;

  public OnboardingTasksWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView statusMsg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.statusMsg = statusMsg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTasksWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so placing the root in a container is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTasksWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens separately and requires a
    // non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.onboarding_tasks_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTasksWidgetLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = HomeResources.Id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // image is bound as an ImageView. A view of another class under that id throws
      // ClassCastException at this assignment.
      id = HomeResources.Id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = HomeResources.Id.status_msg;
      TextView statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      // If description, image and status_msg are all found but title is missing, id holds title
      // and that name is reported.
      id = HomeResources.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. A non-LinearLayout root fails at
      // this cast.
      return new OnboardingTasksWidgetLayoutBinding((LinearLayout) rootView, description, image,
          statusMsg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
