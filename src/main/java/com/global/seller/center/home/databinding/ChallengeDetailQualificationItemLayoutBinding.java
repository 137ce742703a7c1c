/*
 * Holds typed references to the views of one qualification row: a LinearLayout root with two
 * TextViews and an ImageView. Callers either inflate the row layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by resource id in a fixed order and builds the binding only when all three
 * are found; otherwise it throws, naming the first id that is missing. The fields are final and
 * set once in the constructor, so a binding always points at the same view tree.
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

public final class ChallengeDetailQualificationItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView qualificationActionRequirement;

  @NonNull
  public final ImageView qualificationIcon;

  @NonNull
  public final TextView qualificationName;

  public ChallengeDetailQualificationItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qualificationActionRequirement, @NonNull ImageView qualificationIcon,
      @NonNull TextView qualificationName) {
    this.rootView = rootView;
    this.qualificationActionRequirement = qualificationActionRequirement;
    this.qualificationIcon = qualificationIcon;
    this.qualificationName = qualificationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailQualificationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailQualificationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below; attachToParent true therefore needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(HomeResources.layout.challenge_detail_qualification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailQualificationItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = HomeResources.id.qualification_action_requirement;
      TextView qualificationActionRequirement = ViewBindings.findChildViewById(rootView, id);
      if (qualificationActionRequirement == null) {
        break missingId;
      }

      id = HomeResources.id.qualification_icon;
      ImageView qualificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualificationIcon == null) {
        break missingId;
      }

      id = HomeResources.id.qualification_name;
      TextView qualificationName = ViewBindings.findChildViewById(rootView, id);
      if (qualificationName == null) {
        break missingId;
      }

      return new ChallengeDetailQualificationItemLayoutBinding((LinearLayout) rootView,
          qualificationActionRequirement, qualificationIcon, qualificationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
