/*
 * Edits the prices of one EditPriceSku, in either a plain layout (price and currency) or a special
 * layout that also has a sale price, cover image, name, seller SKU copy button, competitiveness
 * remark and a start/end date range. The bind methods copy fields from the sku into the views
 * while mIgnore is set. The internal text watchers copy trimmed edits back into the sku, and the
 * date pickers write start and end times into it before checkDate refreshes the error and click
 * state. Outside watchers are wrapped in DelegatingTextWatcher and moved between the two layouts
 * by setSpecial. Changes made to the sku from outside show up only after bindSku with a new
 * instance or after notifySkuChanged.
 */
package com.global.seller.center.products.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.global.seller.center.globalui.base.view.ShapeableLinearLayout;
import com.global.seller.center.products.ProductResources;
import com.global.seller.center.products.data.beans.EditPriceSku;
import com.global.seller.center.products.databinding.ProductsLayoutNormPriceBinding;
import com.global.seller.center.products.databinding.ProductsLayoutSpecialPriceBinding;
import com.google.android.material.datepicker.OblarenDatePicker;
import com.google.android.material.datepicker.OblarenDateRangePicker;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.nl.b;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Both layout bindings can exist after toggling, but setSpecial keeps only the one matching
 * mIsSpecial attached as a child of this view.
 */
public class PriceView extends ShapeableLinearLayout {
    private final LayoutInflater mInflater;

    /**
     * Wrapper around the caller's price watcher. It is attached to the priceEt of whichever layout
     * is current, and setSpecial moves it when the mode changes.
     */
    private DelegatingTextWatcher mTextWatcher;
    /**
     * Wrapper around the caller's sale-price watcher. It is attached to specialPriceEt only while
     * in special mode.
     */
    private DelegatingTextWatcher mSpecialTextWatcher;

    private EditPriceSku mSku;
    /**
     * Starts false, so the constructor always inflates the plain layout first.
     */
    private boolean mIsSpecial = false;
    /**
     * True only while a bind method is pushing sku values into the views. The internal watchers
     * and DelegatingTextWatcher.afterTextChanged check it so that programmatic setText calls are
     * not treated as user edits.
     */
    private boolean mIgnore = false;

    @Nullable
    private ProductsLayoutNormPriceBinding mNormPriceBinding;

