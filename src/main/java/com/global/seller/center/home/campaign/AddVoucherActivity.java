/*
 * Screen for creating or editing one campaign voucher. It reads the campaign config and an
 * optional existing voucher from the launching intent, then builds the channel, discount type and
 * apply-to choices from the config lists in list order. Whenever a discount type is selected, it
 * sets numeric bounds on the matching fields from the config. In edit mode it loads the stored
 * voucher through CampaignVoucherModel, fills the form, and locks fields according to status and
 * campaign timing. On submit it validates the fields, gathers them into a string map, saves
 * through the model and opens a confirm page; a submitted result from that page closes this
 * screen. Each field's bounds and error tip live on the EditText itself as view tags, which the
 * submit check and the focus listener both read.
 */
package com.global.seller.center.home.campaign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.home.R;
import com.global.seller.center.home.campaign.dto.CampaignMainInfoData;
import com.global.seller.center.home.campaign.dto.VoucherItemDto;
import com.global.seller.center.home.campaign.dto.VoucherSaveResponse;
import com.global.seller.center.home.campaign.model.CampaignVoucherModel;
import com.global.seller.center.home.campaign.widget.CampaignVoucherHeadView;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.gf.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also receives the model's callbacks: save results in saveVoucher, loaded edit data in
 * voucherInfo, and deactivation results in deActive. Nearly all state is kept in public fields
 * that these callbacks and the view listeners share.
 */
