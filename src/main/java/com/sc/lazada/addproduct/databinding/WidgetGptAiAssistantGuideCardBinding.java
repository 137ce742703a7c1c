/*
 * Binds the widget_gpt_ai_assistant_guide_card layout, exposing its generate button text, logo,
 * title and word limit views as final fields. inflate builds the layout and passes its root to
 * bind; bind finds the four children by id and returns a complete instance, or throws naming the
 * first one it cannot find.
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

/**
 * getRoot returns the LinearLayout that bind receives as rootView.
 */
public final class WidgetGptAiAssistantGuideCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gptGuideCardGenerateBt;

  @NonNull
  public final ImageView gptGuideCardLogo;

  @NonNull
  public final TextView gptGuideCardTitle;

  @NonNull
  public final TextView gptGuideCardWordLimit;

  public WidgetGptAiAssistantGuideCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gptGuideCardGenerateBt, @NonNull ImageView gptGuideCardLogo,
      @NonNull TextView gptGuideCardTitle, @NonNull TextView gptGuideCardWordLimit) {
    this.rootView = rootView;
    this.gptGuideCardGenerateBt = gptGuideCardGenerateBt;
    this.gptGuideCardLogo = gptGuideCardLogo;
    this.gptGuideCardTitle = gptGuideCardTitle;
    this.gptGuideCardWordLimit = gptGuideCardWordLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGptAiAssistantGuideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGptAiAssistantGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind needs.
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.widget_gpt_ai_assistant_guide_card, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGptAiAssistantGuideCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null exits the block with id set to the id that
    // failed.
    missingId: {
      id = R.id.gpt_guide_card_generate_bt;
      TextView gptGuideCardGenerateBt = ViewBindings.findChildViewById(rootView, id);
      if (gptGuideCardGenerateBt == null) {
        break missingId;
      }

      id = R.id.gpt_guide_card_logo;
      ImageView gptGuideCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (gptGuideCardLogo == null) {
        break missingId;
      }

      id = R.id.gpt_guide_card_title;
      TextView gptGuideCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (gptGuideCardTitle == null) {
        break missingId;
      }

      id = R.id.gpt_guide_card_word_limit;
      TextView gptGuideCardWordLimit = ViewBindings.findChildViewById(rootView, id);
      if (gptGuideCardWordLimit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new WidgetGptAiAssistantGuideCardBinding((LinearLayout) rootView,
          gptGuideCardGenerateBt, gptGuideCardLogo, gptGuideCardTitle, gptGuideCardWordLimit);
    }
    // The id is turned into its resource name so the exception message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
