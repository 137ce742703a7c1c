/*
 * Binds the text-generation screen's layout to typed fields. These are the four action labels, the
 * advanced-setting label, the content view, the keyword suggestion flow with its title and add-new
 * label, the toolbar and the guide card. inflate loads LayoutRes2.activity_gpt_generate and passes
 * the root to bind. bind resolves the eleven children by id and returns the binding, or throws
 * naming the first missing one. Fields are final and set once, so a new tree needs a new bind
 * call.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.global.seller.center.middleware.ui.view.widget.TagsFlowLayout;
import com.sc.lazada.addproduct.bean.revamp.view.GPTGenerateContentView;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.view.widget.GPTGuideCardView;

public final class ActivityGptGenerateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from gpt_generate_advanced_setting.
   */
  @NonNull
  public final TextView advancedSetting;

  /**
   * Bound from gpt_generate_content_text. The layout must declare a GPTGenerateContentView under
   * that id, because the lookup result is typed to it.
   */
  @NonNull
  public final GPTGenerateContentView contentText;

  @NonNull
  public final TextView extendAction;

  @NonNull
  public final TextView generateAction;

  @NonNull
  public final GPTGuideCardView guideCard;

  @NonNull
  public final TextView rephraseAction;

  @NonNull
  public final TextView simplifyAction;

  /**
   * Bound from gpt_generate_suggest_flow.
   */
  @NonNull
  public final TagsFlowLayout suggestFlow;

  @NonNull
  public final TextView suggestKeywordAddNew;

  @NonNull
  public final TextView suggestKeywordTitle;

  @NonNull
  public final OblarenToolbar toolbar;

  /**
   * The parameter order differs from the field order: the four action TextViews come first and
   * guideCard comes last. Most parameters are TextViews, so a caller that swaps two of them still
   * compiles but wires the wrong label.
   */
  public ActivityGptGenerateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extendAction, @NonNull TextView generateAction,
      @NonNull TextView rephraseAction, @NonNull TextView simplifyAction,
      @NonNull TextView advancedSetting, @NonNull GPTGenerateContentView contentText,
      @NonNull TagsFlowLayout suggestFlow, @NonNull TextView suggestKeywordAddNew,
      @NonNull TextView suggestKeywordTitle, @NonNull OblarenToolbar toolbar,
      @NonNull GPTGuideCardView guideCard) {
    this.rootView = rootView;
    this.advancedSetting = advancedSetting;
    this.contentText = contentText;
    this.extendAction = extendAction;
    this.generateAction = generateAction;
    this.guideCard = guideCard;
    this.rephraseAction = rephraseAction;
    this.simplifyAction = simplifyAction;
    this.suggestFlow = suggestFlow;
    this.suggestKeywordAddNew = suggestKeywordAddNew;
    this.suggestKeywordTitle = suggestKeywordTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGptGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGptGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the root comes back. Attaching to a non-null parent is
    // done explicitly when requested.
    View root = inflater.inflate(AddProductResources.LayoutRes2.activity_gpt_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGptGenerateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups follow the id order and the constructor's parameter order, with gpt_guide_card
    // last. A layout missing both the toolbar and the guide card reports gpt_generate_toolbar.
    missingId: {
      id = AddProductResources.IdRes2.gpt_generate_action_extend;
      TextView extendAction = ViewBindings.findChildViewById(rootView, id);
      if (extendAction == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_action_generate;
      TextView generateAction = ViewBindings.findChildViewById(rootView, id);
      if (generateAction == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_action_rephrase;
      TextView rephraseAction = ViewBindings.findChildViewById(rootView, id);
      if (rephraseAction == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_action_simplify;
      TextView simplifyAction = ViewBindings.findChildViewById(rootView, id);
      if (simplifyAction == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_advanced_setting;
      TextView advancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (advancedSetting == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_content_text;
      GPTGenerateContentView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_suggest_flow;
      TagsFlowLayout suggestFlow = ViewBindings.findChildViewById(rootView, id);
      if (suggestFlow == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_suggest_keyword_add_new;
      TextView suggestKeywordAddNew = ViewBindings.findChildViewById(rootView, id);
      if (suggestKeywordAddNew == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_suggest_keyword_title;
      TextView suggestKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestKeywordTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_generate_toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.gpt_guide_card;
      GPTGuideCardView guideCard = ViewBindings.findChildViewById(rootView, id);
      if (guideCard == null) {
        break missingId;
      }

      // Arguments are given in the constructor's order, not the field order. The root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityGptGenerateBinding((LinearLayout) rootView, extendAction, generateAction,
          rephraseAction, simplifyAction, advancedSetting, contentText, suggestFlow,
          suggestKeywordAddNew, suggestKeywordTitle, toolbar, guideCard);
    }
    // Converts the id saved before the failed lookup into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
