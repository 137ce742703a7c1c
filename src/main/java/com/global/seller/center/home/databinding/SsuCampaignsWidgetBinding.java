/*
 * Binds the campaigns widget layout, whose LinearLayout root holds a SsuCampaignListView, a count
 * text, and a title row with its title text. The inflate overloads inflate the layout and delegate
 * to bind, which finds each child by id in a fixed order and throws naming the first id absent
 * from the tree.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.widgets.campaign.widget.SsuCampaignListView;

public final class SsuCampaignsWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SsuCampaignListView listView;

  @NonNull
  public final TextView num;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView title;

  public SsuCampaignsWidgetBinding(@NonNull LinearLayout root,
      @NonNull SsuCampaignListView listView, @NonNull TextView num,
      @NonNull RelativeLayout titleLayout, @NonNull TextView title) {
    this.root = root;
    this.listView = listView;
    this.num = num;
    this.titleLayout = titleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SsuCampaignsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsuCampaignsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and, when requested, adds the root to parent afterwards; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(HomeResources.Layout2.ssu_campaigns_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsuCampaignsWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order is list view, number, title layout, title, which decides which id the
    // exception reports when several are missing.
    missingId: {
      id = HomeResources.Id.campaign_widget_list_view;
      SsuCampaignListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = HomeResources.Id.campaign_widget_title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = HomeResources.Id.nsmd_challenge_widget_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all four children were found; the cast requires the inflated root to be a
      // LinearLayout, matching getRoot's return type.
      return new SsuCampaignsWidgetBinding((LinearLayout) rootView, listView, num, titleLayout,
          title);
    }
    // Reports the id held when the block was left, e.g. the num id if the list view was found but
    // the count text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
