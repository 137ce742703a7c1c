/*
 * Binds the mall entry card layout, which mirrors the function entry card but has a LinearLayout
 * root, a RoundImageView background and no logo. Both inflate overloads inflate and then call
 * bind, which checks seven child ids in a fixed order and throws naming the first one absent. root
 * and rootView refer to the same LinearLayout instance.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.global.seller.center.middleware.ui.view.SpannableTextView;

public final class SsuHomeOblarenMallEntryCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout arrow;

  /**
   * Declared as RoundImageView, so the view found under dm_bg_shape must be that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView dmBgShape;

  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final LinearLayout functionTitle;

  /**
   * Same object as root; both are filled from the single cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpannableTextView entryContent;

  @NonNull
  public final TextView entryTitle;

  public SsuHomeOblarenMallEntryCardBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout arrow, @NonNull RoundImageView dmBgShape,
      @NonNull ImageView cardArrow, @NonNull TextView cardStatus,
      @NonNull LinearLayout functionTitle, @NonNull LinearLayout rootView,
      @NonNull SpannableTextView entryContent, @NonNull TextView entryTitle) {
    this.root = root;
    this.arrow = arrow;
    this.dmBgShape = dmBgShape;
    this.cardArrow = cardArrow;
    this.cardStatus = cardStatus;
    this.functionTitle = functionTitle;
    this.rootView = rootView;
    this.entryContent = entryContent;
    this.entryTitle = entryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SsuHomeOblarenMallEntryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuHomeOblarenMallEntryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when requested; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(HomeResources.Layout2.ssu_home_oblaren_mall_entry_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsuHomeOblarenMallEntryCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks arrow, background, card arrow, status and title row before the root cast, then
    // content and title after it.
    missingId: {
      id = HomeResources.Id.arrow;
      RelativeLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = HomeResources.Id.dm_bg_shape;
      RoundImageView dmBgShape = ViewBindings.findChildViewById(rootView, id);
      if (dmBgShape == null) {
        break missingId;
      }

      id = HomeResources.Id.multi_function_card_arrow;
      ImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = HomeResources.Id.multi_function_card_status;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_function_title;
      LinearLayout functionTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only once the
      // first five children have been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = HomeResources.Id.ssu_home_function_entry_content;
      SpannableTextView entryContent = ViewBindings.findChildViewById(rootView, id);
      if (entryContent == null) {
        break missingId;
      }

      id = HomeResources.Id.ssu_home_function_entry_title;
      TextView entryTitle = ViewBindings.findChildViewById(rootView, id);
      if (entryTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new SsuHomeOblarenMallEntryCardBinding(rootView_, arrow, dmBgShape,
          cardArrow, cardStatus, functionTitle, rootView_, entryContent, entryTitle);
    }
    // Example: if only the title text is missing, id holds ssu_home_function_entry_title and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
