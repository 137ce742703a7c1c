/*
 * Runs a single screen that creates a voucher, shows an existing one read-only, or edits it,
 * depending on the launching Intent. onCreate reads the mode, asks the presenter to load config
 * plus the optional detail, and getVoucherAndConfigResponse hands both to bindView, which fills
 * the spinners, text fields, radios and date texts. User edits are written into mNewDetail by the
 * spinner, radio and picker listeners and by checkDatas, which validates every field before the
 * preview dialog submits through the presenter. The mSKipAnimationFlag bits, the posted Runnables
 * and jumpToCurrentState coordinate which layout changes animate or scroll while data is being
 * bound.
 */
package com.global.seller.center.home.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import com.global.seller.center.globalui.base.view.OblarenTitleTextView;
import com.global.seller.center.globalui.textview.span.ClickSpan;
import com.global.seller.center.home.R;
import com.global.seller.center.home.databinding.ActivityVoucherEditBinding;
import com.global.seller.center.home.databinding.ContentVoucherEditBinding;
import com.global.seller.center.home.voucher.adpter.ConfigSpinnerAdapter;
import com.global.seller.center.home.voucher.adpter.VoucherTypeConfigSpinnerAdapter;
import com.global.seller.center.home.voucher.dialog.PreviewBottomDialog;
import com.global.seller.center.home.voucher.mode.resp.VoucherConfig;
import com.global.seller.center.home.voucher.mode.resp.VoucherDetail;
import com.global.seller.center.home.voucher.mode.resp.VoucherTemplate;
import com.global.seller.center.home.voucher.model.VoucherSelectProductModel;
import com.global.seller.center.home.voucher.presenter.VoucherEditActivityPresenter;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.net.model.ResponseResult;
import com.global.seller.center.middleware.ui.base.AutoHideSoftInputActivity;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.google.android.material.datepicker.OblarenDatePicker;
import com.google.android.material.datepicker.OblarenDateRangePicker;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.tg.a;
import com.microsoft.clarity.yd0.TextAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The activity is its own listener for spinners, radio buttons, view clicks, click spans, the
 * error-state retry action and the presenter callbacks, so every handler below dispatches on which
 * view or id fired.
 */
