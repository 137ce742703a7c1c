/*
 * Binds the activity_video_record layout, with its capture, camera-switch, flash and quality
 * controls, preview container, recording indicator and Chronometer, to typed final fields on a
 * RelativeLayout root. Both inflate methods create the tree and pass its root to bind. bind looks
 * up nine children by id in a fixed order, returns a binding when all are present, and otherwise
 * throws a NullPointerException that names the first absent id.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonCapture;

  @NonNull
  public final ImageView buttonChangeCamera;

  @NonNull
  public final ImageView buttonFlash;

  /**
   * Unlike the other controls, this one is a Button, so the view with this id in the layout must
   * be a Button or subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button buttonQuality;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * cameraPreview is a LinearLayout container rather than a SurfaceView, so any preview surface
   * must be a view placed inside it.
   */
  @NonNull
  public final LinearLayout cameraPreview;

  @NonNull
  public final ImageView chronoRecordingImage;

  @NonNull
  public final ListView listOfQualities;

  /**
   * A Chronometer, so the view with this id must be one for the lookup in bind to assign without a
   * ClassCastException.
   */
  @NonNull
  public final Chronometer textChrono;

  public ActivityVideoRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonCapture, @NonNull ImageView buttonChangeCamera,
      @NonNull ImageView buttonFlash, @NonNull Button buttonQuality,
      @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout cameraPreview,
      @NonNull ImageView chronoRecordingImage, @NonNull ListView listOfQualities,
      @NonNull Chronometer textChrono) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.buttonChangeCamera = buttonChangeCamera;
    this.buttonFlash = buttonFlash;
    this.buttonQuality = buttonQuality;
    this.buttonsLayout = buttonsLayout;
    this.cameraPreview = cameraPreview;
    this.chronoRecordingImage = chronoRecordingImage;
    this.listOfQualities = listOfQualities;
    this.textChrono = textChrono;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than parent. When attachToParent
    // is true, the code adds it below, which needs a non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched below rootView only. The root itself must be a RelativeLayout, or the
   * cast when constructing fails after the lookups.
   */
  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.button_capture;
      ImageView buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      // The ids are used exactly as declared in AddProductResources, with mixed naming styles. A
      // renamed id in the layout must be matched here, or bind throws for it.
      id = AddProductResources.IdRes.button_ChangeCamera;
      ImageView buttonChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCamera == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.buttonFlash;
      ImageView buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.buttonQuality;
      Button buttonQuality = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuality == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.camera_preview;
      LinearLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.chronoRecordingImage;
      ImageView chronoRecordingImage = ViewBindings.findChildViewById(rootView, id);
      if (chronoRecordingImage == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.listOfQualities;
      ListView listOfQualities = ViewBindings.findChildViewById(rootView, id);
      if (listOfQualities == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.textChrono;
      Chronometer textChrono = ViewBindings.findChildViewById(rootView, id);
      if (textChrono == null) {
        break missingId;
      }

      // This is reached only when all nine views were found, and the root is cast to
      // RelativeLayout only now.
      return new ActivityVideoRecordBinding((RelativeLayout) rootView, buttonCapture,
          buttonChangeCamera, buttonFlash, buttonQuality, buttonsLayout, cameraPreview,
          chronoRecordingImage, listOfQualities, textChrono);
    }
    // If textChrono alone is absent, id holds textChrono here. The message names it after the
    // eight earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
