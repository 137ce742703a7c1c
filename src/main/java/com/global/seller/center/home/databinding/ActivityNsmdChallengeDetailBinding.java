/*
 * Gives typed access to the views of the challenge-detail screen layout, through three steps: an
 * inflate method inflates the layout, bind finds every required child, and the constructor stores
 * them. bind performs 24 lookups in alphabetical order of ID name and stops at the first miss,
 * throwing an exception that names that ID. A binding that bind returns therefore holds 24
 * non-null child references plus the root. The binding adds no behaviour of its own; callers read
 * and update the views directly through the public final fields.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

public final class ActivityNsmdChallengeDetailBinding implements ViewBinding {
  /**
   * The object getRoot returns, cast to LinearLayout in bind; its own ID is never looked up,
   * because the child search starts below it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Pull-to-refresh container from a UI library outside this package. It is found like any other
   * child, so some view in the tree must carry challenge_detail_refresh_view.
   */
  @NonNull
  public final CoPullToRefreshView challengeDetailRefreshView;

  /**
   * Declared as RoundImageView, so the view with this ID must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView freeshippingGuideCardVideoImg;

  @NonNull
  public final ImageView freeshippingGuideCardVideoMark;

  @NonNull
  public final LinearLayout nsmdChallengeDetailAction;

  @NonNull
  public final ImageView nsmdChallengeDetailActionStartLogo;

  @NonNull
  public final TextView nsmdChallengeDetailActionText;

  @NonNull
  public final LinearLayout nsmdChallengeDetailBottomActionLayout;

  @NonNull
  public final TextView nsmdChallengeDetailContent;

  @NonNull
  public final TextView nsmdChallengeDetailContentAction;

  @NonNull
  public final TextView nsmdChallengeDetailGuideContent;

  @NonNull
  public final ImageView nsmdChallengeDetailGuideHead;

  @NonNull
  public final LinearLayout nsmdChallengeDetailGuideHeadLayout;

  /**
   * Typed as RelativeLayout; changing this view's class in the layout means changing the field,
   * the constructor parameter and the local variable in bind together.
   */
  @NonNull
  public final RelativeLayout nsmdChallengeDetailGuideLayout;

  @NonNull
  public final TextView nsmdChallengeDetailGuideTitle;

  @NonNull
  public final ImageView nsmdChallengeDetailHead;

  /**
   * Typed as the platform ProgressBar, so any ProgressBar subclass placed in the layout under this
   * ID is accepted.
   */
  @NonNull
  public final ProgressBar nsmdChallengeDetailProgressBar;

  @NonNull
  public final TextView nsmdChallengeDetailProgressTip;

  @NonNull
  public final TextView nsmdChallengeDetailRewardBonus;

  @NonNull
  public final TextView nsmdChallengeDetailRewardLimitTime;

  @NonNull
  public final TextView nsmdChallengeDetailRewardTitle;

  @NonNull
  public final LinearLayout nsmdChallengeDetailTagCompleted;

  @NonNull
  public final TextView nsmdChallengeDetailTagHowToWin;

  @NonNull
  public final TextView nsmdChallengeDetailTitle;

  /**
   * Bound from the title_bar ID name. Resource IDs belong to the name, not to one layout, so any
   * binding looking up title_bar finds whichever view carries it in its own tree.
   */
  @NonNull
  public final LazadaTitleBar titleBar;

  /**
   * Stores the 25 references exactly as given, with no null checks, so a binding built directly
   * rather than through bind can hold nulls despite the annotations. Many parameters share the
   * TextView, ImageView or LinearLayout type, so a misordered argument still compiles; the call in
   * bind must follow this parameter order.
   */
  public ActivityNsmdChallengeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CoPullToRefreshView challengeDetailRefreshView,
      @NonNull RoundImageView freeshippingGuideCardVideoImg,
      @NonNull ImageView freeshippingGuideCardVideoMark,
      @NonNull LinearLayout nsmdChallengeDetailAction,
      @NonNull ImageView nsmdChallengeDetailActionStartLogo,
      @NonNull TextView nsmdChallengeDetailActionText,
      @NonNull LinearLayout nsmdChallengeDetailBottomActionLayout,
      @NonNull TextView nsmdChallengeDetailContent,
      @NonNull TextView nsmdChallengeDetailContentAction,
      @NonNull TextView nsmdChallengeDetailGuideContent,
      @NonNull ImageView nsmdChallengeDetailGuideHead,
      @NonNull LinearLayout nsmdChallengeDetailGuideHeadLayout,
      @NonNull RelativeLayout nsmdChallengeDetailGuideLayout,
      @NonNull TextView nsmdChallengeDetailGuideTitle, @NonNull ImageView nsmdChallengeDetailHead,
      @NonNull ProgressBar nsmdChallengeDetailProgressBar,
      @NonNull TextView nsmdChallengeDetailProgressTip,
      @NonNull TextView nsmdChallengeDetailRewardBonus,
      @NonNull TextView nsmdChallengeDetailRewardLimitTime,
      @NonNull TextView nsmdChallengeDetailRewardTitle,
      @NonNull LinearLayout nsmdChallengeDetailTagCompleted,
      @NonNull TextView nsmdChallengeDetailTagHowToWin, @NonNull TextView nsmdChallengeDetailTitle,
      @NonNull LazadaTitleBar titleBar) {
    this.rootView = rootView;
    this.challengeDetailRefreshView = challengeDetailRefreshView;
    this.freeshippingGuideCardVideoImg = freeshippingGuideCardVideoImg;
    this.freeshippingGuideCardVideoMark = freeshippingGuideCardVideoMark;
    this.nsmdChallengeDetailAction = nsmdChallengeDetailAction;
    this.nsmdChallengeDetailActionStartLogo = nsmdChallengeDetailActionStartLogo;
    this.nsmdChallengeDetailActionText = nsmdChallengeDetailActionText;
    this.nsmdChallengeDetailBottomActionLayout = nsmdChallengeDetailBottomActionLayout;
    this.nsmdChallengeDetailContent = nsmdChallengeDetailContent;
    this.nsmdChallengeDetailContentAction = nsmdChallengeDetailContentAction;
    this.nsmdChallengeDetailGuideContent = nsmdChallengeDetailGuideContent;
    this.nsmdChallengeDetailGuideHead = nsmdChallengeDetailGuideHead;
    this.nsmdChallengeDetailGuideHeadLayout = nsmdChallengeDetailGuideHeadLayout;
    this.nsmdChallengeDetailGuideLayout = nsmdChallengeDetailGuideLayout;
    this.nsmdChallengeDetailGuideTitle = nsmdChallengeDetailGuideTitle;
    this.nsmdChallengeDetailHead = nsmdChallengeDetailHead;
    this.nsmdChallengeDetailProgressBar = nsmdChallengeDetailProgressBar;
    this.nsmdChallengeDetailProgressTip = nsmdChallengeDetailProgressTip;
    this.nsmdChallengeDetailRewardBonus = nsmdChallengeDetailRewardBonus;
    this.nsmdChallengeDetailRewardLimitTime = nsmdChallengeDetailRewardLimitTime;
    this.nsmdChallengeDetailRewardTitle = nsmdChallengeDetailRewardTitle;
    this.nsmdChallengeDetailTagCompleted = nsmdChallengeDetailTagCompleted;
    this.nsmdChallengeDetailTagHowToWin = nsmdChallengeDetailTagHowToWin;
    this.nsmdChallengeDetailTitle = nsmdChallengeDetailTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNsmdChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent skips the layout_* attributes of the root, since there is no
    // container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNsmdChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout root, not parent.
    // Attachment is done by hand below when asked, which keeps the view passed to bind the same
    // either way.
    View root = inflater.inflate(HomeResources.Layout2.activity_nsmd_challenge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and a required view is missing, the
    // root is already in parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityNsmdChallengeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // Labeled block: every lookup that fails breaks here to skip the return and reach the throw,
    // so after the block id always holds the ID that was not found.
    missingId: {
      id = HomeResources.Id.challenge_detail_refresh_view;
      // findChildViewById walks the children of rootView in index order and searches each subtree,
      // so an ID may sit at any depth. With duplicate IDs, the match in the earliest child subtree
      // is taken.
      CoPullToRefreshView challengeDetailRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailRefreshView == null) {
        break missingId;
      }
      id = HomeResources.Id.freeshipping_guide_card_video_img;
      RoundImageView freeshippingGuideCardVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (freeshippingGuideCardVideoImg == null) {
        break missingId;
      }
      id = HomeResources.Id.freeshipping_guide_card_video_mark;
      ImageView freeshippingGuideCardVideoMark = ViewBindings.findChildViewById(rootView, id);
      if (freeshippingGuideCardVideoMark == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_action;
      LinearLayout nsmdChallengeDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailAction == null) {
        break missingId;
      }
      // The start logo and the action text are looked up from the root by their own IDs, not
      // through nsmdChallengeDetailAction, so binding succeeds wherever they sit in the tree.
      id = HomeResources.Id.nsmd_challenge_detail_action_start_logo;
      ImageView nsmdChallengeDetailActionStartLogo = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailActionStartLogo == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_action_text;
      TextView nsmdChallengeDetailActionText = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailActionText == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_bottom_action_layout;
      LinearLayout nsmdChallengeDetailBottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailBottomActionLayout == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_content;
      TextView nsmdChallengeDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailContent == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_content_action;
      TextView nsmdChallengeDetailContentAction = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailContentAction == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_guide_content;
      TextView nsmdChallengeDetailGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailGuideContent == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_guide_head;
      ImageView nsmdChallengeDetailGuideHead = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailGuideHead == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_guide_head_layout;
      LinearLayout nsmdChallengeDetailGuideHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailGuideHeadLayout == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_guide_layout;
      RelativeLayout nsmdChallengeDetailGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailGuideLayout == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_guide_title;
      TextView nsmdChallengeDetailGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailGuideTitle == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_head;
      ImageView nsmdChallengeDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailHead == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_progress_bar;
      ProgressBar nsmdChallengeDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailProgressBar == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_progress_tip;
      TextView nsmdChallengeDetailProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailProgressTip == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_reward_bonus;
      TextView nsmdChallengeDetailRewardBonus = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailRewardBonus == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_reward_limit_time;
      TextView nsmdChallengeDetailRewardLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailRewardLimitTime == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_reward_title;
      TextView nsmdChallengeDetailRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailRewardTitle == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_tag_completed;
      LinearLayout nsmdChallengeDetailTagCompleted = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailTagCompleted == null) {
        break missingId;
      }
      id = HomeResources.Id.nsmd_challenge_detail_tag_how_to_win;
      TextView nsmdChallengeDetailTagHowToWin = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailTagHowToWin == null) {
        break missingId;
      }
      // nsmd_challenge_detail_title and title_bar are two separate IDs, bound to a TextView and to
      // the title bar respectively, and each must be present.
      id = HomeResources.Id.nsmd_challenge_detail_title;
      TextView nsmdChallengeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (nsmdChallengeDetailTitle == null) {
        break missingId;
      }
      id = HomeResources.Id.title_bar;
      LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. If the layout root is not a
      // LinearLayout, bind throws ClassCastException even though every child was found.
      return new ActivityNsmdChallengeDetailBinding((LinearLayout) rootView,
          challengeDetailRefreshView, freeshippingGuideCardVideoImg, freeshippingGuideCardVideoMark,
          nsmdChallengeDetailAction, nsmdChallengeDetailActionStartLogo,
          nsmdChallengeDetailActionText, nsmdChallengeDetailBottomActionLayout,
          nsmdChallengeDetailContent, nsmdChallengeDetailContentAction,
          nsmdChallengeDetailGuideContent, nsmdChallengeDetailGuideHead,
          nsmdChallengeDetailGuideHeadLayout, nsmdChallengeDetailGuideLayout,
          nsmdChallengeDetailGuideTitle, nsmdChallengeDetailHead, nsmdChallengeDetailProgressBar,
          nsmdChallengeDetailProgressTip, nsmdChallengeDetailRewardBonus,
          nsmdChallengeDetailRewardLimitTime, nsmdChallengeDetailRewardTitle,
          nsmdChallengeDetailTagCompleted, nsmdChallengeDetailTagHowToWin, nsmdChallengeDetailTitle,
          titleBar);
    }
    // Example: a layout missing only nsmd_challenge_detail_reward_bonus passes the first 17
    // lookups and breaks at the 18th, and getResourceName turns the stored ID into
    // package:id/nsmd_challenge_detail_reward_bonus for the message. If several views are missing,
    // only the alphabetically first is reported, so fixing one may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resolved name. Nothing is caught here, so the
    // failure reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
