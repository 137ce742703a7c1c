/*
 * A product row for campaign screens that shows one item's image, SKU id, title, category, stock
 * and prices. It lets the user select the item, edit its campaign price and stock, delete it from
 * a draft, or read a reject reason and resubmit. setData binds a ProductItemData and writes flags
 * back onto that same object (isSelected, isEditing, isUpdatePriceSuccess, isUpdateStockSuccess),
 * so the state shows again when the item is bound later. Price and stock edits go to a
 * CampaignDraftModel when an input loses focus or the IME Done action fires, and replies only
 * touch the views if the same item is still bound. While attached, the view listens on EventBus
 * for HideKeyboardEvent, which clears focus and so commits a pending edit.
 */
package com.global.seller.center.home.campaign.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.ProductItemData;
import com.global.seller.center.home.campaign.model.CampaignDraftModel;
import com.global.seller.center.home.campaign.util.HideKeyboardEvent;
import com.global.seller.center.home.campaign.util.RefreshCampaignList;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.campaign.CampaignConstants;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.rg.c;
import com.taobao.phenix.intf.Phenix;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the CampaignDraftModel.UpdateDraftListener for delete requests (passed as this). Price
 * replies reach updateDraft through an inner listener that first checks which item is bound.
 */
public class SelectProductItemView extends RelativeLayout implements View.OnClickListener, CampaignDraftModel.UpdateDraftListener {
    private ViewGroup selectBoxContainer;
    private ImageView selectBoxImg;
    private RoundImageView skuImg;
    private TextView skuIdTv;
    private TextView skuTitle;
    private TextView skuCategoryTitleTv;
    private TextView skuCategoryValueTv;
    private TextView skuStockTitleTv;
    private TextView skuStockValueTv;
    private TextView skuCurrentPriceTitleTv, skuCurrentPriceValueTv;
    private TextView skuCampaignPriceTitleTv, skuCampaignPriceValueTv;

    private ViewGroup categoryLine, stockLine, currentPriceLine, campaignPriceLine,skuLine;
    private ViewGroup campaignPriceInputLayout, skuItemActionLayout;
    private ImageView skuCampaignAction, updateDone,stockUpdateDone;
    private EditText campaignPriceInputTv;
    private TextView campaignPriceUpdateBt, campaignPriceCountryCode;
    private TextView campaignPriceTip, reasonBt;

    private int itemViewType = 1;//1: select 2:setting campaign 3:delete
    private OnSelectItemListener selectItemListener;
    private OnDeleteItemListener deleteItemListener;
    /**
     * The item last passed to setData. It is held by reference, so flag changes made here are
     * visible to whoever owns the data.
     */
    private ProductItemData currentData;

    private ViewGroup campaignStockDisplayLayout;
    private TextView campaignStockDisplayValue,campaignStockDisplayTitle;

    private TextView skuCampaignStatus;
    /**
     * Each view has its own model instance, created in the constructor; the nested view in the
     * resubmit sheet gets a separate one.
     */
    private CampaignDraftModel draftModel;
    private String sceneId;
    /**
     * The input, price or stock, that most recently gained focus; HideKeyboardEvent clears focus
     * from it. It is never reset to null.
     */
    private EditText focusView;
    private ViewGroup stockLayout;
    private EditText stockInputTv;
    private TextView stockInputErrorTv;
    /**
     * Stays 0 until setBizType is called, and is read when price and resubmit requests are sent,
     * not when it is set.
     */
    private int bizType;

    public SelectProductItemView(Context context) {
        this(context, null);
    }

