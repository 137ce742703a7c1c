/*
 * Binds the challenge countdown timer layout: four TextViews for day, hour, minute and second
 * under a LinearLayout root. inflate creates the tree without attaching it, optionally adds it to
 * the parent, then calls bind. bind looks the children up in the order day, hour, minute, second
 * and either returns the holder or throws, naming the first missing child.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class ChallengeCountdownTimerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  public ChallengeCountdownTimerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView hour, @NonNull TextView minute, @NonNull TextView second) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeCountdownTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeCountdownTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout parameters
    // without attaching twice. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(HomeResources.Layout2.challenge_countdown_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeCountdownTimerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup keeps it pointing at the current child, which is what the
    // code after this block reports on a break.
    missingId: {
      id = HomeResources.Id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = HomeResources.Id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = HomeResources.Id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = HomeResources.Id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four children are found, so a different
      // root type fails with ClassCastException instead.
      return new ChallengeCountdownTimerLayoutBinding((LinearLayout) rootView, day, hour, minute,
          second);
    }
    // For example, if day is found but hour is missing, id still holds HomeResources.Id.hour, and
    // its resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