public class VoucherEditActivity extends AutoHideSoftInputActivity implements
        ClickSpan.OnClickListener, AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        StateView.OnStateClickListener, VoucherEditActivityPresenter.IView {

    /**
     * Presence of KEY_VOUCHER_ID selects an existing voucher, and KEY_EDIT_MODE is only read in
     * that case. KEY_VOUCHER_TEMPLATE is only read when no id is present. KEY_VOUCHER_ID is also
     * reused as the result extra in editVoucherSuccess.
     */
    public static final String KEY_VOUCHER_ID = "key_voucher_id";
    public static final String KEY_EDIT_MODE = "key_edit_mode";
    public static final String KEY_VOUCHER_TEMPLATE = "key_voucher_template";

    /**
     * Shared by the "add" and "manager" product pages, so onActivityResult handles both results
     * the same way.
     */
    private static final int REQUEST_EDIT_PRODUCTS = 100;

    /**
     * These ids are given to the start and end date spans in setRedeemDuration and are the cases
     * switched on in onClick(View, int, CharSequence).
     */
    private static final int CLICK_SPAN_ID_START_TIME = 0;
    private static final int CLICK_SPAN_ID_END_TIME = 1;

    private ActivityVoucherEditBinding mViewBinding;

    /**
     * Creating sets both flags to true. An existing voucher has mIsCreate false, and mIsEditState
     * comes from KEY_EDIT_MODE until the edit action flips it to true.
     */
    private boolean mIsCreate = true;
    private boolean mIsEditState = false;
    /**
     * Created only when an existing voucher is shown read-only and its detail allows partial or
     * full editing. It is removed from the toolbar once clicked.
     */
    private TextAction mEditAction;
    private VoucherConfig mConfig;
    /**
     * mSourceDetail keeps the loaded detail and is passed unchanged to updateVoucher next to the
     * edited copy. mNewDetail is built in bindView and collects every edit. It stays null until
     * the first successful load, and several handlers return early on that.
     */
    private VoucherDetail mSourceDetail, mNewDetail;
    private DateFormat mDateFormat;
    private VoucherEditActivityPresenter mPresenter;
    /**
     * Stays null when creating. The same value is passed to every loadEditData call, including
     * retries from the error state.
     */
    private Long mVoucherId;
    private VoucherTemplate mVoucherTemplate;

    /**
     * Analytics source, one of "createnew", "trynow" or "edit", decided in initData and sent with
     * page-appear args and with the create and edit result events.
     */
    private String from = "";

    /**
     * Bit flags combined with |= and cleared with & ~, so SKIP_SCROLL and SKIP_TRANSLATION can be
     * set at the same time. SKIP_NONE means every animation and scroll runs.
     */
    private static final int SKIP_NONE = 0;
    private static final int SKIP_SCROLL = 1, SKIP_TRANSLATION = 2;

    /**
     * {@value #SKIP_SCROLL} 不滚动到底部
     * <br/>{@value #SKIP_TRANSLATION} 跳过动画
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    public @interface SkipAnimation {
    }

    /**
     * 某些动画行为需要跳过，如修改布局数据
     */
    @SkipAnimation
    private int mSKipAnimationFlag = SKIP_NONE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps run in a fixed order. initData must run before initView, because initView
        // reads mIsCreate and mIsEditState for the toolbar title and for field enablement.
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        mViewBinding = ActivityVoucherEditBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());

        // Used for every date shown on this screen: abbreviated month, two-digit day and
        // four-digit year, in the device's default locale.
        mDateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
        mPresenter = new VoucherEditActivityPresenter(this, this);

        initData(getIntent());
        initView();
        com.microsoft.clarity.ug.a.t(mIsCreate, mVoucherTemplate);
        // Loading is shown right after the request is issued. It is hidden in
        // getVoucherAndConfigResponse, whether the load succeeded or failed.
        mPresenter.loadEditData(mVoucherId, mVoucherTemplate);
        showLazLoading();
    }

    private void initData(Intent intent) {
        // A voucher id makes this an existing voucher. An id extra of another type falls back to 0
        // through getLongExtra's default.
        if (intent.hasExtra(KEY_VOUCHER_ID)) {
            mIsCreate = false;
            mIsEditState = intent.getBooleanExtra(KEY_EDIT_MODE, false);
            mVoucherId = intent.getLongExtra(KEY_VOUCHER_ID, 0);
        } else {
            mIsCreate = true;
            mIsEditState = true;
            if (intent.hasExtra(KEY_VOUCHER_TEMPLATE)) {
                mVoucherTemplate = intent.getParcelableExtra(KEY_VOUCHER_TEMPLATE);
            }
        }

        // Checked in priority order. A template wins even though it is only read in create mode,
        // then an existing voucher, and otherwise "createnew".
        from = "createnew";
        if (mVoucherTemplate != null) {
            from = "trynow";
        } else if (!mIsCreate) {
            from = "edit";
        }
    }

    private void initView() {
        // Only the title depends on the mode here; the "edit voucher" title is set later by the
        // edit action.
        if (mIsCreate) {
            mViewBinding.toolbar.setTitle(getString(R.string.ssu_tools_voucher_add_voucher));
        } else {
            mViewBinding.toolbar.setTitle(getString(R.string.ssu_tools_voucher_voucher_details));
        }
        mViewBinding.scrollView.setIgnoreRequestChildRectangleOnScreen(true);

        ContentVoucherEditBinding contentBinding = mViewBinding.content;
        // One listener serves all three spinners. onItemSelected returns early until bindView has
        // set mConfig.
        contentBinding.typeSpinner.setOnItemSelectedListener(this);
        contentBinding.discountTypeSpinner.setOnItemSelectedListener(this);
        contentBinding.channelSpinner.setOnItemSelectedListener(this);

        // Each watcher clears the error highlight that showErrorToastAndScrollToChild sets on its
        // field, once that field has text again. The date TextViews are included, so a setText
        // from a picker also clears their highlight.
        contentBinding.nameEt.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.nameEt));
        contentBinding.discountValueEt.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.discountValueEt));
        contentBinding.orderValueEt.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.orderValueEt));
        contentBinding.maxDiscountValueEt.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.maxDiscountValueEt));
        contentBinding.codeEt.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.codeEt));
        contentBinding.redeemDurationValueTv.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.redeemDurationValueTv));
        contentBinding.collectStartTimeValueTv.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.collectStartTimeValueTv));
        contentBinding.quantityEt.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.quantityEt));
        contentBinding.limitPerCustomEt.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.limitPerCustomEt));
        contentBinding.productCountTv.addTextChangedListener(new ErrorClearTextWatcher(contentBinding.productCountTv));

        // These four inputs are exactly the ones read by setTotalBudget, so their listeners keep
        // the budget line in step with typing. The discount type spinner also triggers it from
        // onItemSelected.
        contentBinding.discountValueEt.addTextChangedListener(new a() {
            @Override
            public void a(String s) {
                setTotalBudget();
            }
        });
        contentBinding.orderValueEt.addTextChangedListener(new a() {
            @Override
            public void a(String s) {
                setTotalBudget();
            }
        });
        contentBinding.maxDiscountValueEt.addTextChangedListener(new a() {
            @Override
            public void a(String s) {
                setTotalBudget();
            }
        });
        contentBinding.quantityEt.addTextChangedListener(new a() {
            @Override
            public void a(String s) {
                setTotalBudget();
            }
        });

        // storeRadio and productRadio are kept mutually exclusive by hand in onCheckedChanged.
        // Each branch unchecks the other.
        contentBinding.storeRadio.setOnCheckedChangeListener(this);
        contentBinding.productRadio.setOnCheckedChangeListener(this);

        // The redeem-duration text also carries click spans once a start date exists; see
        // setRedeemDuration.
        contentBinding.redeemDurationValueTv.setOnClickListener(this);
        contentBinding.collectStartTimeValueTv.setOnClickListener(this);
        contentBinding.productEditBtn.setOnClickListener(this);
        mViewBinding.submitBtn.setOnClickListener(this);

        // The retry action on the error state reloads with the same id and template.
        mViewBinding.stateView.setOnStateClickListener(this);

        // Runs before any data arrives, so mSourceDetail is still null and the edit state alone
        // decides which controls are enabled. No transition is started for this first layout.
        jumpToCurrentState(false);
    }

    @Override
    public String getUTPageName() {
        return "Page_voucherDetail";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.ug.a.j;
    }

    @Override
    public Map<String, String> getPageAppearArgs() {
        // Reports only the from value decided in initData.
        Map<String, String> utParams = new HashMap<>();
        utParams.put("from", from);
        return utParams;
    }

    @Override
    public void getVoucherAndConfigResponse(@NonNull ResponseResult<VoucherConfig> configRes, @Nullable ResponseResult<VoucherDetail> detailRes) {
        hideLazLoading();
        // Config must succeed in every mode. The detail only has to succeed when this is not a
        // create and a detail response exists.
        if (configRes.isSuccess && (mIsCreate || detailRes == null || detailRes.isSuccess)) {
            mViewBinding.stateView.hide();
            bindView(configRes.body, detailRes != null ? detailRes.body : null);
        } else {
            // The toast picks its message by case. With no detail response, a create shows the
            // config message, and an edit or view shows the generic retry string. With a detail
            // response, a successful config means the detail failed, so its message is shown;
            // otherwise the config message is shown.
            ToastHelper.showToast(this, detailRes == null ? (mIsCreate ? configRes.retMsg : getString(R.string.the_request_failed_please_retry))
                            : configRes.isSuccess ? detailRes.retMsg : configRes.retMsg
            );
            mViewBinding.stateView.showError();
        }
    }

    private void bindView(VoucherConfig config, @Nullable VoucherDetail detail) {
        // Set first, so the spinner selections and visibility changes made while binding don't
        // start delayed transitions in onItemSelected. It is cleared by mRemoveSkipTranslation at
        // the end of this method.
        mSKipAnimationFlag |= SKIP_TRANSLATION;
        mConfig = config;
        mSourceDetail = detail;
        // A fresh object in create mode. In edit or view mode it is filled by copyFrom below, so
        // edits never touch mSourceDetail.
        mNewDetail = new VoucherDetail();
        mNewDetail.currency = config.currency;

        ContentVoucherEditBinding contentBinding = mViewBinding.content;

        // Each label gets an icon and tooltip only when its config item has a non-empty
        // description.
        setToolTip(contentBinding.nameTv, config.nameItem);
        setToolTip(contentBinding.codeTv, config.voucherCodeItem);
        setToolTip(contentBinding.maxDiscountValueTv, config.maxDiscountAmountItem);
        setToolTip(contentBinding.collectStartTimeTv, config.teasingStartTimeItem);
        setToolTip(contentBinding.redeemDurationTv, config.validTimeItem);
        setToolTip(contentBinding.quantityTv, config.usageLimitItem);

        contentBinding.orderValueCurrency.setText(config.currency);
        contentBinding.maxDiscountValueCurrency.setText(config.currency);

        // The channel spinner starts with an empty adapter, which also hides it and its label.
        // Selecting a voucher type later clears that adapter and refills it in onItemSelected.
        bindSpinnerByPosition(contentBinding.channelTv, contentBinding.channelSpinner, new ArrayList<VoucherConfig.Item<Integer>>(), false, 0);

        // The first apply-to code is stored on storeRadio and the second on productRadio.
        // checkDatas reads these tags back as applyTo. With a single item, the product option is
        // hidden.
        List<VoucherConfig.Item<String>> applyToItems = config.applyToDataItems;
        if (applyToItems != null) {
            int size = applyToItems.size();
            if (size > 0) {
                VoucherConfig.Item<String> item = config.applyToDataItems.get(0);
                contentBinding.storeRadio.setTag(R.id.view_tag_voucher_config_item, item.code);
                if (size == 1) {
                    contentBinding.productRadio.setVisibility(View.GONE);
                } else {
                    item = config.applyToDataItems.get(1);
                    contentBinding.productRadio.setVisibility(View.VISIBLE);
                    contentBinding.productRadio.setTag(R.id.view_tag_voucher_config_item, item.code);
                }
            }
        }

        if (detail == null) { // 创建模式
            // In create mode both type spinners start on their first item. Their selection
            // callbacks then set the code or collectable fields and the discount currency.
            bindSpinnerByPosition(contentBinding.typeTv, contentBinding.typeSpinner, config.voucherTypeDataItems, true, 0);
            bindSpinnerByPosition(contentBinding.discountTypeTv, contentBinding.discountTypeSpinner, config.discountTypeDataItems, true, 0);

            // Checking the store option runs the storeRadio branch of onCheckedChanged, which sets
            // applyTo to "shop" and schedules the product views to be hidden.
            contentBinding.storeRadio.setChecked(true);

            contentBinding.productCountTv.setVisibility(View.GONE);
            contentBinding.productEditBtn.setVisibility(View.GONE);
            // The product count text is filled with 0 so it is ready if the user switches to
            // products.
            contentBinding.productCountTv.setText(getString(R.string.ssu_tools_voucher_products_count, 0));
        } else { // 编辑或查看模式
            mNewDetail.copyFrom(detail);
            // Only a read-only view of a voucher the detail marks as fully or partly editable gets
            // the edit action. Opening directly in edit mode, or a detail that allows no editing,
            // shows none.
            if (!mIsEditState && (detail.isCanEditAll() || detail.isCanEditPart())) {
                mEditAction = new TextAction(getString(R.string.ssu_tools_voucher_edit),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                com.microsoft.clarity.ug.a.h();
                                mIsEditState = true;

                                // The pending restore is dropped and SKIP_TRANSLATION is cleared
                                // right away, so the switch to edit state animates even if it
                                // happens within the 50 ms window after binding.
                                contentBinding.getRoot().removeCallbacks(mRemoveSkipTranslation);

                                mSKipAnimationFlag = mSKipAnimationFlag & ~SKIP_TRANSLATION;

                                jumpToCurrentState(true);

                                if (mEditAction != null) {
                                    mViewBinding.toolbar.removeAction(mEditAction);
                                    mViewBinding.toolbar.setTitle(getString(R.string.ssu_tools_voucher_edit_voucher));
                                }
                            }
                        });
                mViewBinding.toolbar.addRightAction(mEditAction);
                mEditAction.setColor(ContextCompat.getColor(this, R.color.main_color));
            }
            // Spinners are matched by the stored code rather than by position. An unknown code
            // falls back to the first item.
            bindSpinnerByCode(contentBinding.typeTv, contentBinding.typeSpinner, config.voucherTypeDataItems, true, detail.voucherType);
            contentBinding.nameEt.setText(detail.name);
            bindSpinnerByCode(contentBinding.discountTypeTv, contentBinding.discountTypeSpinner, config.discountTypeDataItems, true, detail.discountType);
            // Non-positive numbers leave their fields empty rather than showing 0. checkDatas
            // would reject such values anyway.
            if (detail.discountValue > 0) {
                contentBinding.discountValueEt.setText(String.valueOf(detail.discountValue));
            }
            if (detail.minOrderAmount > 0) {
                contentBinding.orderValueEt.setText(String.valueOf(detail.minOrderAmount));
            }
            // A null max discount leaves the field empty. checkDatas stores an empty field as null
            // again.
            if (detail.maxDiscountAmount != null) {
                contentBinding.maxDiscountValueEt.setText(String.valueOf(detail.maxDiscountAmount));
            }
            contentBinding.codeEt.setText(detail.voucherCode);
            // A collect start date is shown only when it is present and positive. Otherwise the
            // view keeps its existing text.
            if (detail.getTeasingStartTimeLong() != null && detail.getTeasingStartTimeLong() > 0) {
                contentBinding.collectStartTimeValueTv.setText(mDateFormat.format(detail.getTeasingStartDate()));
            }
            if (detail.usageLimit > 0) {
                contentBinding.quantityEt.setText(String.valueOf(detail.usageLimit));
            }
            if (detail.limitPerCustomer > 0) {
                contentBinding.limitPerCustomEt.setText(String.valueOf(detail.limitPerCustomer));
            }
            // Any applyTo other than "shop" is treated as product-specific and shows the product
            // count and edit button.
            if ("shop".equals(detail.applyTo)) {
                contentBinding.storeRadio.setChecked(true);

                contentBinding.productCountTv.setVisibility(View.GONE);
                contentBinding.productEditBtn.setVisibility(View.GONE);
            } else {
                // Consumed by the product branch of onCheckedChanged, so binding a product voucher
                // doesn't scroll the page to the bottom.
                mSKipAnimationFlag |= SKIP_SCROLL; // 不需要滚动到底部

                contentBinding.productRadio.setChecked(true);

                // Cancels any hide scheduled by an earlier store selection, which would otherwise
                // make the product views disappear after they are shown.
                contentBinding.getRoot().removeCallbacks(mGoneProductsRunnable);

                contentBinding.productCountTv.setVisibility(View.VISIBLE);
                contentBinding.productEditBtn.setVisibility(View.VISIBLE);
                contentBinding.productEditBtn.setClickable(true);
            }
            // A null sku list counts as zero.
            int skuCount = detail.skuIds != null ? detail.skuIds.size() : 0;
            contentBinding.productCountTv.setText(getString(R.string.ssu_tools_voucher_products_count, skuCount));
        }

        // A null detail in create mode gives zero dates, so both halves show hint text.
        setRedeemDuration(detail);

        // Any earlier pending restore is removed before posting a new one, so only the latest bind
        // decides when transitions resume, 50 ms later.
        contentBinding.getRoot().removeCallbacks(mRemoveSkipTranslation);
        // 稍后恢复过渡动画
        contentBinding.getRoot().postDelayed(mRemoveSkipTranslation, 50);
    }

    private <T> void bindSpinnerByCode(View title, AppCompatSpinner spinner, List<VoucherConfig.Item<T>> items, boolean isType, T code) {
        // The spinner's identity picks the adapter class, and the isType argument is forwarded as
        // the adapter's needHint flag.
        ArrayAdapter<VoucherConfig.Item<T>> spinnerAdapter = createSpinnerAdapter(spinner == mViewBinding.content.typeSpinner, items, isType);
        spinner.setAdapter(spinnerAdapter);

        selectSpinnerItemByCode(title, spinner, items, code);
    }

    /**
     * Null or empty items hide both the spinner and its label. A position past the end falls back
     * to 0; for example, position 3 with two items selects item 0.
     */
    private <T> void bindSpinnerByPosition(View title, AppCompatSpinner spinner, List<VoucherConfig.Item<T>> items, boolean isType, int position) {
        ArrayAdapter<VoucherConfig.Item<T>> spinnerAdapter = createSpinnerAdapter(spinner == mViewBinding.content.typeSpinner, items, isType);
        spinner.setAdapter(spinnerAdapter);

        if (items != null && !items.isEmpty()) {
            title.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.VISIBLE);
            if (items.size() > position) {
                spinner.setSelection(position);
            } else {
                spinner.setSelection(0);
            }
        } else {
            title.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * The first item whose code equals the given code under Objects.equals is selected, so a null
     * code matches only an item whose code is also null. With no match, item 0 is selected. Empty
     * or null items hide the spinner and its title, as in bindSpinnerByPosition.
     */
    private <T> void selectSpinnerItemByCode(View title, AppCompatSpinner spinner, List<VoucherConfig.Item<T>> items, T code) {
        if (items != null && !items.isEmpty()) {
            title.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                VoucherConfig.Item<T> item = items.get(i);
                if (Objects.equals(item.code, code)) {
                    spinner.setSelection(i);
                    return;
                }
            }
            spinner.setSelection(0);
        } else {
            title.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Null items are replaced by an empty list, so the adapter always has a list that
     * onItemSelected can clear and add to.
     */
    private <T> ArrayAdapter<VoucherConfig.Item<T>> createSpinnerAdapter(boolean type, List<VoucherConfig.Item<T>> items, boolean needHint) {
        if (type) {
            return new VoucherTypeConfigSpinnerAdapter<>(this,
                    items == null ? new ArrayList<VoucherConfig.Item<T>>() : items,
                    needHint);
        } else {
            return new ConfigSpinnerAdapter<>(this,
                    items == null ? new ArrayList<VoucherConfig.Item<T>>() : items,
                    needHint);
        }
    }

    private void setRedeemDuration(@Nullable VoucherDetail detail) {
        // Zero stands for "not set", both for a null detail and for non-positive stored times.
        long validFrom = 0, validTo = 0;
        if (detail != null) {
            validFrom = detail.getValidFromTimeLong();
            validTo = detail.getValidToTimeLong();
        }

        int majorColor = ContextCompat.getColor(this, R.color.voucher_major_text_color);
        int hintColor = ContextCompat.getColor(this, R.color.voucher_edit_hint);

        String startText;
        int startColor;

        CharacterStyle startSpan;
        // A missing start shows hint text in hint colour with no click span. A present start is
        // formatted and made clickable through CLICK_SPAN_ID_START_TIME.
        if (validFrom <= 0) {
            startText = getString(R.string.ssu_tools_voucher_start_time);
            startColor = hintColor;
            startSpan = new ForegroundColorSpan(startColor);
        } else {
            startText = mDateFormat.format(detail.getValidFromDate());
            startColor = majorColor;
            com.microsoft.clarity.xe.a span = new com.microsoft.clarity.xe.a(CLICK_SPAN_ID_START_TIME, null, startColor, false);
            span.a(true);
            span.b(this);
            startSpan = span;
        }

        String endText;
        CharacterStyle endSpan;
        // Three cases. With an end date, it is formatted in the major colour and is clickable.
        // With no end but a start, the end hint is clickable so the end can be picked on its own.
        // With neither, the end hint is plain and the range picker from onClick is the way to set
        // dates.
        if (validTo <= 0) {
            endText = getString(R.string.ssu_tools_voucher_end_time);
            if (validFrom > 0) {
                com.microsoft.clarity.xe.a span = new com.microsoft.clarity.xe.a(CLICK_SPAN_ID_END_TIME, null, hintColor, false);
                span.a(true);
                span.b(this);

                endSpan = span;
            } else {
                endSpan = new ForegroundColorSpan(hintColor);
            }
        } else {
            endText = mDateFormat.format(detail.getValidToDate());
            com.microsoft.clarity.xe.a span = new com.microsoft.clarity.xe.a(CLICK_SPAN_ID_END_TIME, null, majorColor, false);
            span.a(true);
            span.b(this);

            endSpan = span;
        }


        com.microsoft.clarity.xe.b.C3()
                .f(startText, startSpan)
                .u(" - ", startColor)
                .f(endText, endSpan)
                .J2(mViewBinding.content.redeemDurationValueTv);
    }

    private void setTotalBudget() {
        // Before the first successful load there is no detail to store results in, so the budget
        // line is blanked.
        if (mNewDetail == null) {
            mViewBinding.content.totalBudgetTv.setText("");
        } else {
            ContentVoucherEditBinding binding = mViewBinding.content;
            // Empty or unparsable input gives -1 from parseToInteger and is clamped to 0 here, so
            // a blank field yields a zero budget instead of a negative one.
            int discountValue = Math.max(0, parseToInteger(binding.discountValueEt.getText()));
            int quantity = Math.max(0, parseToInteger(binding.quantityEt.getText()));
            // Discount type 1 uses a fixed amount, so the budget is discount × quantity; for
            // example, 10 and 5 give 50, and the maximum equals it.
            if (mNewDetail.discountType == 1) {
                mNewDetail.totalBudget = discountValue * quantity;
                mNewDetail.maxTotalBudget = mNewDetail.totalBudget;
            } else {
                // Otherwise the discount is a percentage of the order value, computed with integer
                // division after multiplying. For example, discount 10, order 200 and quantity 5
                // give 10×200=2000, /100=20, ×5=100, and max discount 15 gives maxTotalBudget 75.
                int orderValue = Math.max(0, parseToInteger(binding.orderValueEt.getText()));
                // Not clamped, so an empty max-discount field stays -1 and maxTotalBudget becomes
                // -1 instead of a product.
                int maxDiscountValue = parseToInteger(binding.maxDiscountValueEt.getText());
                mNewDetail.totalBudget = discountValue * orderValue / 100 * quantity;
                mNewDetail.maxTotalBudget = maxDiscountValue == -1 ? -1 : (maxDiscountValue * quantity);
            }

            mViewBinding.content.totalBudgetTv.setText(
                    getString(R.string.ssu_tools_voucher_total_budget, mNewDetail.getTotalBudgetDesc())
            );
        }
    }

    /**
     * Returns -1 both for empty text and for text that isn't an integer, such as "12.5" or a value
     * beyond int range. Callers treat any non-positive result as missing.
     */
    private int parseToInteger(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        } else {
            try {
                return Integer.parseInt(text.toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    private boolean checkDatas() {
        // Checks run in screen order and stop at the first failure, which is highlighted, scrolled
        // to and toasted. Fields that already passed have been written into mNewDetail, so a
        // failed check can leave a partly updated detail.
        if (!mIsCreate && mSourceDetail == null) { // 编辑模式数据未加载成功
            return false;
        }
        if (mNewDetail == null) { // 基础数据未加载成功
            return false;
        }
        ContentVoucherEditBinding contentBinding = mViewBinding.content;
        // Spinner selections are copied in without validation. A null selection keeps the previous
        // value in mNewDetail.
        VoucherConfig.Item<String> typeItem = (VoucherConfig.Item<String>) contentBinding.typeSpinner.getSelectedItem();
        if (typeItem != null) {
            mNewDetail.voucherType = typeItem.code;
        }
        CharSequence nameSeq = contentBinding.nameEt.getText();
        String name = nameSeq == null ? null : nameSeq.toString().trim();
        if (name == null || name.length() == 0) {
            showErrorToastAndScrollToChild(contentBinding.nameEt,
                    R.string.ssu_tools_voucher_error_field_empty);
            return false;
        }
        mNewDetail.name = name;

        VoucherConfig.Item<Integer> discountTypeItem = (VoucherConfig.Item<Integer>) contentBinding.discountTypeSpinner.getSelectedItem();
        if (discountTypeItem != null) {
            mNewDetail.discountType = discountTypeItem.code;
        }
        // Zero, negative, empty and unparsable values all fail as an empty field.
        int discountValue = parseToInteger(contentBinding.discountValueEt.getText());
        if (discountValue > 0) {
            mNewDetail.discountValue = discountValue;
        } else {
            showErrorToastAndScrollToChild(contentBinding.discountValueEt,
                    R.string.ssu_tools_voucher_error_field_empty);
            return false;
        }
        int minOrderAmount = parseToInteger(contentBinding.orderValueEt.getText());
        if (minOrderAmount > 0) {
            mNewDetail.minOrderAmount = minOrderAmount;
        } else {
            showErrorToastAndScrollToChild(contentBinding.orderValueEt,
                    R.string.ssu_tools_voucher_error_field_empty);
            return false;
        }

        // Only discount type 2 keeps a maximum. An entered 0 is rejected. Empty or negative input,
        // seen as -1 or below, is sent as null, meaning no maximum.
        if (mNewDetail.discountType == 2) {
            int maxDiscount = parseToInteger(contentBinding.maxDiscountValueEt.getText());
            if (maxDiscount == 0) {
                showErrorToastAndScrollToChild(contentBinding.maxDiscountValueEt,
                        R.string.ssu_tools_voucher_error_maximum_discounted_value);
                return false;
            }
            mNewDetail.maxDiscountAmount = maxDiscount > 0 ? maxDiscount : null;
        } else { // 其他状态不传最大折扣金额
            mNewDetail.maxDiscountAmount = null;
        }
        // Both redeem dates must be set before their order is compared.
        if (mNewDetail.getValidFromTimeLong() <= 0 || mNewDetail.getValidToTimeLong() <= 0) {
            showErrorToastAndScrollToChild(contentBinding.redeemDurationValueTv,
                    R.string.ssu_tools_voucher_error_redeem_duration);
            return false;
        } else {
            // Both times are cut to midnight in the default time zone, so only calendar days are
            // compared. For example, a start at 15:00 and an end at 09:00 on the same day both
            // become that midnight and pass.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mNewDetail.getValidFromTimeLong());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long validFrom = calendar.getTimeInMillis();

            calendar.setTimeInMillis(mNewDetail.getValidToTimeLong());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long validTo = calendar.getTimeInMillis();

            if (validFrom > validTo) {
                showErrorToastAndScrollToChild(contentBinding.redeemDurationValueTv,
                        R.string.ssu_tools_voucher_error_redeem_start_end);
                return false;
            }
        }

        // Code vouchers need a non-blank trimmed code. Any other type is handled as collectable:
        // the code is cleared and a collect start date is required instead.
        if ("code".equals(mNewDetail.voucherType)) {
            CharSequence codeSeq = contentBinding.codeEt.getText();
            String voucherCode = codeSeq == null ? null : codeSeq.toString().trim();
            if (voucherCode == null || voucherCode.length() == 0) {
                showErrorToastAndScrollToChild(contentBinding.codeEt,
                        R.string.ssu_tools_voucher_error_field_empty);
                return false;
            }
            mNewDetail.voucherCode = voucherCode;
        } else { // collectable
            mNewDetail.voucherCode = null;
            if (mNewDetail.getTeasingStartTimeLong() == null || mNewDetail.getTeasingStartTimeLong() <= 0) {
                showErrorToastAndScrollToChild(contentBinding.collectStartTimeValueTv,
                        R.string.ssu_tools_voucher_error_collect_time);
                return false;
            }
            // Also compared by day: collection may start on the first redeem day but not after it.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mNewDetail.getTeasingStartTimeLong());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long teasingStartTime = calendar.getTimeInMillis();
            calendar.setTimeInMillis(mNewDetail.getValidFromTimeLong());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long validFrom = calendar.getTimeInMillis();
            if (teasingStartTime > validFrom) {
                showErrorToastAndScrollToChild(contentBinding.collectStartTimeValueTv,
                        R.string.ssu_tools_voucher_error_collect_time_start);
                return false;
            }
        }
        // The channel can be absent when its spinner is hidden. A null selection then keeps the
        // previous channel type.
        VoucherConfig.Item<Integer> channelTypeItem = (VoucherConfig.Item<Integer>) contentBinding.channelSpinner.getSelectedItem();
        if (channelTypeItem != null) {
            mNewDetail.channelType = channelTypeItem.code;
        }
        // Usage limit and per-customer limit must both be positive integers.
        int usageLimit = parseToInteger(contentBinding.quantityEt.getText());
        if (usageLimit > 0) {
            mNewDetail.usageLimit = usageLimit;
        } else {
            showErrorToastAndScrollToChild(contentBinding.quantityEt,
                    R.string.ssu_tools_voucher_error_field_empty);
            return false;
        }
        int limitPerCustomer = parseToInteger(contentBinding.limitPerCustomEt.getText());
        if (limitPerCustomer > 0) {
            mNewDetail.limitPerCustomer = limitPerCustomer;
        } else {
            showErrorToastAndScrollToChild(contentBinding.limitPerCustomEt,
                    R.string.ssu_tools_voucher_error_field_empty);
            return false;
        }

        // The tags from bindView supply the applyTo codes, replacing the "shop" or "sku" literal
        // set in onCheckedChanged. Choosing products also requires at least one selected sku.
        if (contentBinding.storeRadio.isChecked()) {
            mNewDetail.applyTo = (String) contentBinding.storeRadio.getTag(R.id.view_tag_voucher_config_item);
        } else {
            mNewDetail.applyTo = (String) contentBinding.productRadio.getTag(R.id.view_tag_voucher_config_item);
            if (mNewDetail.skuIds == null || mNewDetail.skuIds.isEmpty()) {
                showErrorToastAndScrollToChild(contentBinding.productCountTv,
                        R.string.ssu_tools_voucher_error_apply_to_zero);
                return false;
            }
        }

        return true;
    }

    private void showErrorToastAndScrollToChild(View child, int resId) {
        // The selected state marks the field as being in error. ErrorClearTextWatcher resets it
        // once the field has text.
        child.setSelected(true);
        mViewBinding.scrollView.smoothScrollToChild(child);
        ToastHelper.showToast(this, resId);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ContentVoucherEditBinding contentBinding = mViewBinding.content;
        // Selection callbacks that arrive before bindView, such as from an adapter being set, are
        // ignored.
        if (mConfig == null) {
            return;
        }
        // Any running transition is finished first, so a new one starts from a settled layout. No
        // new transition begins while SKIP_TRANSLATION is set during binding.
        TransitionManager.endTransitions(contentBinding.getRoot());
        if ((mSKipAnimationFlag & SKIP_TRANSLATION) != SKIP_TRANSLATION) {
            TransitionManager.beginDelayedTransition(contentBinding.getRoot());
        }
        // The voucher type decides whether the code field or the collect start date is shown, and
        // which channel list fills the channel spinner.
        if (parent == contentBinding.typeSpinner) { // 选择了优惠类型
            VoucherConfig.Item<String> item = (VoucherConfig.Item<String>) parent.getAdapter().getItem(position);
            if (mNewDetail != null) {
                mNewDetail.voucherType = item.code;
            }
            // Relies on bindView having already given the channel spinner an ArrayAdapter, which
            // is cleared and refilled on every type change.
            ArrayAdapter<VoucherConfig.Item<Integer>> adapter = (ArrayAdapter<VoucherConfig.Item<Integer>>) contentBinding.channelSpinner.getAdapter();

            adapter.clear();
            if ("code".equals(item.code)) {
                contentBinding.codeTv.setVisibility(View.VISIBLE);
                contentBinding.codeEt.setVisibility(View.VISIBLE);
                contentBinding.collectStartTimeTv.setVisibility(View.GONE);
                contentBinding.collectStartTimeValueTv.setVisibility(View.GONE);
                if (mConfig.hasCodeChannelType()) {
                    contentBinding.channelTv.setVisibility(View.VISIBLE);
                    contentBinding.channelSpinner.setVisibility(View.VISIBLE);

                    // When a detail exists, the channel already chosen is kept if it is among the
                    // code channels; otherwise the first item is selected.
                    adapter.addAll(mConfig.channelTypeDataItemsCode);

                    if (mNewDetail != null) {
                        selectSpinnerItemByCode(contentBinding.channelTv, contentBinding.channelSpinner, mConfig.channelTypeDataItemsCode, mNewDetail.channelType);
                    } else {
                        contentBinding.channelSpinner.setSelection(0);
                    }
                } else {
                    contentBinding.channelTv.setVisibility(View.GONE);
                    contentBinding.channelSpinner.setVisibility(View.GONE);
                }

            } else {
                contentBinding.codeTv.setVisibility(View.GONE);
                contentBinding.codeEt.setVisibility(View.GONE);
                contentBinding.collectStartTimeTv.setVisibility(View.VISIBLE);
                contentBinding.collectStartTimeValueTv.setVisibility(View.VISIBLE);
                if (mConfig.hasCollectableChannelType()) {
                    contentBinding.channelTv.setVisibility(View.VISIBLE);
                    contentBinding.channelSpinner.setVisibility(View.VISIBLE);

                    if (mNewDetail != null) {
                        // With a detail, the collectable list comes from the config filtered
                        // against the current channel type before the current channel is
                        // reselected. Without one, the full collectable list is used with item 0.
                        List<VoucherConfig.Item<Integer>> items = mConfig.getAvailableChannelTypeDataItemsCollectable(mNewDetail.channelType);
                        adapter.addAll(items);

                        selectSpinnerItemByCode(contentBinding.channelTv, contentBinding.channelSpinner, items,
                                mNewDetail.channelType);
                    } else {
                        adapter.addAll(mConfig.channelTypeDataItemsCollectable);
                        contentBinding.channelSpinner.setSelection(0);
                    }
                } else {
                    contentBinding.channelTv.setVisibility(View.GONE);
                    contentBinding.channelSpinner.setVisibility(View.GONE);
                }
            }
        } else if (parent == contentBinding.discountTypeSpinner) { // 选择了优惠折扣类型
            VoucherConfig.Item<Integer> item = (VoucherConfig.Item<Integer>) parent.getAdapter().getItem(position);
            if (mNewDetail != null) {
                // The budget is recomputed at once because the formula in setTotalBudget depends
                // on discountType.
                mNewDetail.discountType = item.code;

                setTotalBudget();
            }
            // Type 1 hides the max-discount row and shows the discount in currency. Any other type
            // shows the row and a "%" unit.
            if (1 == item.code) {
                contentBinding.maxDiscountValueTv.setVisibility(View.GONE);
                contentBinding.maxDiscountValueEt.setVisibility(View.GONE);
                contentBinding.maxDiscountValueCurrency.setVisibility(View.GONE);

                contentBinding.discountValueCurrency.setText(mConfig.currency);
            } else {
                contentBinding.maxDiscountValueTv.setVisibility(View.VISIBLE);
                contentBinding.maxDiscountValueEt.setVisibility(View.VISIBLE);
                contentBinding.maxDiscountValueCurrency.setVisibility(View.VISIBLE);

                contentBinding.discountValueCurrency.setText("%");
            }
        } else if (parent == contentBinding.channelSpinner) { // 选择了渠道类型
            VoucherConfig.Item<Integer> item = (VoucherConfig.Item<Integer>) parent.getAdapter().getItem(position);
            if (mNewDetail != null) {
                // Only the chosen code is stored here; checkDatas copies the spinner selection
                // again before submit.
                mNewDetail.channelType = item.code;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // ignored
    }

    /**
     * A non-empty description adds the error drawable at the end of the label. A null or empty one
     * removes all compound drawables. The tooltip text is set in both cases.
     */
    private void setToolTip(OblarenTitleTextView textView, VoucherConfig.Item<String> item) {
        String description = item == null ? null : item.description;
        if (!TextUtils.isEmpty(description)) {
            int drawable = R.drawable.globalui_ic_error;
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0);
        } else {
            textView.setCompoundDrawablesRelative(null, null, null, null);
        }
        textView.setTooltipText(description);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ContentVoucherEditBinding contentBinding = mViewBinding.content;

        // Only checked events act, so the uncheck caused by setChecked(false) on the other radio
        // does nothing. Any button other than storeRadio is treated as productRadio.
        if (buttonView == contentBinding.storeRadio) {
            if (isChecked) {
                if (mNewDetail != null) {
                    mNewDetail.applyTo = "shop";
                }
                contentBinding.productRadio.setChecked(false);
                // INVISIBLE keeps the space while the scroll runs. mGoneProductsRunnable removes
                // them 250 ms later, matching the scroll duration.
                contentBinding.productCountTv.setVisibility(View.INVISIBLE);
                contentBinding.productEditBtn.setVisibility(View.INVISIBLE);
                contentBinding.productEditBtn.setClickable(false);

                // Scrolls so the bottom of productRadio sits at the bottom of the visible area.
                // For example, radio bottom 1800, viewport height 1200 and bottom padding 100
                // scroll to y 700.
                int bottom = contentBinding.productRadio.getBottom();
                int height = mViewBinding.scrollView.getHeight();
                int bottomPadding = mViewBinding.scrollView.getPaddingBottom();
                mViewBinding.scrollView.smoothScrollTo(
                        0, bottom - height + bottomPadding, 250
                );

                contentBinding.getRoot().postDelayed(mGoneProductsRunnable, 250);
            }
        } else {
            if (isChecked) {
                if (mNewDetail != null) {
                    mNewDetail.applyTo = "sku";
                }
                contentBinding.storeRadio.setChecked(false);
                contentBinding.productCountTv.setVisibility(View.VISIBLE);
                contentBinding.productEditBtn.setVisibility(View.VISIBLE);
                contentBinding.productEditBtn.setClickable(true);

                // Cancels a hide still pending from a recent store selection, so a quick switch
                // back keeps the product views visible.
                contentBinding.getRoot().removeCallbacks(mGoneProductsRunnable);

                // When SKIP_SCROLL is set, as by bindView, the scroll is skipped once and the flag
                // is cleared, so later user choices scroll normally.
                if ((mSKipAnimationFlag & SKIP_SCROLL) == SKIP_SCROLL) {
                    mSKipAnimationFlag = mSKipAnimationFlag & ~SKIP_SCROLL;
                } else {
                    // Posted so the scroll uses the layout measured after the product views became
                    // visible.
                    contentBinding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            int bottom = contentBinding.getRoot().getBottom();
                            mViewBinding.scrollView.smoothScrollTo(0, bottom);
                        }
                    });
                }
            }
        }
    }

    /**
     * Run 250 ms after store is chosen, finishing the collapse of the product row.
     */
    private final Runnable mGoneProductsRunnable = new Runnable() {
        @Override
        public void run() {
            mViewBinding.content.productCountTv.setVisibility(View.GONE);
            mViewBinding.content.productEditBtn.setVisibility(View.GONE);
        }
    };

    /**
     * Posted 50 ms after bindView, or bypassed by the edit action, so later selections animate
     * again.
     */
    private final Runnable mRemoveSkipTranslation = new Runnable() {
        @Override
        public void run() {
            mSKipAnimationFlag = mSKipAnimationFlag & ~SKIP_TRANSLATION;
        }
    };

    @Override
    public void onClick(View v) {
        // No click is handled before the first successful load, because every branch reads or
        // writes mNewDetail.
        if (mNewDetail == null) {
            return;
        }
        ActivityVoucherEditBinding binding = mViewBinding;
        ContentVoucherEditBinding contentBinding = binding.content;
        if (v == binding.submitBtn) { // 提交按钮点击
            // Only a fully valid detail reaches the preview dialog. Its submit callback shows
            // loading and sends a create, or an update with the original detail alongside the
            // edited one.
            if (checkDatas()) {
                new PreviewBottomDialog(this, mNewDetail, true,
                        new PreviewBottomDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmit(VoucherDetail detail) {
                                com.microsoft.clarity.ug.a.i();
                                showLazLoading();
                                if (mIsCreate) {
                                    mPresenter.createVoucher(detail);
                                } else {
                                    mPresenter.updateVoucher(mSourceDetail, detail);
                                }
                            }
                        }).show();
            }
        } else if (v == contentBinding.redeemDurationValueTv) { // 兑换时间段选择
            // The range picker opens with the current dates; zero means none is set.
            showDateRangePickerDialog(
                    mNewDetail.getValidFromTimeLong(),
                    mNewDetail.getValidToTimeLong(),
                    new OblarenDateRangePicker.OnDateSelectListener() {
                        @Override
                        public void onDateSelected(int year1, int month1, int dayOfMonth1,
                                                   int year2, int month2, int dayOfMonth2) {
                            Calendar calendar = Calendar.getInstance();
                            // clear() drops the time and other fields left by getInstance, so both
                            // stored times are midnight in the default time zone on the chosen
                            // days.
                            calendar.clear();
                            calendar.set(year1, month1, dayOfMonth1);
                            mNewDetail.setValidFromTimeLong(calendar.getTimeInMillis());
                            calendar.clear();
                            calendar.set(year2, month2, dayOfMonth2);
                            mNewDetail.setValidToTimeLong(calendar.getTimeInMillis());

                            setRedeemDuration(mNewDetail);
                        }
                    }
            );
        } else if (v == contentBinding.collectStartTimeValueTv) { // 开始时间段选择
            // A null collect start is passed as 0.
            showDatePickerDialog(
                    mNewDetail.getTeasingStartTimeLong() == null ? 0 : mNewDetail.getTeasingStartTimeLong(),
                    new OblarenDatePicker.OnDateSelectListener() {
                        @Override
                        public void onDateSelected(int year, int month, int dayOfMonth) {
                            Calendar calendar = Calendar.getInstance();
                            // The Calendar is not cleared here, so the stored time keeps the
                            // current time of day. checkDatas truncates it to midnight before
                            // comparing.
                            calendar.set(year, month, dayOfMonth);
                            mNewDetail.setTeasingStartTimeLong(calendar.getTimeInMillis());

                            contentBinding.collectStartTimeValueTv.setText(
                                    mDateFormat.format(mNewDetail.getTeasingStartDate())
                            );
                        }
                    }
            );
        } else if (v == contentBinding.productEditBtn) { // 商品列表编辑
            // With no skus selected, the add page is opened. Otherwise the manager page is opened
            // with refresh disabled, the selection boxes hidden and item actions shown. Both
            // receive the current sku list and return to onActivityResult.
            if (mNewDetail.skuIds == null || mNewDetail.skuIds.isEmpty()) {
                NavUri uri = NavUri.get().scheme(AppUriConfig.getScheme())
                        .host(AppUriConfig.getHost())
                        .path("/voucher/product/add");

                Dragon.navigation(this, uri)
                        .thenExtra()
                        .putString("data_model", VoucherSelectProductModel.class.getName())
                        .putStringArrayList("key_sku_ids", mNewDetail.skuIds)
                        .startForResult(REQUEST_EDIT_PRODUCTS);
            } else {
                NavUri uri = NavUri.get().scheme(AppUriConfig.getScheme())
                        .host(AppUriConfig.getHost())
                        .path("/voucher/product/manager");

                Dragon.navigation(this, uri)
                        .thenExtra()
                        .putString("data_model", VoucherSelectProductModel.class.getName())
                        .putBoolean("could_pull_up_refresh", false)
                        .putBoolean("could_pull_down_refresh", false)
                        .putBoolean("hide_item_select_box", true)
                        .putBoolean("show_item_action", true)
                        .putStringArrayList("key_sku_ids", mNewDetail.skuIds)
                        .startForResult(REQUEST_EDIT_PRODUCTS);
            }
        }
    }

    private void showDateRangePickerDialog(long start, long end, OblarenDateRangePicker.OnDateSelectListener listener) {
        // Both dialogs are shown through the support fragment manager, and the listener is
        // attached before show.
        OblarenDateRangePicker dialog = new OblarenDateRangePicker(start, end);
        dialog.setOnDateSelectListener(listener);
        dialog.show(getSupportFragmentManager());
    }

    private void showDatePickerDialog(long start, OblarenDatePicker.OnDateSelectListener listener) {
        OblarenDatePicker dialog = new OblarenDatePicker(start);
        dialog.setOnDateSelectListener(listener);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the product request replaces the sku list, and only after
        // data has loaded. A missing list extra counts as zero products.
        if (mNewDetail != null && resultCode == RESULT_OK && requestCode == REQUEST_EDIT_PRODUCTS) {
            mNewDetail.skuIds = data.getStringArrayListExtra("key_sku_ids");
            int skuCount = mNewDetail.skuIds == null ? 0 : mNewDetail.skuIds.size();
            mViewBinding.content.productCountTv.setText(getString(R.string.ssu_tools_voucher_products_count, skuCount));
        }
    }

    /**
     * Clears a field's error highlight once it holds text. Emptying the field does not highlight
     * it again; only checkDatas does that.
     */
    public static class ErrorClearTextWatcher implements TextWatcher {

        public final View targetView;

        public ErrorClearTextWatcher(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // ignored
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // ignored
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                targetView.setSelected(false);
            }
        }
    }

    @Override
    public void onStateActionClick(View view, int state) {
        // Reloads with the same inputs as onCreate. The response again goes through
        // getVoucherAndConfigResponse.
        showLazLoading();
        mPresenter.loadEditData(mVoucherId, mVoucherTemplate);
    }

    @Override
    public void createVoucherSuccess(String msg) {
        // The message from the presenter is returned to the caller under "key_type" with
        // RESULT_OK, and the screen then closes through onBackPressed.
        com.microsoft.clarity.ug.a.v(from);
        hideLazLoading();
        Intent data = new Intent();
        data.putExtra("key_type", msg);
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    @Override
    public void createVoucherError(String msg) {
        // On failure the screen stays open with loading hidden, so the user can fix the form and
        // submit again.
        com.microsoft.clarity.ug.a.u(msg, from);

        hideLazLoading();
        ToastHelper.showToast(this, msg);
    }

    @Override
    public void editVoucherSuccess(long id) {
        // The caller receives the voucher id under KEY_VOUCHER_ID with RESULT_OK, and the screen
        // then closes.
        com.microsoft.clarity.ug.a.x(from);
        hideLazLoading();
        Intent data = new Intent();
        data.putExtra(KEY_VOUCHER_ID, id);
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    @Override
    public void editVoucherError(String msg) {
        // As with a failed create, the form stays open so the user can submit again.
        com.microsoft.clarity.ug.a.w(msg, from);

        hideLazLoading();
        ToastHelper.showToast(this, msg);
    }

    @Override
    public void onClick(View widget, int id, CharSequence text) {
        // Spans exist only after setRedeemDuration ran with a detail, which bindView does after
        // setting mNewDetail. Each case opens a single-date picker for one end and then redraws
        // both halves.
        switch (id) {
            case CLICK_SPAN_ID_START_TIME: {
                showDatePickerDialog(mNewDetail.getValidFromTimeLong(),
                        new OblarenDatePicker.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(int year, int month, int dayOfMonth) {
                                Calendar calendar = Calendar.getInstance();
                                // The Calendar is not cleared, so the chosen day keeps the current
                                // time of day. checkDatas truncates it to midnight before checking
                                // the order.
                                calendar.set(year, month, dayOfMonth);
                                mNewDetail.setValidFromTimeLong(calendar.getTimeInMillis());

                                setRedeemDuration(mNewDetail);
                            }
                        }
                );
                break;
            }
            case CLICK_SPAN_ID_END_TIME: {
                showDatePickerDialog(mNewDetail.getValidToTimeLong(),
                        new OblarenDatePicker.OnDateSelectListener() {
                            @Override
                            public void onDateSelected(int year, int month, int dayOfMonth) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, month, dayOfMonth);
                                mNewDetail.setValidToTimeLong(calendar.getTimeInMillis());

                                setRedeemDuration(mNewDetail);
                            }
                        }
                );
                break;
            }
        }
    }

    /**
     * 根据是否为修改模式切换各控件状态
     *
     * @param scrollToBottom 是否使用过渡动画
     */
    private void jumpToCurrentState(boolean scrollToBottom) {
        // Enablement comes in three tiers. Core voucher fields are editable only while creating.
        // Redeem duration and apply-to are editable while creating, or while editing when the
        // detail allows full editing. Quantity also opens for a detail that allows editing. A null
        // mSourceDetail lets the edit state decide alone.
        ContentVoucherEditBinding contentBinding = mViewBinding.content;

        // Any running transition on the parent is finished first. A new one starts only when the
        // caller asks for it, as the edit action does.
        TransitionManager.endTransitions(mViewBinding.parent);
        if (scrollToBottom) {
            TransitionManager.beginDelayedTransition(mViewBinding.parent);
        }

        // Submit is visible only in the edit state, including create mode.
        mViewBinding.submitBtn.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);

        // Editing an existing voucher never enables this group, even in the edit state.
        boolean canEdit = mIsEditState && mIsCreate;
        contentBinding.typeSpinner.setEnabled(canEdit);
        contentBinding.discountTypeSpinner.setEnabled(canEdit);
        contentBinding.channelSpinner.setEnabled(canEdit);
        contentBinding.nameEt.setEnabled(canEdit);
        contentBinding.discountValueEt.setEnabled(canEdit);
        contentBinding.orderValueEt.setEnabled(canEdit);
        contentBinding.maxDiscountValueEt.setEnabled(canEdit);
        contentBinding.codeEt.setEnabled(canEdit);
        contentBinding.collectStartTimeValueTv.setEnabled(canEdit);
        contentBinding.limitPerCustomEt.setEnabled(canEdit);

        // A voucher marked fully editable may change dates, apply-to and products.
        canEdit = mIsEditState;
        if (canEdit && !mIsCreate) {
            canEdit = mSourceDetail == null || mSourceDetail.isCanEditAll();
        }
        contentBinding.redeemDurationValueTv.setEnabled(canEdit);
        contentBinding.storeRadio.setEnabled(canEdit);
        contentBinding.productRadio.setEnabled(canEdit);
        contentBinding.productEditBtn.setEnabled(canEdit);

        // Quantity depends on isCanEdit, a separate check from isCanEditAll, so it can be the only
        // editable field.
        canEdit = mIsEditState;
        if (canEdit && !mIsCreate) {
            canEdit = mSourceDetail == null || mSourceDetail.isCanEdit();
        }
        contentBinding.quantityEt.setEnabled(canEdit);
    }
}
