/*
 * Declares typed fields for the entry layout's two TextViews and the static ways to get an
 * instance, either by inflating layout_ssu_login_home_entry or by binding a view already inflated
 * from it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(), while
 * the ones that take a component are marked deprecated. The constructor sets both final fields
 * once, from the views its subclass finds.
 */
package com.global.seller.center.foundation.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.seller.center.foundation.login.LoginResources;

public abstract class LayoutSsuLoginHomeEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView mobileEntry;

  @NonNull
  public final TextView mobilePwdEntry;

  public LayoutSsuLoginHomeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mobileEntry, TextView mobilePwdEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileEntry = mobileEntry;
    this.mobilePwdEntry = mobilePwdEntry;
  }

  @NonNull
  public static LayoutSsuLoginHomeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the one-argument inflate passes
    // no parent and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSsuLoginHomeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSsuLoginHomeEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutSsuLoginHomeEntryBinding)bind(component, view, LoginResources.layout.layout_ssu_login_home_entry);
  }

  @Deprecated
  @NonNull
  public static LayoutSsuLoginHomeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSsuLoginHomeEntryBinding>inflateInternal(inflater, LoginResources.layout.layout_ssu_login_home_entry, root, attachToRoot, component);
  }

  public static LayoutSsuLoginHomeEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSsuLoginHomeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSsuLoginHomeEntryBinding>inflateInternal(inflater, LoginResources.layout.layout_ssu_login_home_entry, null, false, component);
  }
}