    public SelectProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this view, so
        // initView's findViewById calls can only run after this line.
        LayoutInflater.from(context).inflate(HomeResources.Layout2.item_campaign_product_select_item, this);
        initView();
        draftModel = new CampaignDraftModel();
    }

    /**
     * Groups status codes into three colors: 20 and 3 share one, 2 and 40 share another, and every
     * other value, including 0, gets the third.
     */
    private int getTextColorByStatus(int status){
        switch (status){
            case 20:
            case 3:
                return Color.parseColor("#CF365C");
            case 2:
            case 40:
                return Color.parseColor("#027A48");
            default:return Color.parseColor("#A56E00");
        }
    }

    /**
     * Uses the same grouping as getTextColorByStatus, so each status gets a matching text color
     * and background pair.
     */
    private int getBgByStatus(int status){
        switch (status){
            case 20:
            case 3:
                return HomeResources.DrawableRes2.campaign_rec_circle_bg_e9e7;
            case 2:
            case 40:
                return HomeResources.DrawableRes2.campaign_rec_circle_bg_8ff3;
            default:return HomeResources.DrawableRes2.campaign_rec_circle_bg_fbe6;
        }
    }

    /**
     * The reason button, which opens showRejectReasonDialog, appears only for status 3.
     */
    private void handleRejectReason(int status){
        if (status != 3) {
            reasonBt.setVisibility(View.GONE);
        }else{
            reasonBt.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        selectBoxContainer = findViewById(HomeResources.Id.select_product_item_checkbox);
        selectBoxImg = findViewById(HomeResources.Id.select_product_item_checkbox_img);
        skuImg = findViewById(HomeResources.Id.select_product_item_img);
        skuIdTv = findViewById(HomeResources.Id.select_product_item_sku_id);
        skuTitle = findViewById(HomeResources.Id.select_product_item_title);
        skuCategoryTitleTv = findViewById(HomeResources.Id.select_product_item_category);
        skuCategoryValueTv = findViewById(HomeResources.Id.select_product_item_category_value);
        skuStockTitleTv = findViewById(HomeResources.Id.select_product_item_stock);
        skuStockValueTv = findViewById(HomeResources.Id.select_product_item_stock_value);
        skuCurrentPriceTitleTv = findViewById(HomeResources.Id.select_product_item_current_price);
        skuCurrentPriceValueTv = findViewById(HomeResources.Id.select_product_item_current_price_value);
        skuCampaignPriceTitleTv = findViewById(HomeResources.Id.select_product_item_campaign_price);
        skuCampaignPriceValueTv = findViewById(HomeResources.Id.select_product_item_campaign_price_value);
        categoryLine = findViewById(HomeResources.Id.select_product_item_category_layout);
        stockLine = findViewById(HomeResources.Id.select_product_item_stock_layout);
        currentPriceLine = findViewById(HomeResources.Id.select_product_item_current_price_layout);
        campaignPriceLine = findViewById(HomeResources.Id.select_product_item_campaign_price_layout);
        campaignPriceInputLayout = findViewById(HomeResources.Id.select_product_item_campaign_price_input_layout);
        campaignPriceInputTv = findViewById(HomeResources.Id.select_product_item_campaign_price_edit);
        updateDone = findViewById(HomeResources.Id.select_product_item_campaign_price_update_done);
        stockUpdateDone = findViewById(HomeResources.Id.select_product_item_campaign_stock_update_done);
        campaignPriceCountryCode = findViewById(HomeResources.Id.select_product_item_campaign_price_country_code);
        campaignPriceTip = findViewById(HomeResources.Id.select_product_item_campaign_price_tip);
        skuItemActionLayout = findViewById(HomeResources.Id.select_product_item_right_action_layout);
        skuCampaignStatus = findViewById(HomeResources.Id.select_product_item_status);
        skuCampaignAction = findViewById(HomeResources.Id.select_product_item_right_action);
        campaignPriceUpdateBt = findViewById(HomeResources.Id.select_product_item_campaign_price_update);
        skuLine = findViewById(HomeResources.Id.select_product_item_sku_line);
        reasonBt = findViewById(HomeResources.Id.select_product_item_reason_bt);
        campaignStockDisplayLayout = findViewById(HomeResources.Id.select_product_item_campaign_stock_display_layout);
        campaignStockDisplayValue = findViewById(HomeResources.Id.select_product_item_campaign_stock_diplay_value);
        campaignStockDisplayTitle = findViewById(HomeResources.Id.select_product_item_campaign_stock_hint);

        skuCampaignAction.setOnClickListener(this);
        campaignPriceUpdateBt.setOnClickListener(this);

        // Losing focus commits the typed price. Gaining focus records this input so a later
        // HideKeyboardEvent can clear its focus, which in turn commits.
        campaignPriceInputTv.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                handlePriceUpdate();
            }else{
                focusView = campaignPriceInputTv;
            }
        });
        // Returning false leaves the IME's default handling of the action in place after the
        // update is started.
        campaignPriceInputTv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handlePriceUpdate();
            }
            return false;
        });

        stockInputTv = findViewById(HomeResources.Id.select_product_item_campaign_stock_edit);

        // Mirrors the price input: losing focus or pressing Done sends the stock, and gaining
        // focus records this input in focusView.
        stockInputTv.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                handleStockUpdate();
            }else{
                focusView = stockInputTv;
            }
        });
        stockInputTv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleStockUpdate();
            }
            return false;
        });
        stockLayout = findViewById(HomeResources.Id.select_product_item_campaign_stock_layout);
        stockInputErrorTv = findViewById(HomeResources.Id.select_product_item_campaign_stock_tip);
        reasonBt.setOnClickListener(v -> showRejectReasonDialog());

        skuCategoryTitleTv.setTextSize(c.a(4.0F));
        skuCategoryValueTv.setTextSize(c.a(4.0F));
        skuStockTitleTv.setTextSize(c.a(4.0F));
        skuStockValueTv.setTextSize(c.a(4.0F));
        skuCurrentPriceTitleTv.setTextSize(c.a(4.0F));
        skuCurrentPriceValueTv.setTextSize(c.a(4.0F));
        skuCampaignPriceTitleTv.setTextSize(c.a(4.0F));
        skuCampaignPriceValueTv.setTextSize(c.a(4.0F));
        skuStockTitleTv.setTextSize(c.a(4.0F));
        skuCampaignPriceValueTv.setTextSize(c.a(4.0F));

        campaignStockDisplayTitle.setTextSize(c.a(4.0F));
        campaignStockDisplayValue.setTextSize(c.a(4.0F));

        // Flips the bound item's isSelected and reports the new value to the listener. Taps do
        // nothing before setData has bound an item.
        selectBoxContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentData != null) {
                    setSelect(!currentData.isSelected);
                    if (selectItemListener != null) {
                        selectItemListener.onSelected(currentData.isSelected);
                    }
                }
            }
        });
    }

    /*đơn xin lại*/
    private void showRejectReasonDialog() {
        // Showing a dialog needs a live Activity window, so a non-Activity context, or one that is
        // finishing or destroyed, silently skips the dialog.
        if (currentData == null) {
            return;
        }
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(HomeResources.Layout2.dialog_view_reject_reason, null);

        View closeImg = view.findViewById(HomeResources.Id.reject_dialog_close);
        TextView reasonTv = view.findViewById(HomeResources.Id.reject_dialog_reason);
        View closeBt = view.findViewById(HomeResources.Id.reject_dialog_close_bt);
        View submitBt = view.findViewById(HomeResources.Id.reject_dialog_submit_bt);
        closeImg.setOnClickListener(v -> dialog.dismiss());
        closeBt.setOnClickListener(v -> dialog.dismiss());
        reasonTv.setText(currentData.rejectReason);
        // Submitting opens the resubmit sheet as a separate dialog and then closes this one.
        submitBt.setOnClickListener(v -> {
            showResubmitDialog();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /*đơn xin lại_Resubmit item*/
    private void showResubmitDialog() {
        if (currentData == null) {
            return;
        }
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(HomeResources.Layout2.dialog_view_resubmit, null);

        View closeImg = view.findViewById(HomeResources.Id.reject_dialog_close);
        TextView reasonTv = view.findViewById(HomeResources.Id.reject_dialog_reason);
        View submitBt = view.findViewById(HomeResources.Id.reject_dialog_submit_bt);
        // The sheet embeds a second SelectProductItemView bound to the same ProductItemData
        // object, with its checkbox and action hidden. The price and stock sent on submit are read
        // from that nested view's inputs. The nested view has no sceneId, so its own focus
        // handlers stop before calling a model, but they still clear the shared item's success
        // flags.
        SelectProductItemView selectProductItemView = view.findViewById(HomeResources.Id.new_campaign_resubmit_dialog_product_item);
        // The position argument is not used by setData.
        selectProductItemView.setData(0, currentData);
        selectProductItemView.setActionVisible(false);
        selectProductItemView.setSelectBoxVisible(false);
        selectProductItemView.hideCampaignPriceDisplayLine();

        // The pending check uses this view's bizType, because the nested view's bizType is still
        // 0.
        if (CampaignConstants.isPendingBizType(bizType)) {
            selectProductItemView.showCampaignStockDisplayLine();
        }
        closeImg.setOnClickListener(v -> dialog.dismiss());
        reasonTv.setText(currentData.rejectReason);
        submitBt.setOnClickListener(v -> {
            // Sends this view's bizType and sceneId with the nested inputs, with no empty check
            // here. On success it posts RefreshCampaignList so listeners can reload the list. The
            // sheet closes after either reply.
            draftModel.resubmit(bizType, sceneId, currentData.id, selectProductItemView.getInputPrice(), selectProductItemView.getInputStock(), (success, msg) -> {
                if(success){
                    ToastHelper.showToast(getContext(), "success");
                    EventBus.getDefault().post(new RefreshCampaignList());
                }else{
                    ToastHelper.showToast(getContext(), msg);
                }
                dialog.dismiss();
            });
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void hideCampaignPriceDisplayLine() {
        campaignPriceLine.setVisibility(GONE);
    }

    private void showCampaignStockDisplayLine() {
        stockLayout.setVisibility(VISIBLE);
    }

    /**
     * Only changes the views named in each case, so views left out keep whatever state earlier
     * calls gave them. Case 2 reads currentData.isEditing and bizType, so setData and setBizType
     * must come before setViewType(2). Restoring isEditing there brings back edit mode when the
     * item is bound again.
     */
    private void handleViewByType() {
        switch (itemViewType) {
            case 1:
                campaignPriceInputLayout.setVisibility(GONE);
                skuItemActionLayout.setVisibility(GONE);
                campaignPriceLine.setVisibility(GONE);
                break;
            case 2:
                selectBoxContainer.setVisibility(GONE);
                campaignPriceInputLayout.setVisibility(GONE);
                if(currentData.isEditing){
                    campaignPriceInputLayout.setVisibility(VISIBLE);
                    skuCampaignAction.setVisibility(GONE);
                }
                skuCampaignStatus.setVisibility(VISIBLE);

                if(CampaignConstants.isPendingBizType(bizType)){
                    campaignStockDisplayLayout.setVisibility(VISIBLE);
                }else{
                    campaignStockDisplayLayout.setVisibility(GONE);
                }
                break;
            case 3:
                skuCampaignStatus.setVisibility(GONE);
                campaignPriceLine.setVisibility(GONE);
                break;
        }
    }

    /**
     * Tapping the action icon in type 2 enters edit mode and records isEditing on the item so
     * handleViewByType can restore it. In type 3 it requests deletion, and the result arrives in
     * deleteDraft below. Type 1 does nothing.
     */
    private void handleActionByType() {
        switch (itemViewType) {
            case 2:
                skuCampaignAction.setVisibility(GONE);
                campaignPriceInputLayout.setVisibility(VISIBLE);
                currentData.isEditing = true;
                break;
            case 3:
                if (!TextUtils.isEmpty(sceneId) && currentData != null) {
                    draftModel.deleteDraft(sceneId, currentData.id, this);
                } else {
                    ToastHelper.showToast(getContext(), "key param is empty");
                }
                break;
        }
    }

    @Override
    public void deleteDraft(boolean success, String msg) {
        if (success) {
            if (deleteItemListener != null) {
                deleteItemListener.onDelete(currentData);
            }
        } else {
            ToastHelper.showToast(getContext(), msg);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == skuCampaignAction) {
            handleActionByType();
        } else if (v == campaignPriceUpdateBt) {
            currentData.isEditing = false;
            skuCampaignAction.setVisibility(VISIBLE);
            campaignPriceInputLayout.setVisibility(GONE);
        }
    }

    public void setActionVisible(boolean visible) {
        skuItemActionLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCheckBoxEnable(boolean enable) {
        selectBoxContainer.setEnabled(enable);
        selectBoxImg.setEnabled(enable);
    }

    /**
     * A null item is ignored and the previous binding stays. The stock input is cleared only when
     * a different item is bound, because typed stock is not stored on the item. The price input is
     * always reset to data.promotionPrice.
     */
    public void setData(int position, ProductItemData data) {
        if (data == null) {
            return;
        }
        if (data != currentData) {
            stockInputTv.setText("");
        }
        currentData = data;
        // Writes the same isSelected value back to the item while updating the checkbox image.
        setSelect(currentData.isSelected);

        // The image loads asynchronously into skuImg.
        Phenix.instance().load(data.skuImg)
                .into(skuImg);
        skuIdTv.setText(data.skuId);
        skuTitle.setText(data.skuName);
        skuCategoryValueTv.setText(data.itemCategoryName);
        skuStockValueTv.setText(data.currentStock);
        skuCurrentPriceValueTv.setText(data.currentPrice);
        campaignPriceInputTv.setHint(data.priceTips);
        campaignPriceInputTv.setText(data.promotionPrice);

        skuLine.setVisibility(currentData.hideSkuIdLine?GONE:VISIBLE);//隐藏sku id 行
        stockLine.setVisibility(currentData.hideStock ? GONE : VISIBLE);//隐藏stock行

        //库存输入框显示
        stockInputTv.setHint(data.stockTips);
        /*库存展示*/
        campaignStockDisplayValue.setText(data.channelStock);

        skuCampaignPriceValueTv.setText(data.promotionPrice);
        campaignPriceCountryCode.setText(data.currency);

        /**********修改价格状态UI展示**********/
        if (data.isUpdatePriceSuccess) {
            // isUpdatePriceSuccess is set by the price reply, so the check mark survives
            // rebinding. A stored priceErrorTip shows only when there is no success.
            updateDone.setVisibility(VISIBLE);
            campaignPriceTip.setVisibility(GONE);
        } else {
            updateDone.setVisibility(GONE);
            if (!TextUtils.isEmpty(data.priceErrorTip)) {
                campaignPriceTip.setVisibility(VISIBLE);
                campaignPriceTip.setText(data.priceErrorTip);
            } else {
                campaignPriceTip.setVisibility(GONE);
            }
        }
        /**********修改库存状态UI展示**********/
        if(data.isUpdateStockSuccess){
            // Same rule for stock: the success flag shows the check mark, otherwise a non-empty
            // stockErrorTip is shown.
            stockUpdateDone.setVisibility(VISIBLE);
            stockInputErrorTv.setVisibility(GONE);
        }else{
            stockUpdateDone.setVisibility(GONE);
            if(!TextUtils.isEmpty(data.stockErrorTip)){
                stockInputErrorTv.setVisibility(VISIBLE);
                stockInputErrorTv.setText(data.stockErrorTip);
            }else{
                stockInputErrorTv.setVisibility(GONE);
            }
        }

        //商品变为不可售时提示更改
        try {
            // A current stock of zero or less replaces any stock tip with the empty-stock message,
            // even if the done icon is showing. For example "0" shows the empty tip. A non-numeric
            // or null currentStock throws, the exception is swallowed, and the tip stays as set
            // above.
            int stock = Integer.parseInt(data.currentStock);
            if (stock <= 0) {
                stockInputErrorTv.setVisibility(VISIBLE);
                stockInputErrorTv.setText(HomeResources.StringRes.new_campaign_stock_empty_tip);
            }
        } catch (Exception e) {
            // ignore exception
        }

        // The status label, its color and the reason button all come from data.status, so they
        // change together on each bind.
        skuCampaignStatus.setText(data.statusDesc);
        skuCampaignStatus.setTextColor(getTextColorByStatus(data.status));
        skuCampaignStatus.setBackgroundResource(getBgByStatus(data.status));
        handleRejectReason(data.status);
    }

    public void setOnSelectedListener(OnSelectItemListener listener) {
        this.selectItemListener = listener;
    }

    /**
     * The checkbox image reflects the state through its selected flag. Writing the value onto the
     * item keeps the selection when the item is bound again.
     */
    public void setSelect(boolean selected) {
        selectBoxImg.setSelected(selected);
        if (currentData != null) {
            currentData.isSelected = selected;
        }
    }

    /**
     * Applies the layout for the type at once, so for type 2 an item must already be bound.
     */
    public void setViewType(int type) {
        this.itemViewType = type;
        handleViewByType();
    }

    public void setOnDeleteListener(OnDeleteItemListener listener) {
        this.deleteItemListener = listener;
    }

    @Override
    public void updateDraft(boolean success, String msg) {
        if (success) {
            currentData.isUpdatePriceSuccess = true;
            updateDone.setVisibility(VISIBLE);
            campaignPriceTip.setVisibility(GONE);
        } else {
            updateDone.setVisibility(GONE);
            campaignPriceTip.setVisibility(VISIBLE);
            campaignPriceTip.setText(msg);
        }
    }

    /**
     * Clears the success flag before sending, so rebinding during the request shows no check mark.
     * It returns quietly when sceneId or the price is empty. The item is captured so a late reply
     * still marks the right object. For example, if the row is rebound from A to B before A's
     * reply, A gets isUpdatePriceSuccess = true and B's views are untouched.
     */
    private void handlePriceUpdate() {
        if(currentData == null){
            return;
        }
        currentData.isUpdatePriceSuccess = false;
        String price = campaignPriceInputTv.getText().toString();
        String skuId = currentData.id;
        if(TextUtils.isEmpty(sceneId)){
            return;
        }
        if(TextUtils.isEmpty(price)){
            return;
        }
        final ProductItemData item = currentData;
        draftModel.updateDraftPrice(bizType,sceneId, skuId, price, new CampaignDraftModel.UpdateDraftListener() {
            @Override
            public void updateDraft(boolean success, String msg) {
                if (success) {
                    item.isUpdatePriceSuccess = true;
                }
                if (item == currentData) {
                    SelectProductItemView.this.updateDraft(success, msg);
                }
            }

            @Override
            public void deleteDraft(boolean success, String msg) {
            }
        });
    }

    /**
     * Checks the input against the item's current stock before sending. With current stock "50"
     * and input "60", the error shows 50 and no request is made. If either value fails to parse,
     * such as an empty input, the check is skipped; an empty input then stops at the later check.
     * Unlike the price path, bizType is not sent.
     */
    private void handleStockUpdate(){
        if(currentData == null){
            return;
        }
        currentData.isUpdateStockSuccess = false;
        String stock = stockInputTv.getText().toString();
        String skuId = currentData.id;
        try{
            int stockInput = Integer.parseInt(stock);
            int maxStock = Integer.parseInt(currentData.currentStock);
            if(stockInput > maxStock){
                stockInputErrorTv.setVisibility(VISIBLE);
                stockInputErrorTv.setText(String.format(getContext().getString(HomeResources.StringRes.new_campaign_stock_input_more),maxStock));
                return;
            }
        }catch (Exception e){
            // ignore exception
        }

        if(TextUtils.isEmpty(sceneId)){
            return;
        }
        if(TextUtils.isEmpty(stock)){
            return;
        }
        final ProductItemData item = currentData;
        draftModel.updateDraftStock(sceneId,skuId,stock, new CampaignDraftModel.UpdateDraftListener() {
            @Override
            public void updateDraft(boolean success, String msg) {
                if (success) {
                    item.isUpdateStockSuccess = true;
                }
                // The flag is recorded on the captured item first, and views change only if the
                // row still shows that item.
                if (item != currentData) {
                    return;
                }
                if (success) {
                    stockUpdateDone.setVisibility(VISIBLE);
                    stockInputErrorTv.setVisibility(GONE);
                } else {
                    stockUpdateDone.setVisibility(GONE);
                    stockInputErrorTv.setVisibility(VISIBLE);
                    stockInputErrorTv.setText(msg);
                }
            }

            @Override
            public void deleteDraft(boolean success, String msg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final HideKeyboardEvent event) {
        if(focusView == null){
            return;
        }
        focusView.clearFocus();
    }


    /**
     * Called on the nested view from the outer view's resubmit handler; private access works
     * because both are the same class.
     */
    private String getInputPrice() {
        return campaignPriceInputTv.getText().toString();
    }

    private String getInputStock(){
        return stockInputTv.getText().toString();
    }

    public void setEditPriceEnable(boolean enable) {
        campaignPriceInputTv.setEnabled(enable);
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Reads bizType, so call setBizType first. bizType 10 always shows the select box. Otherwise
     * the box shows when type equals CampaignConstants.SOURCE_SELECT_PRODUCT or CampaignConstants.isRdhBizType(bizType) is true.
     */
    public void setOriginalPage(String type) {
        if(10 == bizType){
            selectBoxContainer.setVisibility(VISIBLE);
            return;
        }
       if(TextUtils.equals(type, CampaignConstants.SOURCE_SELECT_PRODUCT)||CampaignConstants.isRdhBizType(bizType)){
            selectBoxContainer.setVisibility(VISIBLE);
        }else{
            selectBoxContainer.setVisibility(GONE);
        }
    }

    public void setSelectBoxVisible(boolean visible) {
        selectBoxContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the action area but hides the status label and the reason button, overriding what
     * setData set, so it must be called after setData.
     */
    public void setActionImgVisible(boolean isEditing) {
        skuItemActionLayout.setVisibility(VISIBLE);
        skuCampaignAction.setVisibility(isEditing ? VISIBLE : GONE);
        skuCampaignStatus.setVisibility(View.GONE);
        reasonBt.setVisibility(View.GONE);
    }

    public void setStockInputLayoutVisible(boolean isVisible) {
        stockLayout.setVisibility(isVisible? VISIBLE : GONE);
    }

    /**
     * Call before setOriginalPage, setViewType(2) and any edit, since all of those read bizType.
     */
    public void setBizType(int bizType){
        this.bizType = bizType;
    }

    /**
     * Receives the new selection state after the checkbox is tapped.
     */
    public interface OnSelectItemListener {
        void onSelected(boolean isSelected);
    }

    /**
     * Receives the item after the server confirms its deletion from the draft.
     */
    public interface OnDeleteItemListener {
        void onDelete(ProductItemData data);
    }
}
