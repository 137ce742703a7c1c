/*
 * A form row for the free-shipping edit screen that shows either a text input capped at 90
 * characters with a live character count, or an action label that starts another step. setData
 * binds a FreeshippingEditItemViewData, sets visibility, filters and text, and keeps a reference
 * to its shared FreeShippingDetailResponse so typed text can be written back into that object's
 * name. Taps on the tip icon go to an optional OnClickTipListener along with the bound item data.
 */
package com.global.seller.center.business.freeshipping.freeshipping.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.dto.FreeshippingEditItemViewData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailRequestData;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.microsoft.clarity.fa.d;
import com.microsoft.clarity.fa.m;

public class FreeShippingEditItemView extends LinearLayout {

    /**
     * Character cap applied to the input only while the row is in input mode.
     */
    private static final int LIMIT_WORD_SIZE = 90;

    private TextView itemTitleTv;
    
    private TextView itemTitleStar;
    
    private ImageView itemTipView;
    /**
     * 作用于文本输入框的字数限制
     */
    private TextView itemWordsLimitTv;
    
    private TextView itemActionTv;
    
    private EditText itemInputEtv;
    
    private LinearLayout regionLayout;
    
    private TextView regionChosenTv;
    /**
     * 错误提示语出现位置
     */
    private TextView errorTv;
    
    /**
     * Looked up with the same id as itemTipView, so both fields refer to one view.
     */
    private View tipView;
    
    private OnClickTipListener tipListener;
    /**
     * 传递到下一页数据的中转内容
     */
    private FreeShippingDetailResponse currentData;
    
    private FreeshippingEditItemViewData currentItemViewData;
    
    public FreeShippingEditItemView(Context context) {
        this(context, null);
    }

    public FreeShippingEditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The row layout must be inflated into this view before initView, which looks up every child
     * by id.
     */
    public FreeShippingEditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(FreeShippingResources.LayoutRes2.view_freeshipping_edit_item,this,true);
        initView();
    }

    private void handleActionJump(int actionType, FreeShippingDetailResponse currentData, FreeShippingDetailRequestData data) {
        new m().i(getContext(), actionType, currentData, data);
    }

    private void initView() {
        this.itemTitleTv = (TextView) this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_title);
        this.itemTitleStar = (TextView) this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_star);
        this.itemTipView = (ImageView) this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_tip);
        this.itemWordsLimitTv = (TextView) this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_title_limit);
        this.itemActionTv = (TextView) this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_action);
        this.itemInputEtv = (EditText) this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_input);
        this.regionLayout = (LinearLayout) this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_region_layout);
        this.regionChosenTv = (TextView) this.findViewById(FreeShippingResources.IdRes2.region_item_chosen_tv);
        this.errorTv = (TextView) this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_error_tip);
        this.tipView = this.findViewById(FreeShippingResources.IdRes2.freeshipping_edit_item_tip);
        // The watcher runs on every change, including setText in setData, so binding default
        // content also refreshes the count and may copy that content into currentData.
        itemInputEtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.toString() != null) {
                    refreshLimitWords(editable.toString().length());
                    // The name is written into the shared response only once setData has bound
                    // both objects and the d.c check on the row's action type passes; otherwise
                    // only the count changes.
                    if (null != currentData && null != currentItemViewData && d.c(currentItemViewData.actionType)) {
                        currentData.name = editable.toString();
                    }
                }
            }
        });
        // tipListener and currentItemViewData are read at tap time, so a listener or data set
        // after initView still takes effect.
        tipView.setOnClickListener(view -> {
            if (tipListener != null) {
                tipListener.onCLickTip(view, currentItemViewData);
            }
        });
    }
    
    /**
     * Passes the current length into the word-limit string resource, e.g. 12 typed characters
     * gives the argument 12.
     */
    private void refreshLimitWords(int wordNum) {
        String words = String.format(getContext().getString(FreeShippingResources.StringRes2.freeshipping_edit_item_promotion_name_words_limit), wordNum);
        itemWordsLimitTv.setText(words);
    }
    
    public void setData(FreeshippingEditItemViewData itemViewData) {
        // A null item is ignored and the previous binding stays.
        if (itemViewData == null) {
            return;
        }
        currentItemViewData = itemViewData;
        // Assigned before setText below so the watcher fired by setText already sees the new
        // target object.
        this.currentData = itemViewData.currentData;
        itemTitleTv.setText(itemViewData.title);
        itemTitleStar.setVisibility(itemViewData.isNecessary ? View.VISIBLE : View.GONE);
        itemTipView.setVisibility(itemViewData.showTip ? View.VISIBLE : View.GONE);
        itemWordsLimitTv.setVisibility(itemViewData.isInput ? View.VISIBLE : View.GONE);
        // Filters are replaced on each call, so a reused row loses the 90-character cap when it is
        // switched to action mode.
        if (itemViewData.isInput) {
            itemInputEtv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_WORD_SIZE)});
        } else {
            itemInputEtv.setFilters(new InputFilter[0]);
        }
        // Input mode and action mode exclude each other: action rows hide the field's counter,
        // show the label and disable editing.
        itemActionTv.setVisibility(itemViewData.isInput ? View.GONE : View.VISIBLE);
        itemInputEtv.setEnabled(itemViewData.isInput);
        itemInputEtv.setText(itemViewData.defaultContent);
        // setText(null) leaves an empty field, so the count is set to 0 explicitly.
        if (itemViewData.defaultContent != null) {
            refreshLimitWords(itemViewData.defaultContent.length());
        } else {
            refreshLimitWords(0);
        }
        itemActionTv.setText(itemViewData.actionText);
        // The listener captures this call's itemViewData, so a tap uses the action type and data
        // from the latest binding.
        itemActionTv.setOnClickListener(view -> handleActionJump(itemViewData.actionType, itemViewData.currentData, itemViewData.callbackData));
    }
    
    public void setOnClickTipListener(OnClickTipListener listener) {
        this.tipListener = listener;
    }
    
    /**
     * Receives the tapped view and the item data bound at tap time, which is null if setData has
     * not run yet.
     */
    public interface OnClickTipListener{
        void onCLickTip(View view, FreeshippingEditItemViewData itemViewData);
    }
}
