/*
 * Holds typed references to the views of the account-statement layout: a LinearLayout root, the
 * statement list and the toolbar. Both inflate methods end in bind, and bind can also be called on
 * a view tree inflated elsewhere. bind looks up each required child by id in a fixed order and
 * throws at the first one it cannot find, so a returned instance never has a null field.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenToolbar;
import com.sc.lazada.R;

public final class AdsActivityAccountStatementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView statementList;

  @NonNull
  public final OblarenToolbar toolbar;

  /**
   * Callers normally get an instance from bind rather than calling this directly; bind passes the
   * views in the order it looks them up.
   */
  public AdsActivityAccountStatementBinding(@NonNull LinearLayout root,
                                            @NonNull RecyclerView statementList,
                                            @NonNull OblarenToolbar toolbar) {
    this.root = root;
    this.statementList = statementList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsActivityAccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsActivityAccountStatementBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout params
    // that suit the parent. The view is then added by hand only when asked, and doing so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ads_activity_account_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsActivityAccountStatementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just tried, so
    // the exception message names the first missing view.
    missingId:
    {
      id = R.id.ads_account_statement_list;
      RecyclerView statementList = ViewBindings.findChildViewById(rootView, id);
      if (statementList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OblarenToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AdsActivityAccountStatementBinding((LinearLayout) rootView, statementList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
