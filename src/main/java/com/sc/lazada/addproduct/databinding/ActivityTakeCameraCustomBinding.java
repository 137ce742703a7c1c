/*
 * Binds the activity_take_camera_custom layout to typed, final view fields. inflate builds the
 * view tree, optionally attaches it to a parent, and passes the root to bind. bind finds each
 * required child by id in a fixed order. If all are found, it hands them and the root to the
 * constructor. Otherwise it throws a NullPointerException naming the first id it could not find.
 * bind can also be called on its own for a tree that was inflated elsewhere.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * The fields are set once in the constructor and never change. An instance therefore always
 * describes exactly one inflated tree, and a fresh inflation needs a fresh binding.
 */
public final class ActivityTakeCameraCustomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomActionLayout;

  @NonNull
  public final ImageView cameraScaleButton;

  @NonNull
  public final RelativeLayout topActionLayout;

  @NonNull
  public final TextView customCameraDone;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final TextView previewImageNumText;

  /**
   * This is the same object as rootView. bind casts the root itself to RelativeLayout for this
   * field instead of looking it up by id, so both fields point at one view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView takeButton;

  @NonNull
  public final SurfaceView takeCamera;

  @NonNull
  public final ImageView takePhotoExampleImg;

  @NonNull
  public final RelativeLayout takePhotoExampleLayout;

  @NonNull
  public final TextView takePhotoExampleTitle;

  @NonNull
  public final RecyclerView takePreviewList;

  public ActivityTakeCameraCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomActionLayout, @NonNull ImageView cameraScaleButton,
      @NonNull RelativeLayout topActionLayout, @NonNull TextView customCameraDone,
      @NonNull ImageView flashButton, @NonNull TextView previewImageNumText,
      @NonNull RelativeLayout rootContainer, @NonNull ImageView takeButton,
      @NonNull SurfaceView takeCamera, @NonNull ImageView takePhotoExampleImg,
      @NonNull RelativeLayout takePhotoExampleLayout, @NonNull TextView takePhotoExampleTitle,
      @NonNull RecyclerView takePreviewList) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.cameraScaleButton = cameraScaleButton;
    this.topActionLayout = topActionLayout;
    this.customCameraDone = customCameraDone;
    this.flashButton = flashButton;
    this.previewImageNumText = previewImageNumText;
    this.rootContainer = rootContainer;
    this.takeButton = takeButton;
    this.takeCamera = takeCamera;
    this.takePhotoExampleImg = takePhotoExampleImg;
    this.takePhotoExampleLayout = takePhotoExampleLayout;
    this.takePhotoExampleTitle = takePhotoExampleTitle;
    this.takePreviewList = takePreviewList;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the typed root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityTakeCameraCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView
   * when the flag is true.
   */
  @NonNull
  public static ActivityTakeCameraCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies the layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_take_camera_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated tree, such as one from the inflate methods. findChildViewById looks
   * only below rootView, so every required view must be a descendant of the root, not the root
   * itself.
   */
  @NonNull
  public static ActivityTakeCameraCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AddProductResources.IdRes.camera_bottom_action_layout;
      LinearLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.camera_scale_bt;
      ImageView cameraScaleButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraScaleButton == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.camera_top_action_layout;
      RelativeLayout topActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topActionLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.custom_camera_done;
      TextView customCameraDone = ViewBindings.findChildViewById(rootView, id);
      if (customCameraDone == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.custom_camera_flash;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.preview_img_num_tv;
      TextView previewImageNumText = ViewBindings.findChildViewById(rootView, id);
      if (previewImageNumText == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here once the six earlier views are found, and the later lookups never
      // run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // Example: if every earlier view exists but take_button does not, the break below leaves id
      // equal to take_button, and the remaining four lookups are skipped.
      id = AddProductResources.IdRes.take_button;
      ImageView takeButton = ViewBindings.findChildViewById(rootView, id);
      if (takeButton == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.take_camera;
      SurfaceView takeCamera = ViewBindings.findChildViewById(rootView, id);
      if (takeCamera == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.take_photo_example_img;
      ImageView takePhotoExampleImg = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoExampleImg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.take_photo_example_layout;
      RelativeLayout takePhotoExampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoExampleLayout == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.take_photo_example_title;
      TextView takePhotoExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoExampleTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.take_preview_list;
      RecyclerView takePreviewList = ViewBindings.findChildViewById(rootView, id);
      if (takePreviewList == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. rootView is cast again for the
      // rootView field, so it is the same object as rootContainer.
      return new ActivityTakeCameraCustomBinding((RelativeLayout) rootView, bottomActionLayout,
          cameraScaleButton, topActionLayout, customCameraDone, flashButton, previewImageNumText,
          rootContainer, takeButton, takeCamera, takePhotoExampleImg, takePhotoExampleLayout,
          takePhotoExampleTitle, takePreviewList);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. For an id unknown to these resources it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
