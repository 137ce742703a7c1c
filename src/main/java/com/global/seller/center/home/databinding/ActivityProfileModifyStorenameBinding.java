/*
 * Holds typed references to the views of the activity_profile_modify_storename layout: an edit
 * container, a text input, a text button and a title bar. inflate creates the tree and hands it to
 * bind. bind resolves each child by id and either returns a holder whose fields are all non-null
 * or throws a NullPointerException naming the first view it could not find.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.titlebar.TitleBar;
import com.global.seller.center.home.HomeResources;

public final class ActivityProfileModifyStorenameBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root to that type once every lookup succeeds.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout modifyStoreNameEdit;

  @NonNull
  public final TextView profileModifyStoreNameBt;

  @NonNull
  public final EditText profileModifyStoreNameInput;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only assigns the fields. It expects views that came from bind, or views that match this layout
   * in type and role.
   */
  public ActivityProfileModifyStorenameBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout modifyStoreNameEdit, @NonNull TextView profileModifyStoreNameBt,
      @NonNull EditText profileModifyStoreNameInput, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.modifyStoreNameEdit = modifyStoreNameEdit;
    this.profileModifyStoreNameBt = profileModifyStoreNameBt;
    this.profileModifyStoreNameInput = profileModifyStoreNameInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileModifyStorenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileModifyStorenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the returned view is the layout root that bind expects. The
    // optional parent is used only to size the root.
    View root = inflater.inflate(HomeResources.Layout2.activity_profile_modify_storename, parent, false);
    // A true flag with a null parent calls addView on null, so a caller that attaches must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileModifyStorenameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to the lookup that failed. The views are checked in
    // the order modify_store_name_edit, button, input, then title_bar.
    missingId: {
      id = HomeResources.Id.modify_store_name_edit;
      LinearLayout modifyStoreNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (modifyStoreNameEdit == null) {
        break missingId;
      }

      id = HomeResources.Id.profile_modify_store_name_bt;
      TextView profileModifyStoreNameBt = ViewBindings.findChildViewById(rootView, id);
      if (profileModifyStoreNameBt == null) {
        break missingId;
      }

      id = HomeResources.Id.profile_modify_store_name_input;
      EditText profileModifyStoreNameInput = ViewBindings.findChildViewById(rootView, id);
      if (profileModifyStoreNameInput == null) {
        break missingId;
      }

      id = HomeResources.Id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing child is reported before a wrong root
      // type would be.
      return new ActivityProfileModifyStorenameBinding((RelativeLayout) rootView, modifyStoreNameEdit,
          profileModifyStoreNameBt, profileModifyStoreNameInput, titleBar);
    }
    // Only the first missing id reaches this point; the resource name makes the failure
    // identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
