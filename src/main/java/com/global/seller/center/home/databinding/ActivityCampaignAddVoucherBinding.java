/*
 * Binds the views of the add-voucher campaign form layout to typed final fields: the form's
 * containers, inputs, spinners, radio choices, tip and unit labels, header, title bar and submit
 * button. inflate builds the tree from that layout and passes its root to bind. bind looks up each
 * required child by resource ID in a fixed order and then calls the constructor. The first absent
 * ID aborts bind with a NullPointerException naming it, so a binding obtained through bind never
 * holds a null field.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.widget.CampaignVoucherHeadView;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;

public final class ActivityCampaignAddVoucherBinding implements ViewBinding {
  /**
   * The root view itself rather than a child found by ID; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The add_voucher_* IDs fill the row containers and submitButton, and field names mostly drop
   * that prefix: add_voucher_name_layout gives nameLayout, and
   * add_voucher_discount_value_and_min_spend_layout gives discountValueMinSpendLayout.
   */
  @NonNull
  public final LinearLayout applyToLayout;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final LinearLayout discountTypeLayout;

  @NonNull
  public final LinearLayout discountValueMinSpendLayout;

  @NonNull
  public final LinearLayout discountValueLayout;

  @NonNull
  public final LinearLayout minSpendLayout;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Typed as a TextView and found under ID add_voucher_submit_bt.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LinearLayout totalIssueLayout;

  @NonNull
  public final LinearLayout usageLimitLayout;

  /**
   * The five tip labels come from the campaign_*_tip IDs; for example, discountValueTip is found
   * under campaign_discount_value_tip.
   */
  @NonNull
  public final TextView discountValueTip;

  @NonNull
  public final TextView maxDiscountTip;

  @NonNull
  public final TextView minSpendTip;

  @NonNull
  public final TextView totalIssueTip;

  @NonNull
  public final TextView usageLimitTip;

  /**
   * The two radio buttons and their group are separate fields, and bind requires all three, found
   * under campaign_voucher_apply_to_entire_store, campaign_voucher_apply_to_group and
   * campaign_voucher_apply_to_select_product.
   */
  @NonNull
  public final RadioButton applyToEntireStore;

  @NonNull
  public final RadioGroup applyToGroup;

  @NonNull
  public final RadioButton applyToSelectProduct;

  /**
   * Maps to campaign_voucher_apply_to_select_product_layout, while its edit and count labels are
   * held separately in selectProductEdit and selectProductNum.
   */
  @NonNull
  public final LinearLayout selectProductLayout;

  @NonNull
  public final Spinner channelSpinner;

  @NonNull
  public final Spinner discountTypeSpinner;

  /**
   * Each EditText here (discountValue, maxDiscountValue, minSpend, voucherName,
   * totalIssueQuantity, usageLimit) sits beside separate TextViews for unit or tip text; the
   * binding holds only references and keeps none of the entered values.
   */
  @NonNull
  public final EditText discountValue;

  @NonNull
  public final TextView discountValueUnit;

  /**
   * Header view of a project-specific type, found under campaign_voucher_head.
   */
  @NonNull
  public final CampaignVoucherHeadView voucherHead;

  /**
   * Found under campaign_voucher_input_all_layout; like the other layouts it is held only as a
   * reference, so showing or hiding it is up to the code that uses this binding.
   */
  @NonNull
  public final LinearLayout inputAllLayout;

  @NonNull
  public final LinearLayout maxDiscountLayout;

  @NonNull
  public final TextView maxDiscountUnit;

  @NonNull
  public final EditText maxDiscountValue;

  @NonNull
  public final EditText minSpend;

  @NonNull
  public final TextView minSpendUnit;

  @NonNull
  public final EditText voucherName;

  /**
   * Comes from campaign_voucher_name_tip and is a TextView separate from the voucherName EditText.
   */
  @NonNull
  public final TextView voucherNameTip;

  @NonNull
  public final TextView selectProductEdit;

  @NonNull
  public final TextView selectProductNum;

  @NonNull
  public final LazadaTitleBar titleBar;

  /**
   * totalIssueQuantity and usageLimit are the last two lookups, so they are checked only when
   * every earlier view is present.
   */
  @NonNull
  public final EditText totalIssueQuantity;

  @NonNull
  public final EditText usageLimit;

  public ActivityCampaignAddVoucherBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout applyToLayout, @NonNull LinearLayout channelLayout,
      @NonNull LinearLayout discountTypeLayout, @NonNull LinearLayout discountValueMinSpendLayout,
      @NonNull LinearLayout discountValueLayout, @NonNull LinearLayout minSpendLayout,
      @NonNull LinearLayout nameLayout, @NonNull TextView submitButton,
      @NonNull LinearLayout totalIssueLayout, @NonNull LinearLayout usageLimitLayout,
      @NonNull TextView discountValueTip, @NonNull TextView maxDiscountTip,
      @NonNull TextView minSpendTip, @NonNull TextView totalIssueTip,
      @NonNull TextView usageLimitTip, @NonNull RadioButton applyToEntireStore,
      @NonNull RadioGroup applyToGroup, @NonNull RadioButton applyToSelectProduct,
      @NonNull LinearLayout selectProductLayout, @NonNull Spinner channelSpinner,
      @NonNull Spinner discountTypeSpinner, @NonNull EditText discountValue,
      @NonNull TextView discountValueUnit, @NonNull CampaignVoucherHeadView voucherHead,
      @NonNull LinearLayout inputAllLayout, @NonNull LinearLayout maxDiscountLayout,
      @NonNull TextView maxDiscountUnit, @NonNull EditText maxDiscountValue,
      @NonNull EditText minSpend, @NonNull TextView minSpendUnit, @NonNull EditText voucherName,
      @NonNull TextView voucherNameTip, @NonNull TextView selectProductEdit,
      @NonNull TextView selectProductNum, @NonNull LazadaTitleBar titleBar,
      @NonNull EditText totalIssueQuantity, @NonNull EditText usageLimit) {
    // Assignments follow parameter order, which matches the argument order used in bind; swapping
    // two parameters of the same type (many are LinearLayout, TextView or EditText) would still
    // compile but silently swap the fields.
    this.rootLayout = rootLayout;
    this.applyToLayout = applyToLayout;
    this.channelLayout = channelLayout;
    this.discountTypeLayout = discountTypeLayout;
    this.discountValueMinSpendLayout = discountValueMinSpendLayout;
    this.discountValueLayout = discountValueLayout;
    this.minSpendLayout = minSpendLayout;
    this.nameLayout = nameLayout;
    this.submitButton = submitButton;
    this.totalIssueLayout = totalIssueLayout;
    this.usageLimitLayout = usageLimitLayout;
    this.discountValueTip = discountValueTip;
    this.maxDiscountTip = maxDiscountTip;
    this.minSpendTip = minSpendTip;
    this.totalIssueTip = totalIssueTip;
    this.usageLimitTip = usageLimitTip;
    this.applyToEntireStore = applyToEntireStore;
    this.applyToGroup = applyToGroup;
    this.applyToSelectProduct = applyToSelectProduct;
    this.selectProductLayout = selectProductLayout;
    this.channelSpinner = channelSpinner;
    this.discountTypeSpinner = discountTypeSpinner;
    this.discountValue = discountValue;
    this.discountValueUnit = discountValueUnit;
    this.voucherHead = voucherHead;
    this.inputAllLayout = inputAllLayout;
    this.maxDiscountLayout = maxDiscountLayout;
    this.maxDiscountUnit = maxDiscountUnit;
    this.maxDiscountValue = maxDiscountValue;
    this.minSpend = minSpend;
    this.minSpendUnit = minSpendUnit;
    this.voucherName = voucherName;
    this.voucherNameTip = voucherNameTip;
    this.selectProductEdit = selectProductEdit;
    this.selectProductNum = selectProductNum;
    this.titleBar = titleBar;
    this.totalIssueQuantity = totalIssueQuantity;
    this.usageLimit = usageLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root so callers can hand it to setContentView or add it to a view hierarchy.
    return rootLayout;
  }

  @NonNull
  public static ActivityCampaignAddVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching, leaving the inflated
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignAddVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done by the explicit addView below, so
    // the return value is always the inflated root.
    View root = inflater.inflate(HomeResources.layout.activity_campaign_add_voucher, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so in that case the caller has to pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignAddVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so breaking out of this labeled block leaves id
    // naming the first missing view; of the 37 required children, lookups after the first miss
    // never run.
    missingId: {
      // Lookups run in the order of these assignments, so if both add_voucher_apply_to_layout and
      // campaign_voucher_usage_limit were missing, only the first would be reported.
      id = HomeResources.id.add_voucher_apply_to_layout;
      LinearLayout applyToLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyToLayout == null) {
        break missingId;
      }

      id = HomeResources.id.add_voucher_channel_layout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = HomeResources.id.add_voucher_discount_type_layout;
      LinearLayout discountTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeLayout == null) {
        break missingId;
      }

      // findChildViewById searches each child's whole subtree, so a view is found at any depth,
      // but a root that itself carried this ID would not match.
      id = HomeResources.id.add_voucher_discount_value_and_min_spend_layout;
      LinearLayout discountValueMinSpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountValueMinSpendLayout == null) {
        break missingId;
      }

      id = HomeResources.id.add_voucher_discount_value_layout;
      LinearLayout discountValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountValueLayout == null) {
        break missingId;
      }

      id = HomeResources.id.add_voucher_min_spend_layout;
      LinearLayout minSpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (minSpendLayout == null) {
        break missingId;
      }

      id = HomeResources.id.add_voucher_name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = HomeResources.id.add_voucher_submit_bt;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = HomeResources.id.add_voucher_total_issue_layout;
      LinearLayout totalIssueLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalIssueLayout == null) {
        break missingId;
      }

      id = HomeResources.id.add_voucher_usage_limit_layout;
      LinearLayout usageLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageLimitLayout == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_discount_value_tip;
      TextView discountValueTip = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTip == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_max_discount_tip;
      TextView maxDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountTip == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_min_spend_tip;
      TextView minSpendTip = ViewBindings.findChildViewById(rootView, id);
      if (minSpendTip == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_total_issue_tip;
      TextView totalIssueTip = ViewBindings.findChildViewById(rootView, id);
      if (totalIssueTip == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_usage_limit_tip;
      TextView usageLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (usageLimitTip == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_apply_to_entire_store;
      RadioButton applyToEntireStore = ViewBindings.findChildViewById(rootView, id);
      if (applyToEntireStore == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_apply_to_group;
      RadioGroup applyToGroup = ViewBindings.findChildViewById(rootView, id);
      if (applyToGroup == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_apply_to_select_product;
      RadioButton applyToSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (applyToSelectProduct == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_apply_to_select_product_layout;
      LinearLayout selectProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectProductLayout == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_channel;
      Spinner channelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (channelSpinner == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_discount_type;
      Spinner discountTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeSpinner == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_discount_value;
      EditText discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_discount_value_unit;
      TextView discountValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (discountValueUnit == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_head;
      // findChildViewById returns a generic type, so the cast happens on assignment; a view of
      // another class under this ID throws ClassCastException here instead of taking the
      // missing-ID path.
      CampaignVoucherHeadView voucherHead = ViewBindings.findChildViewById(rootView, id);
      if (voucherHead == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_input_all_layout;
      LinearLayout inputAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAllLayout == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_max_discount_layout;
      LinearLayout maxDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountLayout == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_max_discount_unit;
      TextView maxDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountUnit == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_max_discount_value;
      EditText maxDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountValue == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_min_spend;
      EditText minSpend = ViewBindings.findChildViewById(rootView, id);
      if (minSpend == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_min_spend_unit;
      TextView minSpendUnit = ViewBindings.findChildViewById(rootView, id);
      if (minSpendUnit == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_name;
      EditText voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_name_tip;
      TextView voucherNameTip = ViewBindings.findChildViewById(rootView, id);
      if (voucherNameTip == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_select_product_edit;
      TextView selectProductEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectProductEdit == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_select_product_num;
      TextView selectProductNum = ViewBindings.findChildViewById(rootView, id);
      if (selectProductNum == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_titlebar;
      LazadaTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_total_issue_quantity;
      EditText totalIssueQuantity = ViewBindings.findChildViewById(rootView, id);
      if (totalIssueQuantity == null) {
        break missingId;
      }

      id = HomeResources.id.campaign_voucher_usage_limit;
      EditText usageLimit = ViewBindings.findChildViewById(rootView, id);
      if (usageLimit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all 37 lookups succeed, so a wrong root
      // type shows up as a ClassCastException rather than a NullPointerException; the argument
      // order must match the constructor's.
      return new ActivityCampaignAddVoucherBinding((LinearLayout) rootView, applyToLayout,
          channelLayout, discountTypeLayout, discountValueMinSpendLayout, discountValueLayout,
          minSpendLayout, nameLayout, submitButton, totalIssueLayout, usageLimitLayout,
          discountValueTip, maxDiscountTip, minSpendTip, totalIssueTip, usageLimitTip,
          applyToEntireStore, applyToGroup, applyToSelectProduct, selectProductLayout,
          channelSpinner, discountTypeSpinner, discountValue, discountValueUnit, voucherHead,
          inputAllLayout, maxDiscountLayout, maxDiscountUnit, maxDiscountValue, minSpend,
          minSpendUnit, voucherName, voucherNameTip, selectProductEdit, selectProductNum, titleBar,
          totalIssueQuantity, usageLimit);
    }
    // Resolves the numeric id to its full resource name for the message, so a missing usage limit
    // field produces text ending in the package, the id type and campaign_voucher_usage_limit.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any of the 37 required views, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
