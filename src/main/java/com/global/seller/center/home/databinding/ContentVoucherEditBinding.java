/*
 * Wraps the content_voucher_edit layout in an object that holds a typed, final reference to its
 * ConstraintLayout root and to 35 child views. Callers either inflate the layout with one of the
 * two inflate overloads, or pass an already inflated view to bind. Both paths end in bind, which
 * looks up every child by ID before calling the constructor, so an instance exists only when all
 * 35 views were found. After that the object keeps no state besides these final fields, and
 * callers read and change the views directly through them.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.globalui.base.view.OblarenSpinner;
import com.global.seller.center.globalui.base.view.OblarenTitleTextView;
import com.global.seller.center.globalui.textview.ClickWithBackgroundSpanTextView;
import com.global.seller.center.home.R;

/**
 * Exposes the layout's root through getRoot, as the ViewBinding contract requires, so hosts can
 * pass it to setContentView or add it to a parent.
 */
public final class ContentVoucherEditBinding implements ViewBinding {
  /**
   * The view the layout was inflated into or bound from; bind casts it to ConstraintLayout, so
   * binding a view of another type throws ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OblarenTitleTextView applyTv;

  /**
   * One of three OblarenSpinner fields (channel, discount type, type); each is bound by its own
   * ID, so the spinners can be told apart only by their field names.
   */
  @NonNull
  public final OblarenSpinner channelSpinner;

  @NonNull
  public final OblarenTitleTextView channelTv;

  @NonNull
  public final AppCompatEditText codeEt;

  @NonNull
  public final OblarenTitleTextView codeTv;

  @NonNull
  public final OblarenTitleTextView collectStartTimeTv;

  @NonNull
  public final AppCompatTextView collectStartTimeValueTv;

  @NonNull
  public final AppCompatTextView detailTitleTv;

  @NonNull
  public final OblarenSpinner discountTypeSpinner;

  @NonNull
  public final OblarenTitleTextView discountTypeTv;

  /**
   * Each of the three currency text views sits next to its matching edit text field (discount
   * value, max discount value, order value) and is bound separately from it.
   */
  @NonNull
  public final AppCompatTextView discountValueCurrency;

  @NonNull
  public final AppCompatEditText discountValueEt;

  @NonNull
  public final OblarenTitleTextView discountValueTv;

  @NonNull
  public final AppCompatEditText limitPerCustomEt;

  @NonNull
  public final OblarenTitleTextView limitPerCustomTv;

  @NonNull
  public final AppCompatTextView maxDiscountValueCurrency;

  @NonNull
  public final AppCompatEditText maxDiscountValueEt;

  @NonNull
  public final OblarenTitleTextView maxDiscountValueTv;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final OblarenTitleTextView nameTv;

  @NonNull
  public final AppCompatTextView orderValueCurrency;

  @NonNull
  public final AppCompatEditText orderValueEt;

  @NonNull
  public final OblarenTitleTextView orderValueTv;

  @NonNull
  public final AppCompatTextView otherDetailTitleTv;

  @NonNull
  public final AppCompatTextView productCountTv;

  @NonNull
  public final AppCompatButton productEditBtn;

  /**
   * productRadio and storeRadio are bound as two independent fields; nothing in this class links
   * their checked states.
   */
  @NonNull
  public final AppCompatRadioButton productRadio;

  @NonNull
  public final AppCompatEditText quantityEt;

  @NonNull
  public final OblarenTitleTextView quantityTv;

  @NonNull
  public final OblarenTitleTextView redeemDurationTv;

  /**
   * Declared with the globalui ClickWithBackgroundSpanTextView type rather than a plain text view,
   * so bind expects the view under redeem_duration_value_tv to be of that class.
   */
  @NonNull
  public final ClickWithBackgroundSpanTextView redeemDurationValueTv;

  @NonNull
  public final AppCompatRadioButton storeRadio;

  @NonNull
  public final AppCompatTextView totalBudgetTv;

  @NonNull
  public final OblarenSpinner typeSpinner;

  @NonNull
  public final OblarenTitleTextView typeTv;

