/*
 * A list row that shows one CommonSelectProductItemData: the constructor inflates the layout and
 * looks up the child views once, and setData then fills them. The row keeps a reference to the
 * last item it was given. Both the checkbox click and setSelect write the selection flag back into
 * that same object, so the caller's item stays in step with the row. Action-area clicks and
 * checkbox clicks go to the listeners set through setOnActionListener and setOnSelectedListener.
 * Either listener may be unset: a checkbox click then only toggles local state, and an action
 * click does nothing.
 */
package com.global.seller.center.middleware.ui.view.productview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.global.seller.center.middleware.ui.view.productview.model.ISelectProductItemView;
import com.sc.lazada.R;
import com.microsoft.clarity.rl.d;
import com.taobao.phenix.intf.Phenix;

import java.util.List;

/**
 * 通用商品选择控件
 */
public class CommonSelectProductItemView extends RelativeLayout implements View.OnClickListener, ISelectProductItemView {

    /**
     * Last item passed to setData, or null until then; checkbox taps are ignored while it is null.
     * It is the caller's own object, so selection changes are written into it.
     */
    private CommonSelectProductItemData currentData;

    private ViewGroup selectBox;
    private ImageView selectBoxImg;
    private RoundImageView skuImg;
    private TextView skuTitle;
    private TextView topInfoTv;

    // 右侧action容器
    private ViewGroup skuItemActionLayout;
    private ViewGroup categoryLine;
    private ViewGroup stockLine;
    private ViewGroup currentPriceLine;
    private ImageView skuActionImg;

    protected TextView skuCategoryTitleTv;
    protected TextView skuCategoryValueTv;
    protected TextView skuStockTitleTv;
    protected TextView skuStockValueTv;
    protected TextView skuCurrentPriceTitleTv;
    protected TextView skuCurrentPriceValueTv;

    // 事件监听接口
    private OnSelectItemListener selectItemListener;
    private OnActionListener actionListener;

    public CommonSelectProductItemView(Context context) {
        this(context, null);
    }

