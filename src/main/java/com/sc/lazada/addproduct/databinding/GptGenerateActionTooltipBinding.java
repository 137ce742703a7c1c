/*
 * Inflates or wraps the tooltip layout and exposes its root RelativeLayout and its single message
 * TextView as fields. Both inflate overloads end in bind, which looks the message view up by id.
 * It then either builds the binding or throws with the missing id's name, so a caller gets a fully
 * populated instance or an exception, never a partial one.
 */
package com.sc.lazada.addproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.addproduct.AddProductResources;

/**
 * GPT 生成操作提示的布局
 */
public final class GptGenerateActionTooltipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  public GptGenerateActionTooltipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GptGenerateActionTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GptGenerateActionTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // the parent without adding it. The explicit addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(AddProductResources.LayoutRes2.gpt_generate_action_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GptGenerateActionTooltipBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still holding message's id, so the exception
    // names it.
    missingId: {
      id = AddProductResources.IdRes2.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new GptGenerateActionTooltipBinding((RelativeLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
