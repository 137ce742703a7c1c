/*
 * Holds the views of dialog_common_bottom_layout under a LinearLayout root. These are a close
 * image, a ScrollView, a save TextView, a title TextView and two LinearLayout containers. inflate
 * creates the tree and hands the root to bind. bind resolves six children by id and returns a
 * binding, or throws with the name of the first id it could not find. Several fields are named
 * differently from their ids, so the lookups in bind are the place to match a field to its view.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.R;

public final class DialogCommonBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout vwContainer;

  @NonNull
  public final LinearLayout vwTitle;

  /**
   * Parameter order matches the field order and the argument order in bind. Adding a view means
   * keeping a field, a parameter and a lookup in step.
   */
  public DialogCommonBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ScrollView contentScrollView, @NonNull TextView done,
      @NonNull TextView titleTv, @NonNull LinearLayout vwContainer,
      @NonNull LinearLayout vwTitle) {
    this.rootView = rootView;
    this.close = close;
    this.contentScrollView = contentScrollView;
    this.done = done;
    this.titleTv = titleTv;
    this.vwContainer = vwContainer;
    this.vwTitle = vwTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives layout params that suit parent and returns
    // the layout root. addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If iv_close is present but sv_content is missing, the
    // message names sv_content, and tv_save and the rest are not checked.
    missingId: {
      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      // The view held as done comes from tv_save, and titleTv comes from tv_title. A missing
      // tv_save is reported under that id, not under the field name.
      id = R.id.tv_save;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vw_container;
      LinearLayout vwContainer = ViewBindings.findChildViewById(rootView, id);
      if (vwContainer == null) {
        break missingId;
      }

      id = R.id.vw_title;
      LinearLayout vwTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogCommonBottomLayoutBinding((LinearLayout) rootView, close, contentScrollView,
          done, titleTv, vwContainer, vwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
