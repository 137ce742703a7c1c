/*
 * Binds the views of a cashback program list item so callers reach each child through a typed
 * field instead of repeated lookups. The inflate overloads create the layout and always hand the
 * new root to bind. bind resolves the children one at a time in a fixed order and builds the
 * binding only when every one is found. The first child that is missing stops the lookup with a
 * NullPointerException naming that view's resource.
 */
package com.global.seller.center.business.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.DarazOverflowMenuView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.ShapeableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sc.lazada.R;

public final class CashbackItemProgramBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final MaterialButton bannerView;

  @NonNull
  public final MaterialButton tabPager;

  @NonNull
  public final MaterialTextView cashbackTv;

  @NonNull
  public final AppCompatImageView coverImg;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton joinBtn;

  @NonNull
  public final View maskView;

  @NonNull
  public final DarazOverflowMenuView menuView;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final MaterialTextView programTypeTv;

  @NonNull
  public final ShapeableTextView tagTv;

  @NonNull
  public final MaterialTextView timeTv;

  /**
   * Only stores references and does no lookup or checks; bind is the path that guarantees every
   * argument is a real child of rootView.
   */
  public CashbackItemProgramBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout actionLayout, @NonNull MaterialButton bannerView,
      @NonNull MaterialButton tabPager, @NonNull MaterialTextView cashbackTv,
      @NonNull AppCompatImageView coverImg, @NonNull View divider, @NonNull MaterialButton joinBtn,
      @NonNull View maskView, @NonNull DarazOverflowMenuView menuView,
      @NonNull MaterialTextView nameTv, @NonNull MaterialTextView programTypeTv,
      @NonNull ShapeableTextView tagTv, @NonNull MaterialTextView timeTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bannerView = bannerView;
    this.tabPager = tabPager;
    this.cashbackTv = cashbackTv;
    this.coverImg = coverImg;
    this.divider = divider;
    this.joinBtn = joinBtn;
    this.maskView = maskView;
    this.menuView = menuView;
    this.nameTv = nameTv;
    this.programTypeTv = programTypeTv;
    this.tagTv = tagTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true returns
    // the parent; adding the view by hand keeps root pointing at the item itself for bind.
    View root = inflater.inflate(R.layout.cashback_item_program, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackItemProgramBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message names the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw.
    missingId: {
      id = R.id.action_layout;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = android.R.id.button1;
      MaterialButton bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = android.R.id.button2;
      MaterialButton tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      id = R.id.cashback_tv;
      MaterialTextView cashbackTv = ViewBindings.findChildViewById(rootView, id);
      if (cashbackTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      AppCompatImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.join_btn;
      MaterialButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.menu_view;
      DarazOverflowMenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.program_type_tv;
      MaterialTextView programTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (programTypeTv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      ShapeableTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MaterialTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new CashbackItemProgramBinding((MaterialCardView) rootView, actionLayout, bannerView,
          tabPager, cashbackTv, coverImg, divider, joinBtn, maskView, menuView, nameTv,
          programTypeTv, tagTv, timeTv);
    }
    // getResourceName gives the full "package:type/entry" form; for example, if cover_img is
    // absent the message ends with the package name followed by ":id/cover_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
