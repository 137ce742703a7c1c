/*
 * Holds typed references to the rich text editing screen's views: the LinearLayout root, a
 * RichEditor, a GravityLeftTitleBar and the formatting controls. Those controls are image buttons
 * for alignment, bold, italic, underline, lists and image insertion, four heading TextViews, and a
 * horizontal scroll container. The inflate methods inflate the layout resource and hand the root
 * to bind, which resolves all 16 child IDs in order and throws a NullPointerException naming the
 * first absent one. Only a full set of views reaches the constructor, and every field is final.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.GravityLeftTitleBar;
import com.sc.lazada.addproduct.AddProductResources.IdRes;
import com.sc.lazada.addproduct.AddProductResources.LayoutRes;
import com.sc.lazada.addproduct.richeditor.RichEditor;

/**
 * Used through the ViewBinding interface like the preview binding, with getRoot giving the
 * LinearLayout root.
 */
public final class ActivityRichEditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBold;

  /**
   * The only scroll container held here; the other action fields are single buttons or text views,
   * each with its own required ID.
   */
  @NonNull
  public final HorizontalScrollView actionContainer;

  /**
   * The four heading controls are TextViews, not ImageButtons, so a layout that turns one into an
   * ImageButton fails in bind with a ClassCastException.
   */
  @NonNull
  public final TextView actionHeading1;

  @NonNull
  public final TextView actionHeading2;

  @NonNull
  public final TextView actionHeading3;

  @NonNull
  public final TextView actionHeading4;

  @NonNull
  public final ImageButton actionInsertBullets;

  @NonNull
  public final ImageButton actionInsertImage;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionUnderline;

  /**
   * The editing surface, of the same RichEditor type the preview binding uses to show description
   * and highlights.
   */
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final GravityLeftTitleBar titleBar;

  public ActivityRichEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionAlignCenter, @NonNull ImageButton actionAlignLeft,
      @NonNull ImageButton actionAlignRight, @NonNull ImageButton actionBold,
      @NonNull HorizontalScrollView actionContainer, @NonNull TextView actionHeading1,
      @NonNull TextView actionHeading2, @NonNull TextView actionHeading3,
      @NonNull TextView actionHeading4, @NonNull ImageButton actionInsertBullets,
      @NonNull ImageButton actionInsertImage, @NonNull ImageButton actionInsertNumbers,
      @NonNull ImageButton actionItalic, @NonNull ImageButton actionUnderline,
      @NonNull RichEditor editor, @NonNull GravityLeftTitleBar titleBar) {
    this.rootView = rootView;
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBold = actionBold;
    this.actionContainer = actionContainer;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertImage = actionInsertImage;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionUnderline = actionUnderline;
    this.editor = editor;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout's own root rather than the
    // parent. That matters because bind casts the root to LinearLayout. Attaching, which requires
    // a non-null parent, is done just below.
    View root = inflater.inflate(LayoutRes.activity_rich_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichEditorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is updated before each lookup, so after a break it still holds the failing ID. For
    // example, if only editor is absent, the first ten checks pass and the message names editor.
    missingId: {
      id = IdRes.action_align_center;
      ImageButton actionAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignCenter == null) {
        break missingId;
      }

      id = IdRes.action_align_left;
      ImageButton actionAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignLeft == null) {
        break missingId;
      }

      id = IdRes.action_align_right;
      ImageButton actionAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignRight == null) {
        break missingId;
      }

      id = IdRes.action_bold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = IdRes.action_container;
      HorizontalScrollView actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = IdRes.action_heading1;
      TextView actionHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = IdRes.action_heading2;
      TextView actionHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading2 == null) {
        break missingId;
      }

      id = IdRes.action_heading3;
      TextView actionHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading3 == null) {
        break missingId;
      }

      id = IdRes.action_heading4;
      TextView actionHeading4 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading4 == null) {
        break missingId;
      }

      id = IdRes.action_insert_bullets;
      ImageButton actionInsertBullets = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = IdRes.action_insert_image;
      ImageButton actionInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertImage == null) {
        break missingId;
      }

      id = IdRes.action_insert_numbers;
      ImageButton actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = IdRes.action_italic;
      ImageButton actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = IdRes.action_underline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = IdRes.editor;
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      // Checked last, so the message names title_bar only when all the earlier views were found.
      id = IdRes.title_bar;
      GravityLeftTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all 16 lookups returned views; the cast to LinearLayout fails with a
      // ClassCastException if the root is some other class.
      return new ActivityRichEditorBinding((LinearLayout) rootView, actionAlignCenter,
          actionAlignLeft, actionAlignRight, actionBold, actionContainer, actionHeading1,
          actionHeading2, actionHeading3, actionHeading4, actionInsertBullets, actionInsertImage,
          actionInsertNumbers, actionItalic, actionUnderline, editor, titleBar);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