    public CommonSelectProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSelectProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the parent puts the children directly under the row, so
        // initView must run after this line to find them by id.
        LayoutInflater.from(context).inflate(R.layout.item_common_product_select_item, this);
        initView();
    }

    private void initView() {
        selectBox = findViewById(R.id.select_product_item_checkbox);
        selectBoxImg = findViewById(R.id.select_product_item_checkbox_img);
        skuImg = findViewById(R.id.select_product_item_img);
        skuTitle = findViewById(R.id.select_product_item_title);
        skuCategoryTitleTv = findViewById(R.id.select_product_item_category);
        skuCategoryValueTv = findViewById(R.id.select_product_item_category_value);
        skuStockTitleTv = findViewById(R.id.select_product_item_stock);
        skuStockValueTv = findViewById(R.id.select_product_item_stock_value);
        skuCurrentPriceTitleTv = findViewById(R.id.select_product_item_current_price);
        skuCurrentPriceValueTv = findViewById(R.id.select_product_item_current_price_value);
        categoryLine = findViewById(R.id.select_product_item_category_layout);
        stockLine = findViewById(R.id.select_product_item_stock_layout);
        currentPriceLine = findViewById(R.id.select_product_item_current_price_layout);
        skuItemActionLayout = findViewById(R.id.select_product_item_right_action_layout);
        skuActionImg = findViewById(R.id.select_product_item_right_action);
        topInfoTv = findViewById(R.id.select_product_item_top_info_tv);

        // Action-area clicks go to this class's onClick, which compares the clicked view against
        // skuItemActionLayout; the checkbox gets its own handler below.
        skuItemActionLayout.setOnClickListener(this);

        selectBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told the new state before setSelect runs, so inside onSelected
                // currentData.isSelected still holds the old value; tapping an unselected row
                // passes true while the data still says false.
                if (currentData != null) {
                    if (selectItemListener != null) {
                        selectItemListener.onSelected(!currentData.isSelected);
                    }
                    setSelect(!currentData.isSelected);
                }
            }
        });

        // The category, stock and price labels and their values all get the same text size from
        // the same call.
        skuCategoryTitleTv.setTextSize(d.a(4.0F));
        skuCategoryValueTv.setTextSize(d.a(4.0F));
        skuStockTitleTv.setTextSize(d.a(4.0F));
        skuStockValueTv.setTextSize(d.a(4.0F));
        skuCurrentPriceTitleTv.setTextSize(d.a(4.0F));
        skuCurrentPriceValueTv.setTextSize(d.a(4.0F));
    }

    @Override
    public void handleExtraView() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Only the action area reaches here. The current data is passed as is, which is null if
        // setData has not run yet.
        if (v == skuItemActionLayout) {
            if (actionListener != null) {
                actionListener.onAction(currentData);
            }
        }
    }

    /**
     * Puts " | " between items and nothing at the ends, so ["Red", "XL"] gives "Red | XL" and a
     * one-item list gives just that item; setData only calls it with a non-empty list.
     */
    private String handleTopInfo(List<String> skuInfoList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < skuInfoList.size(); i++) {
            if (i > 0) {
                stringBuilder.append(" | ");
            }
            stringBuilder.append(skuInfoList.get(i));
        }
        return stringBuilder.toString();
    }

    /**
     * 设置数据
     *
     * @param position 当前item指数
     * @param data     数据
     */
    @Override
    public void setData(int position, CommonSelectProductItemData data) {
        // A null item changes nothing: the row keeps its old content and its old currentData.
        if (data == null) {
            return;
        }

        // Stored before setSelect so the selection flag is written into this item rather than the
        // previous one.
        currentData = data;

        setSelect(data.isSelected);

        Phenix.instance().load(data.skuImg).into(skuImg);
        // Both branches set visibility, so a row filled again with another item never keeps the
        // previous item's top line.
        if (data.skuInfo == null || data.skuInfo.isEmpty()) {
            topInfoTv.setVisibility(GONE);
        } else {
            topInfoTv.setVisibility(VISIBLE);
            topInfoTv.setText(handleTopInfo(data.skuInfo));
        }
        skuTitle.setText(data.skuName);
        skuCategoryValueTv.setText(data.itemCategoryName);
        skuStockValueTv.setText(data.currentStock);
        skuCurrentPriceValueTv.setText(data.currentPrice);

        // These visibilities are reapplied on each setData, overriding any earlier
        // setActionVisible or setCheckBoxVisible call on this row.
        setActionVisible(data.actionVisible);
        setCheckBoxVisible(data.selectBoxVisible);
    }


    /**
     * Changes only the checkbox image state and the data flag without calling the select listener,
     * so changes made in code are not reported.
     */
    public void setSelect(boolean isSelect) {
        selectBoxImg.setSelected(isSelect);
        if (currentData != null) {
            currentData.isSelected = isSelect;
        }
    }

    /**
     * 选中状态改变监听
     */
    public interface OnSelectItemListener {
        /**
         * 点击选中按钮的回调
         *
         * @param isSelected 是否选中
         */
        void onSelected(boolean isSelected);
    }

    /**
     * 右侧action监听事件
     */
    public interface OnActionListener {
        void onAction(CommonSelectProductItemData data);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden checkbox takes no space; setSelectBoxVisible has the
     * same effect.
     */
    public void setCheckBoxVisible(boolean visible) {
        selectBox.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置右侧action是否显示
     *
     * @param isVisible 是否显示，true显示，false不显示
     */
    public void setActionVisible(boolean isVisible) {
        skuItemActionLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setCheckBoxEnable(boolean enable) {
        // A disabled box no longer runs its click handler, so selection can then change only
        // through setSelect or setData.
        selectBox.setEnabled(enable);
    }

    /**
     * 设置checkBox是否显示
     *
     * @param visible true 显示 false不显示
     */
    public void setSelectBoxVisible(boolean visible) {
        selectBox.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置点击action item监听
     *
     * @param listener 监听
     */
    public void setOnActionListener(OnActionListener listener) {
        // Replaces any earlier listener; null makes action clicks do nothing.
        this.actionListener = listener;
    }

    /**
     * 设置selectBoxListener
     *
     * @param listener 监听
     */
    public void setOnSelectedListener(OnSelectItemListener listener) {
        // Replaces any earlier listener; with null, checkbox taps still toggle the selection but
        // no one is told.
        this.selectItemListener = listener;
    }

}
