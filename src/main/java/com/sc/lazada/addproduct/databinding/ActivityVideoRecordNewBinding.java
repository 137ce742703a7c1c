/*
 * Binds the activity_video_record_new layout, with its title bar, preview image, description text,
 * progress bar and message area, to typed final fields on a LinearLayout root. inflate creates the
 * tree and hands it to bind. bind finds the six required children by id in order and either
 * constructs the binding or throws for the first absent one.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityVideoRecordNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout compressionMsg;

  @NonNull
  public final TextView picDescription;

  @NonNull
  public final LinearLayout pictureLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * TitleBar comes from a shared UI package. The view with id title_bar must be that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView videoImageView;

  public ActivityVideoRecordNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout compressionMsg, @NonNull TextView picDescription,
      @NonNull LinearLayout pictureLayout, @NonNull ProgressBar progressBar,
      @NonNull TitleBar titleBar, @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.compressionMsg = compressionMsg;
    this.picDescription = picDescription;
    this.pictureLayout = pictureLayout;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_video_record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only views below rootView are searched, and rootView must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static ActivityVideoRecordNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.compressionMsg;
      LinearLayout compressionMsg = ViewBindings.findChildViewById(rootView, id);
      if (compressionMsg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.pic_description;
      TextView picDescription = ViewBindings.findChildViewById(rootView, id);
      if (picDescription == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.picture_layout;
      LinearLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if title_bar is absent but the four views before it exist, the break leaves id at
      // title_bar, and videoImageView is not looked up.
      id = AddProductResources.IdRes.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view. The cast is the last check, so a
      // wrong root type is reported only after all six views are found.
      return new ActivityVideoRecordNewBinding((LinearLayout) rootView, compressionMsg,
          picDescription, pictureLayout, progressBar, titleBar, videoImageView);
    }
    // getResourceName expands id to its full resource name for the message and throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