public class AddVoucherActivity extends AbsBaseActivity implements View.OnClickListener,
        CampaignVoucherModel.VoucherSaveListener,
        CampaignVoucherModel.VoucherInfoListener,
        CampaignVoucherModel.VoucherDeActiveListener {
    /**
     * Tip kinds passed to showTip. REQUIRED shows a fixed required message. MORE and LESS format
     * the field name and the bound into an at-least or at-most message.
     */
    public static final int TIP_TYPE_REQUIRED = 0;
    public static final int TIP_TYPE_MORE = 1;
    public static final int TIP_TYPE_LESS = 2;
    /**
     * Field names that configureInputs stores in the voucher_check_param_name tag. showTip puts
     * them into MORE and LESS tips, and a field without this tag is called "input" instead.
     */
    public static final String PARAM_DISCOUNT_VALUE = "Discount Value";
    public static final String PARAM_MAX_DISCOUNTED_VALUE = "Maximum Discounted Value";
    public static final String PARAM_TOTAL_ISSUE_QUANTITY = "Total issue Quantity";
    public static final String PARAM_USAGE_LIMIT_PER_CUSTOMER = "Usage Limit Per Customer";
    /**
     * Values of the voucher_check_key tag. "more" means the entry must be greater than or equal to
     * the stored bound, and "less" means it must be less than or equal to it.
     */
    public static final String VOUCHER_CHECK_MORE = "more";
    public static final String VOUCHER_CHECK_LESS = "less";
    public CampaignVoucherHeadView headView;
    public Spinner channelSpinner;
    public EditText voucherNameInput;
    public Spinner discountTypeSpinner;
    public EditText discountValueInput;
    public EditText minSpendInput;
    public EditText maxDiscountInput;
    public EditText totalIssueInput;
    public EditText usageLimitInput;
    public RadioGroup applyToGroup;
    public ViewGroup applyToSelectProductLayout;
    public TextView selectProductEdit;
    public TextView selectProductNum;
    public TextView discountValueUnit;
    public TextView minSpendUnit;
    public TextView maxDiscountUnit;
    /**
     * Both adapters hold the value strings of their config lists in list order, so a spinner
     * position is also an index into the matching list.
     */
    public ArrayAdapter<String> channelAdapter, discountTypeAdapter;
    /**
     * Only the spinner and radio listeners set these. Each stays null while its config list is
     * empty and its row is hidden, and submitVoucher then sends 0 for its code.
     */
    public CampaignMainInfoData.CampaignStatusTab selectedChannel, selectedDiscountType, selectedApplyTo;
    /**
     * Read from the intent. When true, loadEditInfo fetches the voucher and submitVoucher adds its
     * id to the save parameters.
     */
    public boolean editMode;
    public VoucherItemDto voucherItem;
    public CampaignMainInfoData campaignInfo;
    public CampaignVoucherModel voucherModel;
    /**
     * Fields that must be non-empty and within their tag bounds on submit, checked in this list's
     * order. configureInputs rebuilds the list on each discount type selection, so it stays empty
     * until the spinner reports a type.
     */
    public List<EditText> checkedInputs;
    public LinearLayout inputAllLayout;
    /**
     * Set by voucherInfo just before the loaded discount type becomes the spinner selection, and
     * consumed once by clearInputsOnTypeChange.
     */
    public boolean suppressInputReset = false;
    public TextView submitButton;
    public ViewGroup maxDiscountLayout;
    public ViewGroup channelLayout;
    public ViewGroup discountTypeLayout;
    public ViewGroup applyToLayout;
    public int bizType;
    /**
     * Defaults to -1 when the intent lacks it. applyStatusRestrictions reads it, and it is also
     * passed to the head view, the model's save call and the confirm page.
     */
    public int status;
    /**
     * Each tip view is attached to its input as a tag in initView, so the static helpers can reach
     * the tip from the input alone.
     */
    public TextView nameTip, discountValueTip, minSpendTip, totalIssueTip, usageLimitTip;
    public String sceneId;
    public boolean isNewJoinFlow;
    /**
     * Only updateCampaignFlag sets this, and it only ever sets it to true. applyStatusRestrictions
     * reads it.
     */
    public boolean isOngoingCampaign;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this form when the confirm page, started in navigateToConfirm with request code
        // com.microsoft.clarity.campaign.CampaignConstants.REQUEST_CONFIRM_VOUCHER, returns result com.microsoft.clarity.campaign.CampaignConstants.RESULT_SUBMITTED.
        if (requestCode == com.microsoft.clarity.campaign.CampaignConstants.REQUEST_CONFIRM_VOUCHER && resultCode == com.microsoft.clarity.campaign.CampaignConstants.RESULT_SUBMITTED) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button leads anywhere. validateInputs runs first, so submitVoucher runs
        // only when every check passes; when a check fails, the first failing field is already
        // marked and its tip shown.
        if (selectProductEdit != v && submitButton == v && validateInputs()) {
            submitVoucher();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_campaign_add_voucher);
        // initView must run first, because initData fills the adapters, radio group and inputs
        // that initView creates, and relies on the listeners it registers.
        initView();
        initData();
    }

    /**
     * Reads every intent extra first, because each fill step below needs campaignInfo, and the
     * status restrictions need status.
     */
    public final void initData() {
        sceneId = getIntent().getStringExtra(com.microsoft.clarity.campaign.CampaignConstants.KEY_CAMPAIGN_ID);
        campaignInfo = (CampaignMainInfoData) getIntent().getSerializableExtra(com.microsoft.clarity.campaign.CampaignConstants.KEY_MAIN_INFO);
        bizType = getIntent().getIntExtra(com.microsoft.clarity.campaign.CampaignConstants.KEY_BIZ_TYPE, 0);
        editMode = getIntent().getBooleanExtra(com.microsoft.clarity.campaign.CampaignConstants.KEY_VOUCHER_EDIT, false);
        voucherItem = (VoucherItemDto) getIntent().getSerializableExtra(com.microsoft.clarity.campaign.CampaignConstants.KEY_VOUCHER_ITEM);
        status = getIntent().getIntExtra(com.microsoft.clarity.campaign.CampaignConstants.KEY_STATUS, -1);
        isNewJoinFlow = getIntent().getBooleanExtra(com.microsoft.clarity.campaign.CampaignConstants.KEY_IS_NEW_JOIN_FLOW, false);

        // The order matters. The config must be read before the spinners and radio group are
        // filled, the model must exist before loadEditInfo calls it, and updateCampaignFlag must
        // set isOngoingCampaign before applyStatusRestrictions reads it.
        fillSpinners();
        fillApplyToOptions();
        setCurrencyUnits();
        voucherModel = new CampaignVoucherModel();
        loadEditInfo();
        updateCampaignFlag();
        bindHeadView();
        applyStatusRestrictions();
    }

    /**
     * Looks up every view and wires the listeners. The spinner and radio listeners read
     * campaignInfo only when they fire, by which time initData has loaded it from the intent.
     */
    public final void initView() {
        headView = findViewById(R.id.campaign_voucher_head);
        channelSpinner = findViewById(R.id.campaign_voucher_channel);
        voucherNameInput = findViewById(R.id.campaign_voucher_name);
        discountTypeSpinner = findViewById(R.id.campaign_voucher_discount_type);
        discountValueInput = findViewById(R.id.campaign_voucher_discount_value);
        minSpendInput = findViewById(R.id.campaign_voucher_min_spend);
        discountValueUnit = findViewById(R.id.campaign_voucher_discount_value_unit);
        minSpendUnit = findViewById(R.id.campaign_voucher_min_spend_unit);
        maxDiscountInput = findViewById(R.id.campaign_voucher_max_discount_value);
        maxDiscountUnit = findViewById(R.id.campaign_voucher_max_discount_unit);
        maxDiscountLayout = findViewById(R.id.campaign_voucher_max_discount_layout);
        totalIssueInput = findViewById(R.id.campaign_voucher_total_issue_quantity);
        usageLimitInput = findViewById(R.id.campaign_voucher_usage_limit);
        applyToGroup = findViewById(R.id.campaign_voucher_apply_to_group);
        selectProductEdit = findViewById(R.id.campaign_voucher_select_product_edit);
        selectProductNum = findViewById(R.id.campaign_voucher_select_product_num);
        applyToSelectProductLayout = findViewById(R.id.campaign_voucher_apply_to_select_product_layout);
        channelLayout = findViewById(R.id.add_voucher_channel_layout);
        discountTypeLayout = findViewById(R.id.add_voucher_discount_type_layout);
        applyToLayout = findViewById(R.id.add_voucher_apply_to_layout);
        inputAllLayout = findViewById(R.id.campaign_voucher_input_all_layout);

        submitButton = findViewById(R.id.add_voucher_submit_bt);

        // Both clicks go to onClick, which acts only on the submit button.
        submitButton.setOnClickListener(this);
        selectProductEdit.setOnClickListener(this);

        checkedInputs = new ArrayList<>();

        bindFocusListeners();

        // The adapter starts empty and fillSpinners adds the channel values later in initData.
        channelAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        channelSpinner.setAdapter(channelAdapter);
        channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes voucherChannelList directly, because toValueList filled the
                // adapter from that list in the same order.
                if (campaignInfo.voucherConfigInfo.voucherChannelList != null && !campaignInfo.voucherConfigInfo.voucherChannelList.isEmpty()) {
                    CampaignMainInfoData.CampaignStatusTab tab = campaignInfo.voucherConfigInfo.voucherChannelList.get(position);
                    selectedChannel = tab;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        discountTypeAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        discountTypeSpinner.setAdapter(discountTypeAdapter);
        discountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs for the spinner's first selection and for every later change, including one
                // made by voucherInfo. The order is: set the unit and max-discount visibility,
                // then the bounds and checkedInputs, then clear the entries (or skip the clearing
                // once after an edit load).
                if (campaignInfo.voucherConfigInfo.discountTypeList != null && !campaignInfo.voucherConfigInfo.discountTypeList.isEmpty() && position >= 0 && position < campaignInfo.voucherConfigInfo.discountTypeList.size()) {
                    CampaignMainInfoData.CampaignStatusTab tab = campaignInfo.voucherConfigInfo.discountTypeList.get(position);
                    selectedDiscountType = tab;
                    updateDiscountUnit(tab);
                    configureInputs(tab);
                    clearInputsOnTypeChange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // fillApplyToOptions gives each radio button an id equal to its list index, so checkedId
        // is used as the index here.
        applyToGroup.setOnCheckedChangeListener((group, checkedId) -> onApplyToChanged(group, checkedId));

        // Confirming the dialog deactivates the voucher, and the result arrives in deActive.
        headView.setDeActiveClickListener(v -> showDeactivateDialog());

        nameTip = findViewById(R.id.campaign_voucher_name_tip);
        discountValueTip = findViewById(R.id.campaign_discount_value_tip);
        minSpendTip = findViewById(R.id.campaign_min_spend_tip);
        totalIssueTip = findViewById(R.id.campaign_total_issue_tip);
        usageLimitTip = findViewById(R.id.campaign_usage_limit_tip);

        // The tip tag lets clearErrorInputBg and showTip hide or fill the right tip from the input
        // alone.
        voucherNameInput.setTag(R.id.voucher_tip_tv, nameTip);
        discountValueInput.setTag(R.id.voucher_tip_tv, discountValueTip);
        minSpendInput.setTag(R.id.voucher_tip_tv, minSpendTip);
        totalIssueInput.setTag(R.id.voucher_tip_tv, totalIssueTip);
        usageLimitInput.setTag(R.id.voucher_tip_tv, usageLimitTip);
    }

    /**
     * When the name field loses focus, marks it red if it is empty and clears the mark otherwise.
     * Unlike validateInputs, it shows no tip text.
     */
    private void onNameFocusChanged(View v, boolean focus) {
        if (focus) {
            return;
        }

        if (TextUtils.isEmpty(voucherNameInput.getText().toString())) {
            setErrorInputBg(v);
        } else {
            clearErrorInputBg(v);
        }
    }

    /**
     * RadioGroup reports -1 when no button is checked, and the range check skips that, so the
     * previous selection stays in place.
     */
    private void onApplyToChanged(RadioGroup group, int checkedId) {
        if (campaignInfo.voucherConfigInfo.applyVoucherList != null && !campaignInfo.voucherConfigInfo.applyVoucherList.isEmpty()) {
            if (checkedId >= 0 && checkedId < campaignInfo.voucherConfigInfo.applyVoucherList.size()) {
                selectedApplyTo = campaignInfo.voucherConfigInfo.applyVoucherList.get(checkedId);
            }
        }
    }

    /**
     * The name field gets the empty check. The five numeric fields get the shared bound check, one
     * listener instance each, and the instances keep no state of their own.
     */
    public final void bindFocusListeners() {
        voucherNameInput.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));
        discountValueInput.setOnFocusChangeListener(new VoucherFocusListener());
        minSpendInput.setOnFocusChangeListener(new VoucherFocusListener());
        maxDiscountInput.setOnFocusChangeListener(new VoucherFocusListener());
        totalIssueInput.setOnFocusChangeListener(new VoucherFocusListener());
        usageLimitInput.setOnFocusChangeListener(new VoucherFocusListener());
    }

    /**
     * Decides how much of the form stays usable. Outside the campaign windows the form is
     * read-only with no submit button. Inside them, status 2 locks part of the form, statuses 3
     * and 4 lock everything and hide submit, and any other status, including the default -1,
     * leaves the form fully editable.
     */
    public final void applyStatusRestrictions() {
        if (isOngoingCampaign) {
            // Status 2 keeps the submit button visible and leaves total issue quantity editable.
            if (status == 2) {
                disableEditableInputs();
            } else if (status == 3 || status == 4) {
                disableAllInputs();
                submitButton.setVisibility(View.GONE);
            }
        } else {
            // Here none of the three timing checks in updateCampaignFlag was true, so the status
            // is not consulted.
            disableAllInputs();
            submitButton.setVisibility(View.GONE);
        }
    }

    /**
     * Without campaign config the head view is left unset. Otherwise it gets the campaign, the
     * edit flag with the voucher, and the status.
     */
    public final void bindHeadView() {
        if (campaignInfo == null) {
            return;
        }
        headView.setData(campaignInfo);
        headView.setIsCover(editMode, voucherItem);
        headView.setStatus(status);
    }

    /**
     * Checks in a fixed order and stops at the first failure: the name, then each field in
     * checkedInputs, then a cross-field rule on minimum spend. A failure marks the field red and
     * shows its tip. Fields that pass are cleared as they are reached, so earlier fields lose
     * stale marks while fields after the failure keep theirs.
     */
    public boolean validateInputs() {
        if (TextUtils.isEmpty(voucherNameInput.getText().toString())) {
            setErrorInputBg(voucherNameInput);
            showTip(voucherNameInput, TIP_TYPE_REQUIRED, "");
            return false;
        }
        clearErrorInputBg(voucherNameInput);

        if (checkedInputs != null && !checkedInputs.isEmpty()) {
            for (int i = 0; i < checkedInputs.size(); i++) {
                EditText input = checkedInputs.get(i);
                // Every field in checkedInputs is required, even when its config gave no bound.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    showTip(input, TIP_TYPE_REQUIRED, "");
                    setErrorInputBg(input);
                    return false;
                }
                // A field without bound tags only has to be non-empty. This happens when its
                // config limit was null.
                if (input.getTag(R.id.voucher_check_key) == null || input.getTag(R.id.voucher_check_value) == null) {
                    clearErrorInputBg(input);
                    continue;
                }
                String check = (String) input.getTag(R.id.voucher_check_key);
                String checkValue = (String) input.getTag(R.id.voucher_check_value);

                // configureInputs stored the bound as a string, so it is parsed back as a double,
                // and text that fails to parse counts as 0. Example: a bound of "5" with "less"
                // and an entry of 7 fails, and the tip reads 5.0 because the bound is formatted as
                // a double.
                double checkNum = Double.valueOf(checkValue);
                double curNum = 0;
                try {
                    curNum = Double.parseDouble(input.getText().toString());
                } catch (Exception e) {
                }

                // "more" passes on equality. With a bound of 10, entries of 10 and 10.5 pass and 9
                // fails.
                if (TextUtils.equals(check, VOUCHER_CHECK_MORE)) {
                    if (curNum >= checkNum) {
                        clearErrorInputBg(input);
                    } else {
                        setErrorInputBg(input);
                        showTip(input, TIP_TYPE_MORE, "" + checkNum);
                        return false;
                    }
                } else if (TextUtils.equals(check, VOUCHER_CHECK_LESS)) {
                    if (curNum <= checkNum) {
                        clearErrorInputBg(input);
                    } else {
                        setErrorInputBg(input);
                        showTip(input, TIP_TYPE_LESS, "" + checkNum);
                        return false;
                    }
                } else {
                    // Any other check key passes after the non-empty test.
                    clearErrorInputBg(input);
                }

            }
        }

        // These rules compare two fields, so they cannot be expressed as a single-field bound tag.
        // Minimum spend is never in checkedInputs, so only this block checks it.
        if (selectedDiscountType != null) {
            // Type 1 (money): minimum spend may not be below the discount value. Example: discount
            // 10 with minimum spend 8 gives 8 < 10, so minimum spend gets a more-than tip of 10.0.
            // An empty or unparseable minimum spend counts as 0 and fails against any positive
            // discount.
            if (TextUtils.equals("1", selectedDiscountType.code)) {
                double curNum = 0;
                double minSpend = 0;
                try {
                    if (!TextUtils.isEmpty(minSpendInput.getText().toString())) {
                        minSpend = Double.parseDouble(minSpendInput.getText().toString());
                    }
                } catch (Exception e) {
                }
                try {
                    if (!TextUtils.isEmpty(discountValueInput.getText().toString())) {
                        curNum = Double.parseDouble(discountValueInput.getText().toString());
                    }
                } catch (Exception e) {
                }
                if (minSpend < curNum) {
                    setErrorInputBg(minSpendInput);
                    showTip(minSpendInput, TIP_TYPE_MORE, "" + curNum);
                    return false;
                }
            } else if (TextUtils.equals("2", selectedDiscountType.code)) {
                double maxNum = 0;
                double minSpend = 0;
                try {
                    if (!TextUtils.isEmpty(minSpendInput.getText().toString())) {
                        minSpend = Double.parseDouble(minSpendInput.getText().toString());
                    }
                } catch (Exception e) {
                }
                try {
                    if (!TextUtils.isEmpty(maxDiscountInput.getText().toString())) {
                        maxNum = Double.parseDouble(maxDiscountInput.getText().toString());
                    }
                } catch (Exception e) {
                }
                if (minSpend > maxNum) {
                    setErrorInputBg(minSpendInput);
                    showTip(minSpendInput, TIP_TYPE_LESS, "" + maxNum);
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Empties the numeric fields and their error marks when the discount type changes, because the
     * old entries were typed for other bounds and units. Disabled fields keep their values, so
     * locked fields of a loaded voucher survive. The voucher name is never cleared here.
     */
    public final void clearInputsOnTypeChange() {
        // The discount type preselected from the edit info must not wipe the loaded values
        if (suppressInputReset) {
            suppressInputReset = false;
            return;
        }
        if (discountValueInput.isEnabled()) {
            discountValueInput.setText("");
            clearErrorInputBg(discountValueInput);
        }
        if (minSpendInput.isEnabled()) {
            minSpendInput.setText("");
            clearErrorInputBg(minSpendInput);
        }
        if (maxDiscountInput.isEnabled()) {
            maxDiscountInput.setText("");
            clearErrorInputBg(maxDiscountInput);
        }
        if (totalIssueInput.isEnabled()) {
            totalIssueInput.setText("");
            clearErrorInputBg(totalIssueInput);
        }
        if (usageLimitInput.isEnabled()) {
            usageLimitInput.setText("");
            clearErrorInputBg(usageLimitInput);
        }
    }

    /**
     * With no config at all, nothing is added and the rows are left as they are. An empty list
     * hides only its own row, so its selection stays null.
     */
    public final void fillSpinners() {
        if (campaignInfo == null || campaignInfo.voucherConfigInfo == null) {
            return;
        }
        if (campaignInfo.voucherConfigInfo.voucherChannelList == null || campaignInfo.voucherConfigInfo.voucherChannelList.isEmpty()) {
            channelLayout.setVisibility(View.GONE);
        } else {
            List<String> channelList = toValueList(campaignInfo.voucherConfigInfo.voucherChannelList);
            channelAdapter.addAll(channelList);
        }

        if (campaignInfo.voucherConfigInfo.discountTypeList == null || campaignInfo.voucherConfigInfo.discountTypeList.isEmpty()) {
            discountTypeLayout.setVisibility(View.GONE);
        } else {
            List<String> types = toValueList(campaignInfo.voucherConfigInfo.discountTypeList);
            discountTypeAdapter.addAll(types);
        }
    }

    /**
     * Keeps list order, which the spinner listeners rely on to map a position back to its tab. A
     * null list gives an empty list.
     */
    public final List<String> toValueList(List<CampaignMainInfoData.CampaignStatusTab> list) {
        List<String> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (int i = 0; i < list.size(); i++) {
            result.add(list.get(i).value);
        }
        return result;
    }

    /**
     * Builds one radio button per config entry, with an id equal to its index so that
     * onApplyToChanged and voucherInfo can work with indices. The first button starts checked.
     * Missing config hides the whole apply-to row.
     */
    public final void fillApplyToOptions() {
        if (campaignInfo == null || campaignInfo.voucherConfigInfo == null) {
            applyToLayout.setVisibility(View.GONE);
            return;
        }
        List<CampaignMainInfoData.CampaignStatusTab> list = campaignInfo.voucherConfigInfo.applyVoucherList;
        if (list == null || list.isEmpty()) {
            applyToLayout.setVisibility(View.GONE);
            return;
        }
        // Clears any earlier buttons so that ids 0..n-1 match the current list exactly.
        applyToGroup.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            CampaignMainInfoData.CampaignStatusTab tab = list.get(i);
            // A null entry still gets a button, with a default tab's text, so the ids of later
            // buttons stay aligned with their list positions.
            if (tab == null) {
                tab = new CampaignMainInfoData.CampaignStatusTab();
            }
            RadioButton rb = new RadioButton(this);
            rb.setText(tab.value);
            rb.setTextSize(16f);
            rb.setTextColor(Color.BLACK);
            rb.setId(i);
            if (i == 0) {
                rb.setChecked(true);
            }
            applyToGroup.addView(rb);
        }
    }

    /**
     * Minimum spend and maximum discount always use the campaign currency. The discount value unit
     * depends on the type, so updateDiscountUnit sets it.
     */
    public final void setCurrencyUnits() {
        if (campaignInfo == null) {
            return;
        }
        minSpendUnit.setText(campaignInfo.currency);
        maxDiscountUnit.setText(campaignInfo.currency);
    }

    /**
     * Code "1" (money) bounds the discount value, total issue and usage limit. Code "2"
     * (percentage) also bounds the maximum discount. A field is added to checkedInputs even when
     * its config limit is null; only its hint and bound tags are skipped, so it stays required.
     * Any other code leaves checkedInputs empty. Example: a moneyUsageLimit of 3 gives the hint
     * "<=3" and a "less" bound of "3".
     */
    public final void configureInputs(CampaignMainInfoData.CampaignStatusTab type) {
        if (campaignInfo == null || campaignInfo.voucherConfigInfo == null || type == null) {
            return;
        }

        // Cleared first, so fields from the previous type, such as the maximum discount after
        // switching to money, are no longer checked on submit.
        checkedInputs.clear();

        if (TextUtils.equals("1", type.code)) {
            // Money discount
            if (campaignInfo.voucherConfigInfo.moneyDiscount != null) {
                discountValueInput.setHint(">=" + campaignInfo.voucherConfigInfo.moneyDiscount);
                discountValueInput.setTag(R.id.voucher_check_key, VOUCHER_CHECK_MORE);
                discountValueInput.setTag(R.id.voucher_check_value, "" + campaignInfo.voucherConfigInfo.moneyDiscount);
                discountValueInput.setTag(R.id.voucher_check_param_name, PARAM_DISCOUNT_VALUE);
            }
            checkedInputs.add(discountValueInput);
            if (campaignInfo.voucherConfigInfo.moneyRedeemedCountLimit != null) {
                totalIssueInput.setHint(">=" + campaignInfo.voucherConfigInfo.moneyRedeemedCountLimit);
                totalIssueInput.setTag(R.id.voucher_check_key, VOUCHER_CHECK_MORE);
                totalIssueInput.setTag(R.id.voucher_check_value, "" + campaignInfo.voucherConfigInfo.moneyRedeemedCountLimit);
                totalIssueInput.setTag(R.id.voucher_check_param_name, PARAM_TOTAL_ISSUE_QUANTITY);
            }
            checkedInputs.add(totalIssueInput);
            if (campaignInfo.voucherConfigInfo.moneyUsageLimit != null) {
                usageLimitInput.setHint("<=" + campaignInfo.voucherConfigInfo.moneyUsageLimit);
                usageLimitInput.setTag(R.id.voucher_check_key, VOUCHER_CHECK_LESS);
                usageLimitInput.setTag(R.id.voucher_check_value, "" + campaignInfo.voucherConfigInfo.moneyUsageLimit);
                usageLimitInput.setTag(R.id.voucher_check_param_name, PARAM_USAGE_LIMIT_PER_CUSTOMER);
            }
            checkedInputs.add(usageLimitInput);
        } else if (TextUtils.equals("2", type.code)) {
            // Percentage discount
            if (campaignInfo.voucherConfigInfo.percentageDiscount != null) {
                discountValueInput.setHint(">=" + campaignInfo.voucherConfigInfo.percentageDiscount);
                discountValueInput.setTag(R.id.voucher_check_key, VOUCHER_CHECK_MORE);
                discountValueInput.setTag(R.id.voucher_check_value, "" + campaignInfo.voucherConfigInfo.percentageDiscount);
                discountValueInput.setTag(R.id.voucher_check_param_name, PARAM_DISCOUNT_VALUE);
            }
            checkedInputs.add(discountValueInput);
            if (campaignInfo.voucherConfigInfo.percentageCAPLimit != null) {
                maxDiscountInput.setHint(">=" + campaignInfo.voucherConfigInfo.percentageCAPLimit);
                maxDiscountInput.setTag(R.id.voucher_check_key, VOUCHER_CHECK_MORE);
                maxDiscountInput.setTag(R.id.voucher_check_value, "" + campaignInfo.voucherConfigInfo.percentageCAPLimit);
                maxDiscountInput.setTag(R.id.voucher_check_param_name, PARAM_MAX_DISCOUNTED_VALUE);
            }
            checkedInputs.add(maxDiscountInput);
            if (campaignInfo.voucherConfigInfo.percentageRedeemedCountLimit != null) {
                totalIssueInput.setHint(">=" + campaignInfo.voucherConfigInfo.percentageRedeemedCountLimit);
                totalIssueInput.setTag(R.id.voucher_check_key, VOUCHER_CHECK_MORE);
                totalIssueInput.setTag(R.id.voucher_check_value, "" + campaignInfo.voucherConfigInfo.percentageRedeemedCountLimit);
                totalIssueInput.setTag(R.id.voucher_check_param_name, PARAM_TOTAL_ISSUE_QUANTITY);
            }
            checkedInputs.add(totalIssueInput);
            if (campaignInfo.voucherConfigInfo.percentageUsageLimit != null) {
                usageLimitInput.setHint("<=" + campaignInfo.voucherConfigInfo.percentageUsageLimit);
                usageLimitInput.setTag(R.id.voucher_check_key, VOUCHER_CHECK_LESS);
                usageLimitInput.setTag(R.id.voucher_check_value, "" + campaignInfo.voucherConfigInfo.percentageUsageLimit);
                usageLimitInput.setTag(R.id.voucher_check_param_name, PARAM_USAGE_LIMIT_PER_CUSTOMER);
            }
            checkedInputs.add(usageLimitInput);
        }
    }

    /**
     * Money hides the maximum discount row and shows the currency. Percentage shows the row with a
     * % unit. Other codes leave both unchanged.
     */
    public final void updateDiscountUnit(CampaignMainInfoData.CampaignStatusTab tab) {
        if (tab == null) {
            return;
        }
        if (TextUtils.equals("1", tab.code)) {
            maxDiscountLayout.setVisibility(View.GONE);
            discountValueUnit.setText(campaignInfo.currency);
        } else if (TextUtils.equals("2", tab.code)) {
            maxDiscountLayout.setVisibility(View.VISIBLE);
            discountValueUnit.setText("%");
        }
    }

    /**
     * Reads every field with a fallback of 0, so unparseable text is sent as 0. Quantity fields
     * use Integer.parseInt, so a total issue of "12.5" becomes 0. Amounts are doubles sent in
     * Java's double text form, so a discount of 10 goes out as "10.0". Selection codes that are
     * not integers are also sent as 0.
     */
    public final void submitVoucher() {
        String voucherName = voucherNameInput.getText().toString();

        int voucherChannel = 0;
        try {
            if (selectedChannel != null && !TextUtils.isEmpty(selectedChannel.code)) {
                voucherChannel = Integer.parseInt(selectedChannel.code);
            }
        } catch (Exception e) {
        }

        int disType = 0;
        try {
            if (selectedDiscountType != null && !TextUtils.isEmpty(selectedDiscountType.code)) {
                disType = Integer.parseInt(selectedDiscountType.code);
            }
        } catch (Exception e) {
        }

        double discountValue = 0;
        try {
            if (!TextUtils.isEmpty(discountValueInput.getText().toString())) {
                discountValue = Double.parseDouble(discountValueInput.getText().toString());
            }
        } catch (Exception e) {
        }

        double maxDiscountV = 0;
        try {
            if (!TextUtils.isEmpty(maxDiscountInput.getText().toString())) {
                maxDiscountV = Double.parseDouble(maxDiscountInput.getText().toString());
            }
        } catch (Exception e) {
        }

        double minSpend = 0;
        try {
            if (!TextUtils.isEmpty(minSpendInput.getText().toString())) {
                minSpend = Double.parseDouble(minSpendInput.getText().toString());
            }
        } catch (Exception e) {
        }

        int totalIssue = 0;
        try {
            if (!TextUtils.isEmpty(totalIssueInput.getText().toString())) {
                totalIssue = Integer.parseInt(totalIssueInput.getText().toString());
            }
        } catch (Exception e) {
        }

        int usageLimitV = 0;
        try {
            if (!TextUtils.isEmpty(usageLimitInput.getText().toString())) {
                usageLimitV = Integer.parseInt(usageLimitInput.getText().toString());
            }
        } catch (Exception e) {
        }

        int applyVoucherType = 0;
        try {
            if (selectedApplyTo != null && !TextUtils.isEmpty(selectedApplyTo.code)) {
                applyVoucherType = Integer.parseInt(selectedApplyTo.code);
            }
        } catch (Exception e) {
        }

        // The same map goes to the model for saving and then to the confirm page, which is why it
        // also carries display labels and the campaign timing values.
        HashMap<String, String> params = new HashMap<>();
        params.put("sceneId", sceneId);
        params.put("voucherName", voucherName);
        params.put("voucherChannel", "" + voucherChannel);
        params.put("discountType", "" + disType);
        params.put("discountValue", "" + discountValue);
        // Money vouchers (type 1) send no maximum discount at all, rather than sending 0.
        if (disType != 1) {
            params.put("maxDiscountValue", "" + maxDiscountV);
        }
        params.put("minimumSpend", "" + (minSpend));
        params.put("canRedeemedCount", "" + totalIssue);
        params.put("usageLimit", "" + usageLimitV);
        params.put("applyVoucherType", "" + applyVoucherType);
        // These four timing values come from the campaign config, not from the form.
        params.put("collectibleDateEndTime", "" + campaignInfo.voucherConfigInfo.collectibleDateEndTime);
        params.put("collectibleDateStartTime", "" + campaignInfo.voucherConfigInfo.collectibleDateStartTime);
        params.put("redeemableDateEndTime", "" + campaignInfo.voucherConfigInfo.redeemableDateEndTime);
        params.put("redeemableDateStartTime", "" + campaignInfo.voucherConfigInfo.redeemableDateStartTime);
        // The spinner and radio listeners set these selections when their lists are non-empty.
        // A hidden row leaves its selection null, and its value is then sent as null.
        params.put(com.microsoft.clarity.campaign.CampaignConstants.KEY_CHANNEL_DISPLAY, selectedChannel != null ? selectedChannel.value : null);
        params.put(com.microsoft.clarity.campaign.CampaignConstants.KEY_DISCOUNT_TYPE_DISPLAY, selectedDiscountType != null ? selectedDiscountType.value : null);
        params.put(com.microsoft.clarity.campaign.CampaignConstants.KEY_APPLY_TO_DISPLAY, selectedApplyTo != null ? selectedApplyTo.value : null);
        // Only an edit sends the existing voucher's id.
        if (editMode && voucherItem != null) {
            params.put("id", "" + voucherItem.getId());
        }
        // On success the response model must be non-empty. It is parsed as a long, so "00123"
        // becomes "123". If it does not parse, the edited voucher's id is used, and for a new
        // voucher the id can stay empty. On failure the model's message is shown and the form
        // stays open.
        voucherModel.saveVoucher(status, params, (success, voucherSaveResponse, message, needPending, isDraft) -> {
            String voucherID = "";

            if (success) {
                if (TextUtils.isEmpty(voucherSaveResponse.model)) {
                    ToastHelper.showToast(this, "error");
                } else {
                    // 跳转confirmVoucher页面
                    try {
                        voucherID = "" + Long.parseLong(voucherSaveResponse.model);
                    } catch (Exception e) {
                    }
                    if (TextUtils.isEmpty(voucherID) && voucherItem != null) {
                        voucherID = voucherItem.getId();
                    }
                    navigateToConfirm(params, voucherID);
                }
            } else {
                ToastHelper.showToast(this, message);
            }

        });
    }

    /**
     * Does nothing outside edit mode. Without a voucher to edit, the screen shows an error and
     * closes. The loading indicator started here is hidden in voucherInfo when the result arrives.
     */
    public final void loadEditInfo() {
        if (!editMode) {
            return;
        }
        if (voucherItem == null) {
            ToastHelper.showToast(this, getString(R.string.error_view_hint));
            finish();
            return;
        }
        voucherModel.obtainVoucherEditInfo(sceneId, voucherItem.getId(), this);
        showLazLoading();
    }

    /**
     * Passes along everything the confirm page needs, including the save map. The request code is
     * the one onActivityResult checks, so a submitted result closes this form.
     */
    public void navigateToConfirm(HashMap<String, String> params, String voucherId) {
        Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/confirm_voucher"))
                .thenExtra()
                .putSerializable(com.microsoft.clarity.campaign.CampaignConstants.KEY_MAIN_INFO, campaignInfo)
                .putSerializable(com.microsoft.clarity.campaign.CampaignConstants.KEY_VOUCHER_INFO_MAP, params)
                .putString(com.microsoft.clarity.campaign.CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                .putString(com.microsoft.clarity.campaign.CampaignConstants.KEY_VOUCHER_NO, voucherId)
                .putInt(com.microsoft.clarity.campaign.CampaignConstants.KEY_BIZ_TYPE, bizType)
                .putInt(com.microsoft.clarity.campaign.CampaignConstants.KEY_STATUS, status)
                .putBoolean(com.microsoft.clarity.campaign.CampaignConstants.KEY_IS_NEW_JOIN_FLOW, isNewJoinFlow)
                .putSerializable(com.microsoft.clarity.campaign.CampaignConstants.KEY_VOUCHER_ITEM, voucherItem)
                .startForResult(com.microsoft.clarity.campaign.CampaignConstants.REQUEST_CONFIRM_VOUCHER);
    }

    /**
     * Starts from the application context and then closes this screen, so the detail page takes
     * the form's place instead of stacking on top of it.
     */
    public void navigateToDetailSubmit() {
        Dragon.navigation(getApplicationContext(), NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/voucher_detail_submit"))
                .thenExtra()
                .putSerializable(com.microsoft.clarity.campaign.CampaignConstants.KEY_MAIN_INFO, campaignInfo)
                .putString(com.microsoft.clarity.campaign.CampaignConstants.KEY_CAMPAIGN_ID, sceneId)
                .putInt(com.microsoft.clarity.campaign.CampaignConstants.KEY_BIZ_TYPE, bizType)
                .start();
        finish();
    }

    /**
     * Builds the event parameters that saveVoucher sends with the submit click event. The
     * commission flag is added only when campaign config is present.
     */
    public final Map<String, String> buildTrackParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", sceneId);
        map.put("bizType", "" + bizType);
        map.put("isNewJoinFlow", "" + isNewJoinFlow);
        if (campaignInfo != null) {
            map.put("hasCommissionDiscount", "" + campaignInfo.hasCommissionDiscount);
        }
        return map;
    }

    /**
     * Failures and empty models show a toast and then go to the detail page unless needPending is
     * set, in which case the user stays on the form. A successful save is tracked first. Drafts,
     * and saves that need no pending step, then go to the detail page; otherwise the id is
     * resolved as in submitVoucher and pendingVoucher is called with this activity as listener.
     */
    @Override
    public void saveVoucher(boolean success, VoucherSaveResponse response, String errMessage, boolean needPending, boolean isDraft) {
        String voucherID = "";
        if (!success || response == null) {
            ToastHelper.showToast(this, errMessage);
            if (!needPending) {
                navigateToDetailSubmit();
            }
        } else {
            if (TextUtils.isEmpty(response.model)) {
                ToastHelper.showToast(this, "error");
                if (!needPending) {
                    navigateToDetailSubmit();
                }
            } else {
                UTTrackUtil.commitClickEvent("Page_Voucher_Edit", "campaignVoucherSubmited", buildTrackParams());
                if (!needPending || isDraft) {
                    navigateToDetailSubmit();
                } else {
                    try {
                        voucherID = "" + Long.parseLong(response.model);
                    } catch (Exception e) {
                    }
                    if (TextUtils.isEmpty(voucherID) && voucherItem != null) {
                        voucherID = voucherItem.getId();
                    }
                    // Example: a model of "123" with needPending true and isDraft false calls
                    // pendingVoucher with the id "123".
                    voucherModel.pendingVoucher(sceneId, voucherID, this);
                }
            }
        }
    }

    /**
     * Fills the form from the loaded voucher, then moves the spinners and radio group to its
     * codes. On failure the message is shown and the screen closes, since there is nothing to
     * edit.
     */
    @Override
    public void voucherInfo(boolean success, VoucherItemDto item, String message) {
        hideLazLoading();

        if (success && item != null) {
            voucherNameInput.setText(item.getVoucherName());
            discountValueInput.setText("" + item.getDiscountValue());
            minSpendInput.setText("" + item.getMinimumSpend());
            totalIssueInput.setText("" + item.getCanRedeemedCount());
            usageLimitInput.setText("" + item.getUsageLimit());
            maxDiscountInput.setText("" + item.getMaxDiscountValue());

            if (campaignInfo != null && campaignInfo.voucherConfigInfo != null) {
                if (campaignInfo.voucherConfigInfo.voucherChannelList != null) {
                    // Positions are found by comparing config codes with the voucher's values as
                    // text. The loop does not stop at a match, so the last match wins.
                    // setSelection fires the same listener as a user choice, and that listener
                    // sets selectedChannel.
                    for (int i = 0; i < campaignInfo.voucherConfigInfo.voucherChannelList.size(); i++) {
                        if (campaignInfo.voucherConfigInfo.voucherChannelList.get(i).code.equals("" + item.getVoucherChannel())) {
                            channelSpinner.setSelection(i);
                        }
                    }
                }

                if (campaignInfo.voucherConfigInfo.discountTypeList != null) {
                    for (int i = 0; i < campaignInfo.voucherConfigInfo.discountTypeList.size(); i++) {
                        if (campaignInfo.voucherConfigInfo.discountTypeList.get(i).code.equals("" + item.getDiscountType())) {
                            // Spinner reports a selection only after its next layout pass, so this
                            // flag is already set when the discount type listener runs for the
                            // loaded type. clearInputsOnTypeChange then returns without wiping the
                            // values filled in above, and resets the flag. No event fires when the
                            // position is already selected, so the flag is set only on a change.
                            boolean changed = discountTypeSpinner.getSelectedItemPosition() != i;
                            discountTypeSpinner.setSelection(i);
                            suppressInputReset = changed;
                        }
                    }
                }

                if (campaignInfo.voucherConfigInfo.applyVoucherList != null) {
                    for (int i = 0; i < campaignInfo.voucherConfigInfo.applyVoucherList.size(); i++) {
                        // This works because the button ids equal the list indices. check fires
                        // onApplyToChanged, which sets selectedApplyTo.
                        if (campaignInfo.voucherConfigInfo.applyVoucherList.get(i).code.equals("" + item.getApplyVoucherType())) {
                            applyToGroup.check(i);
                        }
                    }
                }
            }
        } else {
            ToastHelper.showToast(this, message);
            finish();
        }
    }

    /**
     * The form counts as ongoing when any of the three CampaignHelper time checks on campaignInfo
     * is true. The flag is never reset to false.
     */
    public final void updateCampaignFlag() {
        if (com.microsoft.clarity.eg.CampaignHelper.isInRegisterTime(campaignInfo) || com.microsoft.clarity.eg.CampaignHelper.isInPresaleInitTime(campaignInfo) ||
                com.microsoft.clarity.eg.CampaignHelper.isInEditableTime(campaignInfo)) {
            isOngoingCampaign = true;
        }
    }

    /**
     * Total issue quantity is never disabled here. The discount fields stay editable only when
     * com.microsoft.clarity.eg.CampaignHelper.isInEditableTime(campaignInfo) is true.
     */
    public final void disableEditableInputs() {
        if (!com.microsoft.clarity.eg.CampaignHelper.isInEditableTime(campaignInfo)) {
            discountValueInput.setEnabled(false);
            minSpendInput.setEnabled(false);
            discountTypeSpinner.setEnabled(false);
            maxDiscountInput.setEnabled(false);
        }
        // The name, channel, usage limit and apply-to choice are locked whatever the time window.
        channelSpinner.setEnabled(false);
        voucherNameInput.setEnabled(false);
        usageLimitInput.setEnabled(false);
        // Each button is disabled separately, because disabling a ViewGroup does not disable its
        // children.
        for (int i = 0; i < applyToGroup.getChildCount(); i++) {
            applyToGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Locks every field, including total issue quantity. Both callers also hide the submit button.
     */
    public final void disableAllInputs() {
        channelSpinner.setEnabled(false);
        voucherNameInput.setEnabled(false);
        discountTypeSpinner.setEnabled(false);
        discountValueInput.setEnabled(false);
        minSpendInput.setEnabled(false);
        maxDiscountInput.setEnabled(false);
        totalIssueInput.setEnabled(false);
        usageLimitInput.setEnabled(false);
        for (int i = 0; i < applyToGroup.getChildCount(); i++) {
            applyToGroup.getChildAt(i).setEnabled(false);
        }
    }

    public final void showDeactivateDialog() {
        // Skips showing when the activity is finishing or destroyed, since a dialog cannot be
        // attached to a window that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm_deactive, null);
        handleDialogView(view, dialog);
        dialog.setContentView(view);
        // Makes the bottom sheet's own container transparent, so the background of the inflated
        // layout is what shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
    }

    /**
     * Close and cancel only dismiss the dialog. Confirm requests deactivation and dismisses the
     * dialog straight away, without waiting for the result.
     */
    public final void handleDialogView(View container, BottomSheetDialog dialog) {
        TextView replyContent = container.findViewById(R.id.dialog_content);
        ImageView close = container.findViewById(R.id.dialog_close);
        TextView cancel = container.findViewById(R.id.dialog_cancel_bt);
        TextView confirm = container.findViewById(R.id.dialog_confirm_bt);
        close.setOnClickListener(v -> dialog.dismiss());
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            voucherModel.deActiveVoucher(sceneId, voucherItem.getId(), this);
            dialog.dismiss();
        });

        if (voucherItem != null) {
            // The content string is formatted with the voucher name.
            replyContent.setText(String.format(getString(R.string.new_campaign_voucher_deactive_content), voucherItem.getVoucherName()));
        }
    }

    /**
     * Success closes the form. Failure shows the message and keeps the form open.
     */
    @Override
    public void deActive(boolean success, VoucherSaveResponse data, String errMessage) {
        if (success) {
            ToastHelper.showToast(this, "success");
            finish();
        } else {
            ToastHelper.showToast(this, errMessage);
        }
    }

    /**
     * Only swaps the background. The tip text is shown separately by showTip.
     */
    public static void setErrorInputBg(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(R.drawable.white_round_corner_rectangle_4_with_stroke_red);
    }

    /**
     * Restores the normal background and hides the tip stored in the view's tip tag, if it has
     * one. Views without that tag just get the background reset.
     */
    public static void clearErrorInputBg(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundResource(R.drawable.add_voucher_item_bg);
        if (view.getTag(R.id.voucher_tip_tv) == null || !(view.getTag(R.id.voucher_tip_tv) instanceof TextView)) {
            return;
        }
        TextView tip = (TextView) view.getTag(R.id.voucher_tip_tv);
        if (tip == null) {
            return;
        }
        tip.setVisibility(View.GONE);
    }

    /**
     * Shows the tip stored on the input. MORE and LESS tips use the field name from the param-name
     * tag, or "input" when that tag is absent, followed by the bound value. Inputs without a tip
     * tag show nothing.
     */
    public static void showTip(View input, int type, String value) {
        if (input.getTag(R.id.voucher_tip_tv) == null || !(input.getTag(R.id.voucher_tip_tv) instanceof TextView)) {
            return;
        }
        TextView tip = (TextView) input.getTag(R.id.voucher_tip_tv);
        if (tip == null) {
            return;
        }
        tip.setVisibility(View.VISIBLE);
        String name = "input";

        if (input.getTag(R.id.voucher_check_param_name) != null) {
            name = (String) input.getTag(R.id.voucher_check_param_name);
        }
        // For any other type, the tip is made visible but keeps whatever text it had before.
        switch (type) {
            case TIP_TYPE_REQUIRED:
                tip.setText(input.getContext().getString(R.string.new_campaign_required));
                break;
            case TIP_TYPE_MORE:
                tip.setText(String.format(input.getContext().getString(R.string.new_campaign_more_tip), name, value));
                break;
            case TIP_TYPE_LESS:
                tip.setText(String.format(input.getContext().getString(R.string.new_campaign_less_tip), name, value));
                break;
        }
    }

    /**
     * Repeats the single-field bound check from validateInputs when a field loses focus, but
     * without the required check, and it only marks the field. Empty text fails to parse and
     * counts as 0, so an empty field with a positive "more" bound turns red on blur. Fields
     * without bound tags, or with any other check key, are left untouched.
     */
    public static class VoucherFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                return;
            }
            if (!(v instanceof EditText)) {
                return;
            }
            EditText et = (EditText) v;
            if (et == null) {
                return;
            }
            if (et.getTag(R.id.voucher_check_key) == null || et.getTag(R.id.voucher_check_value) == null) {
                return;
            }

            String check = (String) et.getTag(R.id.voucher_check_key);
            String checkValue = (String) et.getTag(R.id.voucher_check_value);

            // The bound was stored as a string by configureInputs. Example: a bound of "3" with
            // "less" and an entry of 4 marks the field with a tip of 3.0.
            double checkNum = Double.valueOf(checkValue);
            double curNum = 0;
            try {
                curNum = Double.parseDouble(et.getText().toString());
            } catch (Exception e) {
            }

            if (TextUtils.equals(check, VOUCHER_CHECK_MORE)) {
                if (curNum >= checkNum) {
                    clearErrorInputBg(v);
                } else {
                    setErrorInputBg(v);
                    showTip(v, TIP_TYPE_MORE, "" + checkNum);
                }
            } else if (TextUtils.equals(check, VOUCHER_CHECK_LESS)) {
                if (curNum <= checkNum) {
                    clearErrorInputBg(v);
                } else {
                    setErrorInputBg(v);
                    showTip(v, TIP_TYPE_LESS, "" + checkNum);
                }
            }
        }
    }

}
