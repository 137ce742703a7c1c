/*
 * Shows one stock-editing SKU as a card with an editable stock field. bindSku fills the labels,
 * the remark banner and the stock field from an EditStockSku. An internal text watcher writes each
 * user edit back through setModifyStockDesc. Text the view sets itself goes through bindStock,
 * which raises mIgnore so that neither that write-back nor an outside watcher added with
 * setTextWatcher treats it as an edit.
 */
package com.global.seller.center.products.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.global.seller.center.globalui.base.view.ShapeableLinearLayout;
import com.global.seller.center.products.ProductResources;
import com.global.seller.center.products.data.beans.EditStockSku;
import com.global.seller.center.products.databinding.ProductsLayoutStockBinding;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.nl.b;

public class StockView extends ShapeableLinearLayout {

    private ProductsLayoutStockBinding mBinding;

    private EditStockSku mSku;

    /**
     * True only while bindStock replaces the field's text; both the internal watcher and
     * GuardedTextWatcher.afterTextChanged check it.
     */
    private boolean mIgnore = false;
    private boolean mSelfChange = false;

    /**
     * The caller's watcher inside its wrapper, kept so it can be removed when another one is set.
     */
    private GuardedTextWatcher mTextWatcher;

    public StockView(Context context) {
        this(context, null);
    }

    public StockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mBinding = ProductsLayoutStockBinding.inflate(LayoutInflater.from(context), this);

        mBinding.copyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying needs a bound SKU and a clipboard service; without either the click does
                // nothing and no toast appears.
                if (mSku == null) {
                    return;
                }
                ClipboardManager cm = ContextCompat.getSystemService(StockView.this.getContext(), ClipboardManager.class);
                if (cm == null) {
                    return;
                }
                ClipData data = ClipData.newPlainText("SKU", mSku.sellerSku);
                cm.setPrimaryClip(data);
                ToastHelper.showToast(StockView.this.getContext(), ProductResources.StringRes.copy_success);
            }
        });
        mBinding.stockEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips the write-back while bindStock fills the field, so loading from the SKU
                // never counts as an edit, and also when no SKU is bound; a null Editable is
                // stored as an empty string.
                if (mIgnore || mSku == null) {
                    return;
                }
                mSku.setModifyStockDesc(s == null ? "" : s.toString());
            }
        });
    }

    public EditStockSku getSku() {
        return mSku;
    }

    /**
     * Rebinds every label from the given SKU and then the stock field; a null SKU shows
     * placeholders, so the SKU line reads "SKU: -".
     */
    public void bindSku(EditStockSku sku) {
        // The same instance is a no-op, so changes to fields of an already bound SKU need
        // notifySkuChanged, which refreshes only the stock field.
        if (mSku == sku) {
            return;
        }
        mSku = sku;
        if (mSku == null) {
            b.e(mBinding.coverImage, "");
            mBinding.remarkTv.setVisibility(GONE);
            mBinding.nameTv.setText("");
            mBinding.skuTv.setText(String.format("SKU: %s", "-"));
            mBinding.totalStockTv.setText("-");
            mBinding.fbdStockTv.setText("-");
            mBinding.withholdStockTv.setText("-");
            mBinding.occupyStockTv.setText("-");
        } else {
            // The no-stock banner wins over the low-stock one, and with neither flag the banner is
            // hidden; both messages format avgOrder into their content string.
            if (mSku.noStock) {
                showRemark(mBinding.remarkTv, ProductResources.ColorRes.oblaren_color_error, ProductResources.ColorRes.oblaren_color_error_container,
                        ProductResources.DrawableRes.products_ic_error,
                        getContext().getString(ProductResources.StringRes.products_stock_no_stock_title),
                        getContext().getString(ProductResources.StringRes.products_stock_no_stock_content, mSku.avgOrder));
            } else if (mSku.lowStock) {
                showRemark(mBinding.remarkTv, ProductResources.ColorRes.oblaren_color_caution, ProductResources.ColorRes.oblaren_color_caution_container,
                        ProductResources.DrawableRes.products_ic_low_stock,
                        getContext().getString(ProductResources.StringRes.products_stock_low_stock_title),
                        getContext().getString(ProductResources.StringRes.products_stock_low_stock_content, mSku.avgOrder));

            } else {
                mBinding.remarkTv.setVisibility(GONE);
            }
            b.e(mBinding.coverImage, mSku.cover);
            mBinding.nameTv.setText(mSku.getName());
            // For example, a sellerSku of "A12" shows as "SKU: A12".
            mBinding.skuTv.setText(String.format("SKU: %s", mSku.sellerSku));
            mBinding.totalStockTv.setText(String.valueOf(mSku.totalStock));
            mBinding.fbdStockTv.setText(mSku.fblQuantity);
            mBinding.withholdStockTv.setText(mSku.withholdQuantity);
            mBinding.occupyStockTv.setText(mSku.occupyQuantity);
        }
        bindStock();
    }

    private void bindStock() {
        // The flag must be raised before setText and cleared after it, because text watchers run
        // synchronously inside setText.
        mIgnore = true;
        mBinding.stockEt.setText(mSku == null ? "" : mSku.getModifyStockDesc());
        mIgnore = false;
    }

    public void notifySkuChanged() {
        bindStock();
    }

    /**
     * Shows the banner with textColorId text on a flat colorId background and drawableId at the
     * start edge, with the text joined as "title: content".
     */
    private void showRemark(TextView view, @ColorRes int textColorId, @ColorRes int colorId, @DrawableRes int drawableId, String title, String content) {
        view.setVisibility(VISIBLE);

        Context context = view.getContext();
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, textColorId);

        view.setTextColor(colorStateList);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
        view.setBackground(new ColorDrawable(ContextCompat.getColor(context, colorId)));

        view.setText(String.format("%s: %s", title, content));

    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // Setting the same watcher again keeps the current wrapper; passing null when none is set
        // also returns here.
        if ((mTextWatcher == null ? null : mTextWatcher.delegate) == textWatcher) {
            return;
        }
        // The old wrapper is removed before the new one is added, so at most one outside watcher
        // is attached; null only detaches.
        GuardedTextWatcher newWatcher = textWatcher == null ? null : new GuardedTextWatcher(textWatcher);
        if (mTextWatcher != null) {
            mBinding.stockEt.removeTextChangedListener(mTextWatcher);
        }
        if (textWatcher != null) {
            mBinding.stockEt.addTextChangedListener(newWatcher);
        }
        mTextWatcher = newWatcher;
    }

    /**
     * Forwards each callback to the caller's watcher, but skips afterTextChanged while mIgnore or
     * mSelfChange is true; beforeTextChanged and onTextChanged still see text the view sets
     * itself.
     */
    public class GuardedTextWatcher implements TextWatcher {

        public final TextWatcher delegate;

        public GuardedTextWatcher(TextWatcher delegate) {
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
        public void afterTextChanged(Editable editable) {
            if (mIgnore || mSelfChange) {
                return;
            }
            delegate.afterTextChanged(editable);
        }
    }

}
