/*
 * Holds typed references to the twenty child views of the activity_rich_editor_revamp layout,
 * under a LinearLayout root. Either inflate overload builds that layout and hands the new root to
 * bind. bind looks up every child by id, then passes them to the constructor with the root cast to
 * LinearLayout. bind also works on a view that is already inflated. Each field is final and set
 * once, so a binding keeps pointing at the view tree it was built from.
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

import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.sc.lazada.addproduct.GravityLeftTitleBar;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.richeditor.RichEditor;
import com.sc.lazada.addproduct.view.widget.GPTGuideCardView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class ActivityRichEditorRevampBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout only after all children are found. A root of
   * another class therefore fails with ClassCastException, while a missing child is reported
   * first.
   */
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

  @NonNull
  public final HorizontalScrollView actionContainer;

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

  @NonNull
  public final CommonTabLayout descriptionTab;

  @NonNull
  public final TextView descriptionTip;

  /**
   * editor and editorLocal are two separate RichEditor instances bound from the ids editor and
   * editor_local. bind fails if either is absent.
   */
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final RichEditor editorLocal;

  @NonNull
  public final GPTGuideCardView gptGuideCardInEditor;

  @NonNull
  public final GravityLeftTitleBar titleBar;

  /**
   * Stores each reference exactly as passed, with no null checks; bind is the path that makes sure
   * every argument was found. The root comes first, then the children in alphabetical order of
   * their field names. Several arguments share a type, so swapping two ImageButtons or two
   * TextViews still compiles.
   */
  public ActivityRichEditorRevampBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionAlignCenter, @NonNull ImageButton actionAlignLeft,
      @NonNull ImageButton actionAlignRight, @NonNull ImageButton actionBold,
      @NonNull HorizontalScrollView actionContainer, @NonNull TextView actionHeading1,
      @NonNull TextView actionHeading2, @NonNull TextView actionHeading3,
      @NonNull TextView actionHeading4, @NonNull ImageButton actionInsertBullets,
      @NonNull ImageButton actionInsertImage, @NonNull ImageButton actionInsertNumbers,
      @NonNull ImageButton actionItalic, @NonNull ImageButton actionUnderline,
      @NonNull CommonTabLayout descriptionTab, @NonNull TextView descriptionTip,
      @NonNull RichEditor editor, @NonNull RichEditor editorLocal,
      @NonNull GPTGuideCardView gptGuideCardInEditor, @NonNull GravityLeftTitleBar titleBar) {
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
    this.descriptionTab = descriptionTab;
    this.descriptionTip = descriptionTip;
    this.editor = editor;
    this.editorLocal = editorLocal;
    this.gptGuideCardInEditor = gptGuideCardInEditor;
    this.titleBar = titleBar;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to LinearLayout, so callers get LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the root gets no LayoutParams from a parent. The caller must
   * put getRoot() into the hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityRichEditorRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root receives LayoutParams that suit it. The
   * inflater is always told not to attach, and attaching, when asked for, happens afterwards. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityRichEditorRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AddProductResources.LayoutRes.activity_rich_editor_revamp, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the LayoutParams it got during
      // inflation.
      parent.addView(root);
    }
    // Inflating does not check the ids; bind is what confirms the twenty children exist. A layout
    // that lacks one therefore fails here with NullPointerException.
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup succeeds. Example: if action_align_center and
   * action_align_left exist but action_align_right does not, id holds action_align_right when the
   * break runs, and the exception names that resource. The label missingId and the String of the
   * same name do not clash, because labels have their own namespace in Java.
   */
  @NonNull
  public static ActivityRichEditorRevampBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = AddProductResources.IdRes.action_align_center;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id never matches. If rootView is not a ViewGroup, this first lookup already returns
      // null.
      ImageButton actionAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignCenter == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_align_left;
      ImageButton actionAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignLeft == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_align_right;
      ImageButton actionAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignRight == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_bold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_container;
      HorizontalScrollView actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_heading1;
      TextView actionHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_heading2;
      TextView actionHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading2 == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_heading3;
      TextView actionHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading3 == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_heading4;
      TextView actionHeading4 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading4 == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_insert_bullets;
      ImageButton actionInsertBullets = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_insert_image;
      ImageButton actionInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertImage == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_insert_numbers;
      ImageButton actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_italic;
      ImageButton actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.action_underline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.description_tab;
      CommonTabLayout descriptionTab = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTab == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.description_tip;
      TextView descriptionTip = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTip == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.editor;
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.editor_local;
      RichEditor editorLocal = ViewBindings.findChildViewById(rootView, id);
      if (editorLocal == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.gpt_guide_card_in_editor;
      GPTGuideCardView gptGuideCardInEditor = ViewBindings.findChildViewById(rootView, id);
      if (gptGuideCardInEditor == null) {
        break missingId;
      }

      id = AddProductResources.IdRes.title_bar;
      GravityLeftTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast of rootView to LinearLayout
      // happens here.
      return new ActivityRichEditorRevampBinding((LinearLayout) rootView, actionAlignCenter,
          actionAlignLeft, actionAlignRight, actionBold, actionContainer, actionHeading1,
          actionHeading2, actionHeading3, actionHeading4, actionInsertBullets, actionInsertImage,
          actionInsertNumbers, actionItalic, actionUnderline, descriptionTab, descriptionTip,
          editor, editorLocal, gptGuideCardInEditor, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