  /**
   * Stores the given views without checking them, so a caller that uses this constructor directly,
   * instead of bind, is responsible for the non-null contract the annotations declare.
   */
  public ContentVoucherEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull OblarenTitleTextView applyTv, @NonNull OblarenSpinner channelSpinner,
      @NonNull OblarenTitleTextView channelTv, @NonNull AppCompatEditText codeEt,
      @NonNull OblarenTitleTextView codeTv, @NonNull OblarenTitleTextView collectStartTimeTv,
      @NonNull AppCompatTextView collectStartTimeValueTv,
      @NonNull AppCompatTextView detailTitleTv, @NonNull OblarenSpinner discountTypeSpinner,
      @NonNull OblarenTitleTextView discountTypeTv,
      @NonNull AppCompatTextView discountValueCurrency,
      @NonNull AppCompatEditText discountValueEt, @NonNull OblarenTitleTextView discountValueTv,
      @NonNull AppCompatEditText limitPerCustomEt, @NonNull OblarenTitleTextView limitPerCustomTv,
      @NonNull AppCompatTextView maxDiscountValueCurrency,
      @NonNull AppCompatEditText maxDiscountValueEt,
      @NonNull OblarenTitleTextView maxDiscountValueTv, @NonNull AppCompatEditText nameEt,
      @NonNull OblarenTitleTextView nameTv, @NonNull AppCompatTextView orderValueCurrency,
      @NonNull AppCompatEditText orderValueEt, @NonNull OblarenTitleTextView orderValueTv,
      @NonNull AppCompatTextView otherDetailTitleTv, @NonNull AppCompatTextView productCountTv,
      @NonNull AppCompatButton productEditBtn, @NonNull AppCompatRadioButton productRadio,
      @NonNull AppCompatEditText quantityEt, @NonNull OblarenTitleTextView quantityTv,
      @NonNull OblarenTitleTextView redeemDurationTv,
      @NonNull ClickWithBackgroundSpanTextView redeemDurationValueTv,
      @NonNull AppCompatRadioButton storeRadio, @NonNull AppCompatTextView totalBudgetTv,
      @NonNull OblarenSpinner typeSpinner, @NonNull OblarenTitleTextView typeTv) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.channelSpinner = channelSpinner;
    this.channelTv = channelTv;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.collectStartTimeTv = collectStartTimeTv;
    this.collectStartTimeValueTv = collectStartTimeValueTv;
    this.detailTitleTv = detailTitleTv;
    this.discountTypeSpinner = discountTypeSpinner;
    this.discountTypeTv = discountTypeTv;
    this.discountValueCurrency = discountValueCurrency;
    this.discountValueEt = discountValueEt;
    this.discountValueTv = discountValueTv;
    this.limitPerCustomEt = limitPerCustomEt;
    this.limitPerCustomTv = limitPerCustomTv;
    this.maxDiscountValueCurrency = maxDiscountValueCurrency;
    this.maxDiscountValueEt = maxDiscountValueEt;
    this.maxDiscountValueTv = maxDiscountValueTv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.orderValueCurrency = orderValueCurrency;
    this.orderValueEt = orderValueEt;
    this.orderValueTv = orderValueTv;
    this.otherDetailTitleTv = otherDetailTitleTv;
    this.productCountTv = productCountTv;
    this.productEditBtn = productEditBtn;
    this.productRadio = productRadio;
    this.quantityEt = quantityEt;
    this.quantityTv = quantityTv;
    this.redeemDurationTv = redeemDurationTv;
    this.redeemDurationValueTv = redeemDurationValueTv;
    this.storeRadio = storeRadio;
    this.totalBudgetTv = totalBudgetTv;
    this.typeSpinner = typeSpinner;
    this.typeTv = typeTv;
  }

  /**
   * Returns the same root instance on every call; it is never replaced once the object is built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: passes a null parent and false, so the layout is inflated without layout
   * params from any parent and is attached nowhere.
   */
  @NonNull
  public static ContentVoucherEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is used both to resolve the root's layout params and as
   * the view it is added to.
   */
  @NonNull
  public static ContentVoucherEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument to inflate is always false, even when the caller asks to attach. This lets
    // parent supply layout params while leaving the explicit addView below to do the attaching, so
    // root is always the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.content_voucher_edit, parent, false);
    // Attaching happens before bind, so the root is already in parent even if bind then throws
    // because a child ID is missing.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the freshly inflated root through the same lookup path as an externally supplied view.
    return bind(root);
  }

  /**
   * Checks the children in alphabetical order of their field names, from apply_tv to type_tv, and
   * stops at the first one that is absent. That means only one missing view is ever reported: if
   * both code_et and name_tv are absent, the error names code_et.
   */
  @NonNull
  public static ContentVoucherEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be turned into a name.
    int id;
    // A labeled block used as a forward jump. Any failed lookup breaks out to the throw below,
    // while full success returns from inside the block. The label shares its spelling with the
    // String local declared after the block; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    missingId: {
      // Each ID is assigned to id before its lookup, never after. Moving the assignment would make
      // the error name the previous view instead of the one that is missing.
      id = R.id.apply_tv;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself. It returns null when no child carries this ID, and the result is cast to the
      // declared type on assignment.
      OblarenTitleTextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        // Leaves the block with id still set to apply_tv, skipping every later lookup and the
        // constructor call.
        break missingId;
      }

      id = R.id.channel_spinner;
      OblarenSpinner channelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (channelSpinner == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      OblarenTitleTextView channelTv = ViewBindings.findChildViewById(rootView, id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.code_et;
      AppCompatEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_tv;
      OblarenTitleTextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.collect_start_time_tv;
      OblarenTitleTextView collectStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (collectStartTimeTv == null) {
        break missingId;
      }

      id = R.id.collect_start_time_value_tv;
      AppCompatTextView collectStartTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (collectStartTimeValueTv == null) {
        break missingId;
      }

      id = R.id.detail_title_tv;
      AppCompatTextView detailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleTv == null) {
        break missingId;
      }

      id = R.id.discount_type_spinner;
      OblarenSpinner discountTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeSpinner == null) {
        break missingId;
      }

      id = R.id.discount_type_tv;
      OblarenTitleTextView discountTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeTv == null) {
        break missingId;
      }

      id = R.id.discount_value_currency;
      AppCompatTextView discountValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (discountValueCurrency == null) {
        break missingId;
      }

      id = R.id.discount_value_et;
      AppCompatEditText discountValueEt = ViewBindings.findChildViewById(rootView, id);
      if (discountValueEt == null) {
        break missingId;
      }

      id = R.id.discount_value_tv;
      OblarenTitleTextView discountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTv == null) {
        break missingId;
      }

      id = R.id.limit_per_custom_et;
      AppCompatEditText limitPerCustomEt = ViewBindings.findChildViewById(rootView, id);
      if (limitPerCustomEt == null) {
        break missingId;
      }

      id = R.id.limit_per_custom_tv;
      OblarenTitleTextView limitPerCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (limitPerCustomTv == null) {
        break missingId;
      }

      id = R.id.max_discount_value_currency;
      AppCompatTextView maxDiscountValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountValueCurrency == null) {
        break missingId;
      }

      id = R.id.max_discount_value_et;
      AppCompatEditText maxDiscountValueEt = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountValueEt == null) {
        break missingId;
      }

      id = R.id.max_discount_value_tv;
      OblarenTitleTextView maxDiscountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountValueTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      OblarenTitleTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.order_value_currency;
      AppCompatTextView orderValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (orderValueCurrency == null) {
        break missingId;
      }

      id = R.id.order_value_et;
      AppCompatEditText orderValueEt = ViewBindings.findChildViewById(rootView, id);
      if (orderValueEt == null) {
        break missingId;
      }

      id = R.id.order_value_tv;
      OblarenTitleTextView orderValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderValueTv == null) {
        break missingId;
      }

      id = R.id.other_detail_title_tv;
      AppCompatTextView otherDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.product_count_tv;
      AppCompatTextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.product_edit_btn;
      AppCompatButton productEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (productEditBtn == null) {
        break missingId;
      }

      id = R.id.product_radio;
      AppCompatRadioButton productRadio = ViewBindings.findChildViewById(rootView, id);
      if (productRadio == null) {
        break missingId;
      }

      id = R.id.quantity_et;
      AppCompatEditText quantityEt = ViewBindings.findChildViewById(rootView, id);
      if (quantityEt == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      OblarenTitleTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.redeem_duration_tv;
      OblarenTitleTextView redeemDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemDurationTv == null) {
        break missingId;
      }

      // The same lookup-and-break step applies here, with the result typed as
      // ClickWithBackgroundSpanTextView.
      id = R.id.redeem_duration_value_tv;
      ClickWithBackgroundSpanTextView redeemDurationValueTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemDurationValueTv == null) {
        break missingId;
      }

      id = R.id.store_radio;
      AppCompatRadioButton storeRadio = ViewBindings.findChildViewById(rootView, id);
      if (storeRadio == null) {
        break missingId;
      }

      id = R.id.total_budget_tv;
      AppCompatTextView totalBudgetTv = ViewBindings.findChildViewById(rootView, id);
      if (totalBudgetTv == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      OblarenSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // This is the final lookup. Passing this check means all 35 children are present.
      id = R.id.type_tv;
      OblarenTitleTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The arguments follow the same order as the
      // constructor's parameters, so adding a view means updating the field, the parameter, the
      // assignment, the lookup and this call together.
      return new ContentVoucherEditBinding((ConstraintLayout) rootView, applyTv, channelSpinner,
          channelTv, codeEt, codeTv, collectStartTimeTv, collectStartTimeValueTv, detailTitleTv,
          discountTypeSpinner, discountTypeTv, discountValueCurrency, discountValueEt,
          discountValueTv, limitPerCustomEt, limitPerCustomTv, maxDiscountValueCurrency,
          maxDiscountValueEt, maxDiscountValueTv, nameEt, nameTv, orderValueCurrency, orderValueEt,
          orderValueTv, otherDetailTitleTv, productCountTv, productEditBtn, productRadio, quantityEt,
          quantityTv, redeemDurationTv, redeemDurationValueTv, storeRadio, totalBudgetTv,
          typeSpinner, typeTv);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, so the message can say which view is absent; it throws Resources.NotFoundException if
    // the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
