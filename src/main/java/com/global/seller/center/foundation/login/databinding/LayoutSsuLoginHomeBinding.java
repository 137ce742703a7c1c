/*
 * Binding for the login home page. It holds typed, non-null references to the header, logo, title,
 * content, bottom and footer views, plus one bindable LoginHomeViewModel variable. Every inflate
 * and bind overload resolves to layout_ssu_login_home, and the shorter overloads fill in the
 * default binding component. Concrete subclasses provide the views through the constructor and
 * define setViewModel, while getViewModel reads the stored model back.
 */
package com.global.seller.center.foundation.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.seller.center.foundation.login.LoginResources;
import com.global.seller.center.foundation.login.viewmodel.LoginHomeViewModel;

public abstract class LayoutSsuLoginHomeBinding extends ViewDataBinding {
  /**
   * The one bindable variable; it is null until something assigns it.
   */
  @Bindable
  public LoginHomeViewModel mViewModel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  /**
   * The views are stored exactly as passed in, so the caller must pass them in the declared order.
   */
  public LayoutSsuLoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LinearLayout bottomLayout, RelativeLayout headerLayout,
      LinearLayout footerLayout, ImageView logoImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutSsuLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSsuLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSsuLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and does not receive the
    // inflated view as a child.
    return ViewDataBinding.<LayoutSsuLoginHomeBinding>inflateInternal(inflater, LoginResources.LayoutRes2.layout_ssu_login_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSsuLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<LayoutSsuLoginHomeBinding>inflateInternal(inflater, LoginResources.LayoutRes2.layout_ssu_login_home, null, false, component);
  }

  public static LayoutSsuLoginHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSsuLoginHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view that is already inflated from this layout and casts it to this
    // type.
    return (LayoutSsuLoginHomeBinding)bind(component, view, LoginResources.LayoutRes2.layout_ssu_login_home);
  }

  @Nullable
  public LoginHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable LoginHomeViewModel viewModel);
}
