/*
 * Turns the advisor welcome item layout into a binding with one image and two text views under a
 * LinearLayout root. The inflate overloads inflate the layout resource and then hand the root to
 * bind. bind finds each child by id and either returns a fully populated binding or throws, naming
 * the missing view.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

public final class LayoutAdvisorWelcomeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView welcomeImg;

  @NonNull
  public final TextView welcomeSubTitle;

  @NonNull
  public final TextView welcomeTitle;

  public LayoutAdvisorWelcomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView welcomeImg, @NonNull TextView welcomeSubTitle,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.welcomeImg = welcomeImg;
    this.welcomeSubTitle = welcomeSubTitle;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in the order image, subtitle, title. If both the subtitle and the title are
   * missing, only welcome_item_sub_title is reported, because the first failed check breaks out at
   * once. Fixing one missing view can therefore reveal the next one on a later run.
   */
  @NonNull
  public static LayoutAdvisorWelcomeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = AddProductResources.IdRes2.welcome_item_img;
      ImageView welcomeImg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImg == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.welcome_item_sub_title;
      TextView welcomeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubTitle == null) {
        break missingId;
      }

      id = AddProductResources.IdRes2.welcome_item_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new LayoutAdvisorWelcomeItemBinding((LinearLayout) rootView, welcomeImg,
          welcomeSubTitle, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root's own layout attributes have no container to be resolved against, and
   * nothing is attached. The caller adds the root to a view group later.
   */
  @NonNull
  public static LayoutAdvisorWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvisorWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here. It is added to only when attachToParent
    // is true, which means parent may be null only when that flag is false.
    View root = inflater.inflate(AddProductResources.LayoutRes2.layout_advisor_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
