/*
 * A view binding for the brand choice layout, with a text input, a list and a title bar. inflate
 * inflates the layout and hands the root to bind. bind resolves the three children by id and
 * constructs the binding, or throws an exception naming the first missing id.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.HomeResources;

public final class ActivityBrandChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText chooseBrandInput;

  @NonNull
  public final RecyclerView chooseBrandList;

  @NonNull
  public final TitleBar verifyBrandTitle;

  public ActivityBrandChooseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chooseBrandInput, @NonNull RecyclerView chooseBrandList,
      @NonNull TitleBar verifyBrandTitle) {
    this.rootView = rootView;
    this.chooseBrandInput = chooseBrandInput;
    this.chooseBrandList = chooseBrandList;
    this.verifyBrandTitle = verifyBrandTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added afterwards only on request; attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(HomeResources.Layout2.activity_brand_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandChooseBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the exception below can name the child that was not
    // found.
    int id;
    // Any null lookup breaks out of this block and skips the return; the children are checked in
    // declaration order.
    missingId: {
      id = HomeResources.Id.choose_brand_input;
      EditText chooseBrandInput = ViewBindings.findChildViewById(rootView, id);
      if (chooseBrandInput == null) {
        break missingId;
      }

      id = HomeResources.Id.choose_brand_list;
      RecyclerView chooseBrandList = ViewBindings.findChildViewById(rootView, id);
      if (chooseBrandList == null) {
        break missingId;
      }

      id = HomeResources.Id.verify_brand_title;
      TitleBar verifyBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyBrandTitle == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout.
      return new ActivityBrandChooseBinding((LinearLayout) rootView, chooseBrandInput,
          chooseBrandList, verifyBrandTitle);
    }
    // The numeric id is resolved to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
