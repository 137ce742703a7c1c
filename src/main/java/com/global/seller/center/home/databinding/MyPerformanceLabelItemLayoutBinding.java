/*
 * Connects the views of the my_performance_label_item_layout resource to typed fields. inflate
 * builds the view tree and passes its root to bind, which looks up each required child by id and
 * stops at the first one that is missing. The root must be a LinearLayout holding a FrameLayout
 * with id question_mark and a TextView with id title. The constructor only stores the three
 * references it is given.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

public final class MyPerformanceLabelItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout questionMark;

  @NonNull
  public final TextView title;

  public MyPerformanceLabelItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout questionMark, @NonNull TextView title) {
    this.rootView = rootView;
    this.questionMark = questionMark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPerformanceLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPerformanceLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done separately
    // below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.my_performance_label_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPerformanceLabelItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = HomeResources.Id.question_mark;
      FrameLayout questionMark = ViewBindings.findChildViewById(rootView, id);
      if (questionMark == null) {
        break missingId;
      }

      // If question_mark is found but title is not, id already holds title, so the exception names
      // title.
      id = HomeResources.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when both lookups return a view. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new MyPerformanceLabelItemLayoutBinding((LinearLayout) rootView, questionMark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
