/*
 * Holds typed references to the ten TextViews of the ads invoice item layout: three action labels
 * and seven value fields for amount, billing period, date, document number, document type, due
 * date and status. inflate creates the layout detached and passes its root to bind, which looks up
 * each view by id in a fixed order. The first view it cannot find stops the lookup and raises an
 * exception naming that id, so an instance built by bind never has a null field. getRoot returns
 * the RelativeLayout at the top of the layout.
 */
package com.global.seller.center.business.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sc.lazada.R;

public final class AdsLayoutInvoiceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView billingPeriodValue;

  @NonNull
  public final TextView creditNote;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView documentNumValue;

  @NonNull
  public final TextView documentTypeValue;

  @NonNull
  public final TextView dueDateValue;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final TextView status;

  /**
   * The parameter order differs from the field order: the three action views creditNote, detail
   * and invoice come first, followed by the value views, matching the lookup order in bind. Every
   * parameter is a TextView, so a swapped argument compiles and silently binds the wrong view.
   */
  public AdsLayoutInvoiceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView creditNote,
      @NonNull TextView detail, @NonNull TextView invoice, @NonNull TextView amountValue,
      @NonNull TextView billingPeriodValue, @NonNull TextView dateValue, @NonNull TextView documentNumValue,
      @NonNull TextView documentTypeValue, @NonNull TextView dueDateValue, @NonNull TextView status) {
    this.rootView = rootView;
    this.amountValue = amountValue;
    this.billingPeriodValue = billingPeriodValue;
    this.creditNote = creditNote;
    this.dateValue = dateValue;
    this.detail = detail;
    this.documentNumValue = documentNumValue;
    this.documentTypeValue = documentTypeValue;
    this.dueDateValue = dueDateValue;
    this.invoice = invoice;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the result is the inflated RelativeLayout root; a
    // true attachToParent adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.ads_layout_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutInvoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id in this order
    // whose view is absent. For example, if both the detail and status views are missing, only
    // invoice_item_action_detail is reported.
    missingId: {
      id = R.id.invoice_item_action_credit_note;
      TextView creditNote = ViewBindings.findChildViewById(rootView, id);
      if (creditNote == null) {
        break missingId;
      }

      id = R.id.invoice_item_action_detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.invoice_item_action_invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.invoice_item_amount_value;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.invoice_item_billing_period_value;
      TextView billingPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (billingPeriodValue == null) {
        break missingId;
      }

      id = R.id.invoice_item_date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.invoice_item_document_num_value;
      TextView documentNumValue = ViewBindings.findChildViewById(rootView, id);
      if (documentNumValue == null) {
        break missingId;
      }

      id = R.id.invoice_item_document_type_value;
      TextView documentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeValue == null) {
        break missingId;
      }

      id = R.id.invoice_item_due_date_value;
      TextView dueDateValue = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValue == null) {
        break missingId;
      }

      id = R.id.invoice_item_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AdsLayoutInvoiceItemBinding((RelativeLayout) rootView, creditNote,
          detail, invoice, amountValue, billingPeriodValue, dateValue, documentNumValue,
          documentTypeValue, dueDateValue, status);
    }
    // Converts the failing int id into its resource name so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
