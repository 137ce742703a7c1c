/*
 * Binds the widget_gpt_suggest_keyword_view layout, a LinearLayout holding a delete image and a
 * text view. inflate creates the layout and passes its root to bind; bind finds both children by
 * id and returns the binding, or throws with the resource name of the first one missing.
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

import com.sc.lazada.addproduct.R;

public final class WidgetGptSuggestKeywordViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gptGenerateSuggestItemDelete;

  @NonNull
  public final TextView gptGenerateSuggestItemText;

  public WidgetGptSuggestKeywordViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gptGenerateSuggestItemDelete,
      @NonNull TextView gptGenerateSuggestItemText) {
    this.rootView = rootView;
    this.gptGenerateSuggestItemDelete = gptGenerateSuggestItemDelete;
    this.gptGenerateSuggestItemText = gptGenerateSuggestItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGptSuggestKeywordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGptSuggestKeywordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; attaching, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_gpt_suggest_keyword_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGptSuggestKeywordViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With two lookups there are three outcomes. If the delete view is missing, id holds
    // gpt_generate_suggest_item_delete when the block exits. If only the text view is missing, id
    // holds gpt_generate_suggest_item_text. If neither is missing, the return inside the block
    // runs.
    missingId: {
      id = R.id.gpt_generate_suggest_item_delete;
      ImageView gptGenerateSuggestItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (gptGenerateSuggestItemDelete == null) {
        break missingId;
      }

      id = R.id.gpt_generate_suggest_item_text;
      TextView gptGenerateSuggestItemText = ViewBindings.findChildViewById(rootView, id);
      if (gptGenerateSuggestItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new WidgetGptSuggestKeywordViewBinding((LinearLayout) rootView,
          gptGenerateSuggestItemDelete, gptGenerateSuggestItemText);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
