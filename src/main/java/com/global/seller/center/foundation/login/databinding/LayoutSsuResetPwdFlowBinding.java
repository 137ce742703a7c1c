/*
 * Declares typed fields for the reset password flow layout, a root LinearLayout holding a quit
 * ImageView and a FrameLayout, along with the static ways to obtain them. The inflate overloads
 * inflate layout_ssu_reset_pwd_flow through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view already inflated from that layout through ViewDataBinding.bind and cast the result.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), and the
 * others are marked deprecated. The constructor stores the three views once, into final fields.
 */
package com.global.seller.center.foundation.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.seller.center.foundation.login.LoginResources;

public abstract class LayoutSsuResetPwdFlowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView quitButton;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  public LayoutSsuResetPwdFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView quitButton, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.quitButton = quitButton;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutSsuResetPwdFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSsuResetPwdFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSsuResetPwdFlowBinding>inflateInternal(inflater, LoginResources.layout.layout_ssu_reset_pwd_flow, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSsuResetPwdFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSsuResetPwdFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<LayoutSsuResetPwdFlowBinding>inflateInternal(inflater, LoginResources.layout.layout_ssu_reset_pwd_flow, null, false, component);
  }

  public static LayoutSsuResetPwdFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSsuResetPwdFlowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSsuResetPwdFlowBinding)bind(component, view, LoginResources.layout.layout_ssu_reset_pwd_flow);
  }
}
