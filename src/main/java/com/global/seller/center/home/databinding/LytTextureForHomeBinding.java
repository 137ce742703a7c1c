/*
 * Binds the texture editing layout, whose RelativeLayout root holds frame containers, LinearLayout
 * rows, a materials list, a palette, a sticker layout, a source image and three texts. inflate
 * turns the layout resource into a tree and passes it to bind. bind resolves the fifteen children
 * by id, one after another, and the first miss jumps to a shared throw that names that resource.
 * The constructor receives the root plus the fifteen views and keeps each in a final field that
 * callers use instead of searching by id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.sticker.PaletteView;
import com.global.seller.center.home.sticker.StickerViewLayout;

public final class LytTextureForHomeBinding implements ViewBinding {
  /**
   * Root of the texture tree and the result of getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerMaterials;

  @NonNull
  public final FrameLayout containerPen;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llPen;

  @NonNull
  public final LinearLayout llPenSize;

  @NonNull
  public final LinearLayout llTexture;

  @NonNull
  public final ListView lvMaterials;

  @NonNull
  public final PaletteView palette;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final StickerViewLayout stickerLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvShare;

  /**
   * Only stores the views it is given; use bind or inflate to get a holder whose children have
   * been checked for presence.
   */
  public LytTextureForHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerMaterials, @NonNull FrameLayout containerPen,
      @NonNull ImageView ivNew, @NonNull LinearLayout llOperate, @NonNull LinearLayout llPen,
      @NonNull LinearLayout llPenSize, @NonNull LinearLayout llTexture,
      @NonNull ListView lvMaterials, @NonNull PaletteView palette, @NonNull ImageView sourceImage,
      @NonNull StickerViewLayout stickerLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvHint, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.container = container;
    this.containerMaterials = containerMaterials;
    this.containerPen = containerPen;
    this.ivNew = ivNew;
    this.llOperate = llOperate;
    this.llPen = llPen;
    this.llPenSize = llPenSize;
    this.llTexture = llTexture;
    this.lvMaterials = lvMaterials;
    this.palette = palette;
    this.sourceImage = sourceImage;
    this.stickerLayout = stickerLayout;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytTextureForHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Tree built with no parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytTextureForHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root takes its layout params from it; the root is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.lyt_texture_for_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytTextureForHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // All fifteen lookups share this block, and a failed one skips the remaining lookups and the
    // return.
    missingId: {
      // findChildViewById searches below rootView and returns null when nothing matches, which is
      // why each result is tested before use.
      id = HomeResources.Id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = HomeResources.Id.container_materials;
      FrameLayout containerMaterials = ViewBindings.findChildViewById(rootView, id);
      if (containerMaterials == null) {
        break missingId;
      }

      id = HomeResources.Id.container_pen;
      FrameLayout containerPen = ViewBindings.findChildViewById(rootView, id);
      if (containerPen == null) {
        break missingId;
      }

      id = HomeResources.Id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = HomeResources.Id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = HomeResources.Id.ll_pen;
      LinearLayout llPen = ViewBindings.findChildViewById(rootView, id);
      if (llPen == null) {
        break missingId;
      }

      id = HomeResources.Id.ll_pen_size;
      LinearLayout llPenSize = ViewBindings.findChildViewById(rootView, id);
      if (llPenSize == null) {
        break missingId;
      }

      id = HomeResources.Id.ll_texture;
      LinearLayout llTexture = ViewBindings.findChildViewById(rootView, id);
      if (llTexture == null) {
        break missingId;
      }

      id = HomeResources.Id.lv_materials;
      ListView lvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (lvMaterials == null) {
        break missingId;
      }

      id = HomeResources.Id.palette;
      PaletteView palette = ViewBindings.findChildViewById(rootView, id);
      if (palette == null) {
        break missingId;
      }

      // The resource id is src, but the view is stored as sourceImage, so a search for the field
      // name will not find the id.
      id = HomeResources.Id.src;
      ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      id = HomeResources.Id.sticker_layout;
      StickerViewLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = HomeResources.Id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast last, so a root missing any child reports that child's id before its type
      // is checked.
      return new LytTextureForHomeBinding((RelativeLayout) rootView, container, containerMaterials,
          containerPen, ivNew, llOperate, llPen, llPenSize, llTexture, lvMaterials, palette,
          sourceImage, stickerLayout, tvCancel, tvHint, tvShare);
    }
    // If tv_cancel and tv_share are both missing, the message names tv_cancel, because the lookups
    // stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
