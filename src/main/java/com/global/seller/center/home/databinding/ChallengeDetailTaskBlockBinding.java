/*
 * Gives typed access to a task block: a LinearLayout root holding two ImageViews and three
 * TextViews. The two inflate overloads inflate the task block layout and pass the root to bind.
 * bind resolves the five children by id in the order go_btn, task_description,
 * task_finish_indicator, task_text, task_title. If any lookup returns null, bind stops at once and
 * throws a NullPointerException naming that id, so a layout missing several views reports only the
 * first of them in this order. On success the root is cast to LinearLayout, and all six references
 * are fixed in the final fields.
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

public final class ChallengeDetailTaskBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView goBtn;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final ImageView taskFinishIndicator;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView taskTitle;

  public ChallengeDetailTaskBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goBtn, @NonNull TextView taskDescription,
      @NonNull ImageView taskFinishIndicator, @NonNull TextView taskText,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.goBtn = goBtn;
    this.taskDescription = taskDescription;
    this.taskFinishIndicator = taskFinishIndicator;
    this.taskText = taskText;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDetailTaskBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDetailTaskBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; the parent still shapes the
    // layout params, and attachToParent true without a parent fails at addView.
    View root = inflater.inflate(HomeResources.layout.challenge_detail_task_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDetailTaskBlockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // The labelled block lets each failed lookup break straight to the throw below, skipping the
    // constructor call.
    missingId: {
      id = HomeResources.id.go_btn;
      ImageView goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = HomeResources.id.task_description;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = HomeResources.id.task_finish_indicator;
      ImageView taskFinishIndicator = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishIndicator == null) {
        break missingId;
      }

      id = HomeResources.id.task_text;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = HomeResources.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      return new ChallengeDetailTaskBlockBinding((LinearLayout) rootView, goBtn, taskDescription,
          taskFinishIndicator, taskText, taskTitle);
    }
    // For example, a missing task_title gives a message ending in its full resource name in
    // package:id/task_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