    @Nullable
    private ProductsLayoutSpecialPriceBinding mSpecialPriceBinding;


    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mInflater = LayoutInflater.from(context);
        // mIsSpecial is still false at this point, so the plain layout is inflated here and the
        // special layout is inflated on the first setSpecial(true).
        if (mIsSpecial) {
            inflateSpecialBinding();
        } else {
            inflateNormBinding();
        }
    }

    /**
     * Does nothing to the views when the plain layout was never inflated; mIgnore is still toggled
     * around the copy.
     */
    private void bindNormBinding() {
        mIgnore = true;
        if (mNormPriceBinding != null) {
            // With no sku bound, both fields are cleared rather than left with a previous sku's
            // values.
            mNormPriceBinding.priceEt.setText(mSku == null ? "" : this.mSku.skuPrice);
            mNormPriceBinding.currencyTv.setText(mSku == null ? "" : this.mSku.currency);
        }
        mIgnore = false;
    }

    /**
     * Fills the special layout from mSku, or resets every field to an empty placeholder when no
     * sku is bound.
     */
    private void bindSpecialBinding() {
        mIgnore = true;

        //noinspection ConstantConditions
        if (mSpecialPriceBinding != null) {
            if (mSku == null) {
                mSpecialPriceBinding.remarkTv.setVisibility(GONE);
                b.e(mSpecialPriceBinding.coverImage, "");
                mSpecialPriceBinding.nameTv.setText("");
                // The SKU label keeps its "SKU: " prefix even when empty, showing "SKU: -".
                mSpecialPriceBinding.skuTv.setText(String.format("SKU: %s", "-"));
                mSpecialPriceBinding.priceEt.setText("");
                mSpecialPriceBinding.specialPriceEt.setText("");
                mSpecialPriceBinding.currencyTv.setText("");
                mSpecialPriceBinding.specialCurrencyTv.setText("");
                mSpecialPriceBinding.fromTimeTv.setText("");
                mSpecialPriceBinding.toTimeTv.setText("");
                mSpecialPriceBinding.errorTv.setVisibility(GONE);
            } else {
                // The remark is shown only for a sku that is not competitive, with losingOrders
                // formatted into the content string.
                if (!mSku.competitive) {
                    this.showRemark(this.mSpecialPriceBinding.remarkTv,
                                    ProductResources.ColorRes2.oblaren_color_caution,
                                    ProductResources.ColorRes2.oblaren_color_caution_container,
                                    ProductResources.DrawableRes2.products_ic_uncompetitive_price,
                                    getContext().getString(ProductResources.StringRes2.products_price_uncompetitive_title),
                                    getContext().getString(ProductResources.StringRes2.products_price_uncompetitive_content, mSku.losingOrders)
                                   );
                } else {
                    mSpecialPriceBinding.remarkTv.setVisibility(GONE);
                }

                b.e(mSpecialPriceBinding.coverImage, mSku.cover);
                mSpecialPriceBinding.nameTv.setText(mSku.getName());
                mSpecialPriceBinding.skuTv.setText(String.format("SKU: %s", mSku.sellerSku));
                mSpecialPriceBinding.priceEt.setText(mSku.skuPrice);
                mSpecialPriceBinding.specialPriceEt.setText(mSku.salePrice);
                mSpecialPriceBinding.currencyTv.setText(mSku.currency);
                mSpecialPriceBinding.specialCurrencyTv.setText(mSku.currency);

                // Each date is formatted as MM/dd/yyyy, or the field is left blank when the sku
                // has no such date.
                Date fromTime = mSku.getStartDate();
                mSpecialPriceBinding.fromTimeTv.setText(fromTime == null ? "" : getDateFormat().format(fromTime));

                Date toTime = mSku.getEndDate();
                mSpecialPriceBinding.toTimeTv.setText(toTime == null ? "" : getDateFormat().format(toTime));

                // Runs after the dates are set so the clickable flags and the error text match the
                // sku that was just bound.
                checkDate();
            }
        }

        // Reset even when the special layout is absent, so watchers are never left muted.
        mIgnore = false;
    }

    /**
     * With neither date set, only dateView is clickable, which opens the range picker; once either
     * date exists, the two single-date fields take over. The error shows only when both dates
     * exist and start is not before end. For example, start 03/11 00:00 and end 03/10 23:59 shows
     * the error, while both on 03/10 (00:00 and 23:59) hides it.
     */
    private void checkDate() {
        if (mSpecialPriceBinding == null) {
            return;
        }
        if (mSku != null) {
            Date start = mSku.getStartDate();
            Date end = mSku.getEndDate();

            if (start == null && end == null) {
                mSpecialPriceBinding.fromTimeTv.setClickable(false);
                mSpecialPriceBinding.toTimeTv.setClickable(false);
                mSpecialPriceBinding.dateView.setClickable(true);
            } else {
                mSpecialPriceBinding.fromTimeTv.setClickable(true);
                mSpecialPriceBinding.toTimeTv.setClickable(true);
                mSpecialPriceBinding.dateView.setClickable(false);
            }

            if (start != null && end != null && start.getTime() >= end.getTime()) {
                mSpecialPriceBinding.errorTv.setVisibility(VISIBLE);
                return;
            }
        }
        // Reached when no sku is bound or the range is valid, so the error is hidden in both
        // cases.
        mSpecialPriceBinding.errorTv.setVisibility(GONE);
    }

    @Nullable
    private DateFormat mDateFormat;

    /**
     * Created on first use with the default locale at that moment, then reused for every later
     * format call.
     */
    private DateFormat getDateFormat() {
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        }
        return mDateFormat;
    }

    private void inflateNormBinding() {
        // Passing this with attach true adds the inflated root as a child right away.
        mNormPriceBinding = ProductsLayoutNormPriceBinding.inflate(mInflater, this, true);
        mNormPriceBinding.priceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without the mIgnore check, a bind would write the trimmed text back into the
                // sku, so a skuPrice of " 10" would silently become "10".
                if (mIgnore || mSku == null) {
                    return;
                }
                //noinspection ConstantConditions
                String price = s == null ? null : s.toString().trim();
                // Blank or all-whitespace input is stored as null, not as an empty string.
                mSku.skuPrice = TextUtils.isEmpty(price) ? null : price;
            }
        });
        // Fills the new layout at once so it shows the sku bound before inflation, if any.
        bindNormBinding();
    }

    private void inflateSpecialBinding() {
        mSpecialPriceBinding = ProductsLayoutSpecialPriceBinding.inflate(mInflater, this, true);

        // Copies sellerSku to the clipboard under the label "SKU" and shows a toast. It does
        // nothing when no sku is bound or the clipboard service is unavailable.
        mSpecialPriceBinding.copyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku == null) {
                    return;
                }

                ClipboardManager cm = ContextCompat.getSystemService(getContext(), ClipboardManager.class);
                if (cm == null) {
                    return;
                }

                cm.setPrimaryClip(ClipData.newPlainText("SKU", mSku.sellerSku));
                ToastHelper.showToast(getContext(), ProductResources.StringRes2.copy_success);
            }
        });

        mSpecialPriceBinding.priceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mIgnore || mSku == null) {
                    return;
                }
                //noinspection ConstantConditions
                String price = s == null ? null : s.toString().trim();
                mSku.skuPrice = TextUtils.isEmpty(price) ? null : price;
            }
        });

        // Same write-back as the price field, but into salePrice.
        mSpecialPriceBinding.specialPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mIgnore || mSku == null) {
                    return;
                }
                //noinspection ConstantConditions
                String specialPrice = s == null ? null : s.toString().trim();
                mSku.salePrice = TextUtils.isEmpty(specialPrice) ? null : specialPrice;
            }
        });

        // Sets the start to 00:00 of the chosen day. Calendar.set with hour and minute leaves
        // seconds and milliseconds from the current time, so the stored value can be a few seconds
        // past midnight.
        final OblarenDatePicker.OnDateSelectListener startListener = new OblarenDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                if (mSku == null) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // month goes straight into Calendar.set, so it is read as zero-based.
                calendar.set(year, month, day, 0, 0);
                mSku.setStart(calendar.getTimeInMillis());

                if (mSpecialPriceBinding != null) {
                    mSpecialPriceBinding.fromTimeTv.setText(getDateFormat().format(mSku.getStartDate()));
                }

                // The listener receives the same millisecond value that was stored in the sku.
                if (mOnDateChangedListener != null) {
                    mOnDateChangedListener.onDateChanged(true, calendar.getTimeInMillis());
                }

                // Rechecks the range so the error and click state reflect the new start.
                checkDate();
            }
        };


        mSpecialPriceBinding.fromTimeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku == null) {
                    return;
                }

                // Opening the picker is deferred to a posted runnable, so it runs after the
                // current click has been handled.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        Date start = mSku.getStartDate();
                        // Opens on the current start date, or on today when no start is set.
                        OblarenDatePicker datePicker = new OblarenDatePicker(start == null ? System.currentTimeMillis() : start.getTime());
                        datePicker.setOnDateSelectListener(startListener);
                        // The value returned by com.microsoft.clarity.zi.b.a for the context is
                        // cast to FragmentActivity. The cast throws ClassCastException if it is
                        // anything else.
                        datePicker.show(((FragmentActivity) com.microsoft.clarity.zi.b.a(getContext())).getSupportFragmentManager());
                    }
                });
            }
        });

        final OblarenDatePicker.OnDateSelectListener endListener = new OblarenDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                if (mSku == null) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // Sets the end to 23:59 of the chosen day, so a one-day range still has start
                // before end.
                calendar.set(year, month, day, 23, 59);
                mSku.setEnd(calendar.getTimeInMillis());

                if (mSpecialPriceBinding != null) {
                    mSpecialPriceBinding.toTimeTv.setText(getDateFormat().format(mSku.getEndDate()));
                }

                if (mOnDateChangedListener != null) {
                    mOnDateChangedListener.onDateChanged(false, calendar.getTimeInMillis());
                }

                checkDate();
            }
        };

        mSpecialPriceBinding.toTimeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku == null) {
                    return;
                }

                v.post(new Runnable() {
                    @Override
                    public void run() {
                        Date end = mSku.getEndDate();
                        // Opens at time 0 when no end date is set, unlike the start picker, which
                        // falls back to now.
                        OblarenDatePicker datePicker = new OblarenDatePicker(end == null ? 0 : end.getTime());
                        datePicker.setOnDateSelectListener(endListener);
                        datePicker.show(((FragmentActivity) com.microsoft.clarity.zi.b.a(getContext())).getSupportFragmentManager());
                    }
                });
            }
        });

        // Applies start first and then end, so the date listener fires twice and checkDate briefly
        // runs against the new start paired with the old end.
        final OblarenDateRangePicker.OnDateSelectListener rangeListener = new OblarenDateRangePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                startListener.onDateSelected(startYear, startMonth, startDay);
                endListener.onDateSelected(endYear, endMonth, endDay);
            }
        };

        // Opens the range picker. checkDate makes this view clickable only while both dates are
        // empty.
        mSpecialPriceBinding.dateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku == null) {
                    return;
                }
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        Date start = mSku.getStartDate();
                        Date end = mSku.getEndDate();
                        // A missing start or end is passed to the range picker as 0.
                        OblarenDateRangePicker dateRangePicker = new OblarenDateRangePicker(start == null ? 0 : start.getTime(), end == null ? 0 : end.getTime());
                        dateRangePicker.setOnDateSelectListener(rangeListener);
                        dateRangePicker.show(((FragmentActivity) com.microsoft.clarity.zi.b.a(getContext())).getSupportFragmentManager());
                    }
                });
            }
        });

        bindSpecialBinding();
    }

    /**
     * Shows the remark with the given text color, leading icon and solid background. The text is
     * "title: content".
     */
    private void showRemark(TextView remarkView, @ColorRes int textColor, @ColorRes int colorBackground, @DrawableRes int icon, String title, String content) {
        remarkView.setVisibility(VISIBLE);

        Context context = remarkView.getContext();
        remarkView.setTextColor(ContextCompat.getColorStateList(context, textColor));
        remarkView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        remarkView.setBackground(new ColorDrawable(ContextCompat.getColor(context, colorBackground)));
        remarkView.setText(String.format("%s: %s", title, content));
    }

    /**
     * Skips the work when the same instance is passed again. To show changes made to the current
     * sku, call notifySkuChanged instead. Both layouts are rebound, so a detached layout stays
     * current as well.
     */
    public void bindSku(EditPriceSku sku) {
        if (mSku == sku) {
            return;
        }

        this.mSku = sku;
        bindSpecialBinding();
        bindNormBinding();
    }

    @Nullable
    public EditPriceSku getSku() {
        return mSku;
    }

    /**
     * Rebinds both layouts from the current sku, including after an in-place mutation that bindSku
     * would ignore.
     */
    public void notifySkuChanged() {
        bindSpecialBinding();
        bindNormBinding();
    }

    /**
     * Detaches the current layout, takes the outside watchers off its fields, then attaches the
     * other layout and adds the watchers to it. On the first switch to a mode, that layout is
     * inflated, which attaches and binds it. A layout that is re-attached is not rebound, so it
     * shows whatever was last bound into it.
     */
    public void setSpecial(boolean special) {
        if (mIsSpecial == special) {
            return;
        }

        mIsSpecial = special;


        if (mIsSpecial) {
            if (mNormPriceBinding != null) {
                // removeViewInLayout detaches without requesting a new layout pass; the addView
                // that follows does request one.
                super.removeViewInLayout(mNormPriceBinding.getRoot());

                if (mTextWatcher != null) {
                    mNormPriceBinding.priceEt.removeTextChangedListener(mTextWatcher);
                }

            }
            if (mSpecialPriceBinding == null) {
                inflateSpecialBinding();
            } else {
                super.addView(mSpecialPriceBinding.getRoot());
            }


            // mSpecialPriceBinding is non-null here, because it was either just inflated or
            // already existed.
            if (mTextWatcher != null) {
                mSpecialPriceBinding.priceEt.addTextChangedListener(mTextWatcher);
            }

            if (mSpecialTextWatcher != null) {
                mSpecialPriceBinding.specialPriceEt.addTextChangedListener(mSpecialTextWatcher);
            }

        } else {
            if (mSpecialPriceBinding != null) {
                super.removeViewInLayout(mSpecialPriceBinding.getRoot());

                if (mTextWatcher != null) {
                    mSpecialPriceBinding.priceEt.removeTextChangedListener(mTextWatcher);
                }

                if (mSpecialTextWatcher != null) {
                    mSpecialPriceBinding.specialPriceEt.removeTextChangedListener(mSpecialTextWatcher);
                }

            }
            if (mNormPriceBinding == null) {
                inflateNormBinding();
            } else {
                super.addView(mNormPriceBinding.getRoot());
            }

            // mNormPriceBinding is non-null here for the same reason.
            if (mTextWatcher != null) {
                mNormPriceBinding.priceEt.addTextChangedListener(mTextWatcher);
            }


        }
    }

    public boolean isSpecial() {
        return mIsSpecial;
    }

    /**
     * Called from the start and end pickers with isStart and the stored time in milliseconds.
     */
    private OnDateChangedListener mOnDateChangedListener;

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.mOnDateChangedListener = onDateChangedListener;
    }

    /**
     * Does nothing when the same watcher is already wrapped. Otherwise it rewraps it and swaps it
     * on specialPriceEt only while in special mode. In plain mode the wrapper is only stored, and
     * setSpecial(true) attaches it later.
     */
    public void setSpecialTextWatcher(@Nullable TextWatcher watcher) {
        if ((mSpecialTextWatcher == null ? null : mSpecialTextWatcher.delegate) == watcher) {
            return;
        }

        // Passing null removes the current wrapper and leaves no sale-price watcher.
        DelegatingTextWatcher newTW = watcher == null ? null : new DelegatingTextWatcher(watcher);
        if (mIsSpecial && mSpecialPriceBinding != null) {
            if (mSpecialTextWatcher != null) {
                mSpecialPriceBinding.specialPriceEt.removeTextChangedListener(mSpecialTextWatcher);
            }

            if (newTW != null) {
                mSpecialPriceBinding.specialPriceEt.addTextChangedListener(newTW);
            }
        }

        mSpecialTextWatcher = newTW;
    }

    /**
     * Does nothing when the same watcher is already wrapped. Otherwise it moves the new wrapper
     * onto the priceEt of the current layout. The old wrapper must be removed here, because the
     * field keeps it until removeTextChangedListener gets that exact instance.
     */
    public void setTextWatcher(@Nullable TextWatcher watcher) {
        if ((mTextWatcher == null ? null : mTextWatcher.delegate) == watcher) {
            return;
        }

        DelegatingTextWatcher newTW = watcher == null ? null : new DelegatingTextWatcher(watcher);
        if (mTextWatcher != null) {
            if (mIsSpecial && mSpecialPriceBinding != null) {
                mSpecialPriceBinding.priceEt.removeTextChangedListener(mTextWatcher);

            } else if (!mIsSpecial && mNormPriceBinding != null) {
                mNormPriceBinding.priceEt.removeTextChangedListener(mTextWatcher);

            }
        }

        if (watcher != null) {
            if (mIsSpecial && mSpecialPriceBinding != null) {
                mSpecialPriceBinding.priceEt.addTextChangedListener(newTW);

            } else if (!mIsSpecial && mNormPriceBinding != null) {
                mNormPriceBinding.priceEt.addTextChangedListener(newTW);

            }
        }

        mTextWatcher = newTW;
    }

    /**
     * Forwards every callback to the caller's watcher but drops afterTextChanged while a bind is
     * in progress; beforeTextChanged and onTextChanged are still forwarded. Keeping the wrapper
     * instance is what lets setSpecial and the setters remove it from a field later.
     */
    public class DelegatingTextWatcher implements TextWatcher {
        public final TextWatcher delegate;

        public DelegatingTextWatcher(TextWatcher delegate) {
            this.delegate = delegate;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            delegate.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            delegate.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mIgnore) {
                return;
            }
            delegate.afterTextChanged(s);
        }
    }

    /**
     * isStart is true for the start date and false for the end date. The time is the epoch
     * milliseconds written into the sku.
     */
    public interface OnDateChangedListener {
        void onDateChanged(boolean isStart, long time);
    }
}
