/*
 * Binding for the login-or-signup judge page: it gives callers typed, non-null references to the
 * page's views, so they need no findViewById calls. Every inflate and bind overload ends at
 * layout_ssu_judge_login_logup_page. The shorter overloads fill in the default binding component.
 * The concrete subclass fills the fields from an array of mapped views.
 */
package com.global.seller.center.foundation.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.view.LoginMobileView;
import com.global.seller.center.middleware.ui.view.SpannableTextView;

public abstract class LayoutSsuJudgeLoginLogupPageBinding extends ViewDataBinding {
  @NonNull
  public final SpannableTextView globalGuideText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomTipLayout;

  @NonNull
  public final LoginMobileView mobileInput;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views are stored
   * exactly as passed in.
   */
  public LayoutSsuJudgeLoginLogupPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpannableTextView globalGuideText, LinearLayout bottomLayout,
      LinearLayout bottomTipLayout, LoginMobileView mobileInput, TextView nextButton,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalGuideText = globalGuideText;
    this.bottomLayout = bottomLayout;
    this.bottomTipLayout = bottomTipLayout;
    this.mobileInput = mobileInput;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutSsuJudgeLoginLogupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is the form callers normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSsuJudgeLoginLogupPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSsuJudgeLoginLogupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view and does
    // not receive it as a child.
    return ViewDataBinding.<LayoutSsuJudgeLoginLogupPageBinding>inflateInternal(inflater, LoginResources.LayoutRes2.layout_ssu_judge_login_logup_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSsuJudgeLoginLogupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<LayoutSsuJudgeLoginLogupPageBinding>inflateInternal(inflater, LoginResources.LayoutRes2.layout_ssu_judge_login_logup_page, null, false, component);
  }

  public static LayoutSsuJudgeLoginLogupPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSsuJudgeLoginLogupPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view that is already inflated from this layout and casts it to this
    // type.
    return (LayoutSsuJudgeLoginLogupPageBinding)bind(component, view, LoginResources.LayoutRes2.layout_ssu_judge_login_logup_page);
  }
}
