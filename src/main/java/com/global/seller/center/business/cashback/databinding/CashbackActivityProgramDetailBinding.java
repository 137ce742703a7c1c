/*
 * Gives typed access to the ten required views of the cashback_activity_program_detail layout.
 * Callers either inflate it, which funnels into bind, or hand an existing view straight to bind.
 * bind finds every view by id beneath the root, fails with the name of the first one absent, and
 * otherwise returns an instance that holds those views for its lifetime.
 */
package com.global.seller.center.business.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.globalui.base.view.RatioShapeableImageView;
import com.global.seller.center.globalui.widget.InfoItemView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.R;

public final class CashbackActivityProgramDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  /**
   * cashbackInfoView, joinedCountInfoView and timeInfoView share the InfoItemView type. Only their
   * ids in bind decide which field gets which view.
   */
  @NonNull
  public final InfoItemView cashbackInfoView;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final RatioShapeableImageView coverImage;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final InfoItemView joinedCountInfoView;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final InfoItemView timeInfoView;

  @NonNull
  public final OblarenToolbar toolbar;

  @NonNull
  public final MaterialTextView typeText;

  public CashbackActivityProgramDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull InfoItemView cashbackInfoView,
      @NonNull MaterialTextView contentText, @NonNull RatioShapeableImageView coverImage,
      @NonNull MaterialButton joinButton, @NonNull InfoItemView joinedCountInfoView,
      @NonNull MaterialTextView nameText, @NonNull InfoItemView timeInfoView,
      @NonNull OblarenToolbar toolbar, @NonNull MaterialTextView typeText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cashbackInfoView = cashbackInfoView;
    this.contentText = contentText;
    this.coverImage = coverImage;
    this.joinButton = joinButton;
    this.joinedCountInfoView = joinedCountInfoView;
    this.nameText = nameText;
    this.timeInfoView = timeInfoView;
    this.toolbar = toolbar;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and attachToParent false. The result is
   * detached and must be added to a container by the caller.
   */
  @NonNull
  public static CashbackActivityProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackActivityProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false, so root is the inflated top view that
    // bind expects. Attaching, if requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.cashback_activity_program_detail, parent, false);
    // parent is nullable only when attachToParent is false. A null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackActivityProgramDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns the ten checks into one exit path. A null lookup breaks out with id
    // set to the id just tried, so the failure code below needs no per-view branches.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cashback_info_view;
      InfoItemView cashbackInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackInfoView == null) {
        break missingId;
      }

      // content_tv is also used by the deactivate dialog layout. The lookup searches only beneath
      // this rootView, so the two layouts do not interfere.
      id = R.id.content_tv;
      MaterialTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.cover_img;
      RatioShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.join_btn;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.joined_count_info_view;
      InfoItemView joinedCountInfoView = ViewBindings.findChildViewById(rootView, id);
      if (joinedCountInfoView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      InfoItemView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_tv;
      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned views. A top view that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new CashbackActivityProgramDetailBinding((LinearLayout) rootView, actionBar,
          cashbackInfoView, contentText, coverImage, joinButton, joinedCountInfoView, nameText,
          timeInfoView, toolbar, typeText);
    }
    // For example, if join_btn were absent, every lookup before it would succeed, and the message
    // would end in id/join_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
