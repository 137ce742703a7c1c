/*
 * Binding for the password login page: it exposes the title, subtitle, account field, password
 * field, bottom area, forgot-password entry and next button as typed, non-null fields. Every
 * inflate and bind overload resolves to layout_ssu_login_flow. The shorter overloads fill in the
 * default binding component. The concrete subclass supplies the views from a mapped array, in the
 * order the constructor expects.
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
import com.global.seller.center.foundation.login.view.LazFieldView;
import com.global.seller.center.foundation.login.view.LazPasswordView;

public abstract class LayoutSsuLoginFlowBinding extends ViewDataBinding {
  @NonNull
  public final LazFieldView accountField;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView forgetPwdEntry;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final LazPasswordView passwordField;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order must match the cast order in the subclass constructor, because both of the
   * first two slots are TextViews and both of the next are LinearLayouts, so a swap would still
   * compile.
   */
  public LayoutSsuLoginFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LazFieldView accountField, LinearLayout bottomLayout, TextView forgetPwdEntry,
      TextView nextButton, LazPasswordView passwordField, LinearLayout rootLayout,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountField = accountField;
    this.bottomLayout = bottomLayout;
    this.forgetPwdEntry = forgetPwdEntry;
    this.nextButton = nextButton;
    this.passwordField = passwordField;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutSsuLoginFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is the form callers normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSsuLoginFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSsuLoginFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and does not receive the
    // inflated view as a child.
    return ViewDataBinding.<LayoutSsuLoginFlowBinding>inflateInternal(inflater, LoginResources.LayoutRes2.layout_ssu_login_flow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSsuLoginFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<LayoutSsuLoginFlowBinding>inflateInternal(inflater, LoginResources.LayoutRes2.layout_ssu_login_flow, null, false, component);
  }

  public static LayoutSsuLoginFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSsuLoginFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view that is already inflated from this layout and casts it to this
    // type.
    return (LayoutSsuLoginFlowBinding)bind(component, view, LoginResources.LayoutRes2.layout_ssu_login_flow);
  }
}
