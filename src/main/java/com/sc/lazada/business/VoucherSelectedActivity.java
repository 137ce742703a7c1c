/*
 * Lets the user choose vouchers for a store widget, either automatically by asking the presenter
 * for them or manually through a picker dialog, and saves the choice with an mtop request.
 * onCreate wires the views, registers this activity as the presenter callback, and gives the
 * adapter the shared selectedVouchers list. The two mode toggles clear that list and the voucher
 * cards in voucherContainer. Auto mode's response and manual mode's dialog both feed showVouchers,
 * which appends cards and list entries together. The save action serializes selectedVouchers and,
 * on success, returns it to the caller and finishes.
 */
package com.sc.lazada.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.yd0.TextAction;
import com.sc.lazada.adapter.BaseListAdapter;
import com.sc.lazada.adapter.VoucherListAdapter;
import com.sc.lazada.bean.VoucherItem;
import com.sc.lazada.bean.VoucherResultBean;
import com.sc.lazada.presenter.ItemPresenter;
import com.sc.lazada.storebuilder.R;
import com.sc.lazada.widget.ItemSelectDialog;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter callback so that auto-mode results come back through
 * onGetVoucherSuccess and onGetVoucherFail.
 */
public class VoucherSelectedActivity extends AbsBaseActivity implements ItemPresenter.OnGetVoucherCallback {

    public LinearLayout voucherContainer;
    public RelativeLayout autoLayout;//自动
    public RelativeLayout manualLayout;//手动
    public RecyclerView recyclerView;
    public View selectButton;
    public CoTitleBar titleBar;
    /**
     * Handed to the adapter in onCreate and only changed in place with clear and addAll; the save
     * action reads it.
     */
    public List<VoucherItem> selectedVouchers = new ArrayList<VoucherItem>();
    public View emptyView;
    public ItemPresenter itemPresenter;
    public VoucherListAdapter voucherAdapter;
    /**
     * Read from the launching intent and sent unchanged in the save request; it is null if the
     * extra is absent.
     */
    public String widgetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_selected);
        setStatusBarTranslucent();
        Intent intent = getIntent();
        widgetId = intent.getStringExtra("widgetId");
        View dataView = findViewById(R.id.tv_voucher);
        dataView.setVisibility(View.GONE);
        View editButton = findViewById(R.id.btn_edit);
        editButton.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_view);
        selectButton = findViewById(R.id.btn_select);
        emptyView = findViewById(R.id.tv_no_content);
        voucherContainer = findViewById(R.id.voucher_container);
        titleBar = findViewById(R.id.title_bar);
        autoLayout = findViewById(R.id.layout_auto);
        manualLayout = findViewById(R.id.layout_manual);
        // In each mode layout, child index 1 is the selected-state marker that the code tests
        // everywhere. Manual starts selected, so auto results are ignored until the user switches.
        manualLayout.getChildAt(1).setSelected(true);
        itemPresenter = new ItemPresenter();
        itemPresenter.setOnGetVoucherCallback(this);
        voucherAdapter = new VoucherListAdapter(this, selectedVouchers,1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(voucherAdapter);
        // Removes the card at the same index as the deleted list item. This relies on showVouchers
        // adding cards and list entries in the same order.
        voucherAdapter.setOnItemDeleteListener(new BaseListAdapter.OnItemDeleteListener() {
            @Override
            public void onDelete(int index, Object t) {
                voucherContainer.removeViewAt(index);
            }
        });

        initSaveAction();
        bindClickListeners();
    }


    /**
     * bind click listeners
     */
    public final void bindClickListeners() {
        // Returns early when auto is already selected, so a repeat tap neither clears the vouchers
        // nor fetches them again. Otherwise it disables the picker, clears everything and shows
        // the empty view until the response arrives.
        autoLayout.setOnClickListener(view->{
            if(autoLayout.getChildAt(1).isSelected()){
                return;
            }
            autoLayout.getChildAt(1).setSelected(true);
            manualLayout.getChildAt(1).setSelected(false);
            selectButton.setClickable(false);
            selectButton.setBackgroundColor(getResources().getColor(R.color.qn_e5e5e5));
            selectedVouchers.clear();
            voucherContainer.removeAllViews();
            emptyView.setVisibility(View.VISIBLE);
            voucherAdapter.notifyDataSetChanged();;
            HashMap<String, String> param = new HashMap<>();
            param.put("level", "1");
            itemPresenter.requestVouchers(param);
        });
        // Clears the selection the same way as auto mode but fetches nothing, because the user
        // fills the list through the picker dialog.
        manualLayout.setOnClickListener(view->{
            if(manualLayout.getChildAt(1).isSelected()){
                return;
            }
            manualLayout.getChildAt(1).setSelected(true);
            autoLayout.getChildAt(1).setSelected(false);
            selectButton.setClickable(true);
            selectButton.setBackgroundColor(getResources().getColor(R.color.qn_ff7e0a));
            selectedVouchers.clear();
            voucherContainer.removeAllViews();
            emptyView.setVisibility(View.VISIBLE);
            voucherAdapter.notifyDataSetChanged();;
        });
        // Each dialog submit appends to the vouchers already shown rather than replacing them.
        selectButton.setOnClickListener(view->{
            ItemSelectDialog dialog = new ItemSelectDialog(this, ItemSelectDialog.SelectType.VOUCHER);
            dialog.setSubmitListener(new ItemSelectDialog.OnSubmitListener() {
                @Override
                public void onSubmit(List list) {
                    showVouchers(list);
                }
            });
            dialog.show();
        });
    }

    /**
     * Must run after titleBar is looked up in onCreate. Tapping save does nothing while no voucher
     * is selected.
     */
    public final void initSaveAction() {
        TextAction saveButtonTitleBarAction = new TextAction(getString(R.string.lazada_light_publish_save), new View.OnClickListener() {
            @Override
            public void onClick(View s) {
                if (selectedVouchers == null || selectedVouchers.size() == 0) return;
                showProgress();
                HashMap<String, String> params = new HashMap<>();
                params.put("clientType", "wireless");
                params.put("pageId", com.microsoft.clarity.d40.d.c().a().pageId);
                params.put("widgetId", widgetId);
                params.put("sellerId", LoginModule.getInstance().getRealSellerId());
                // For two selected vouchers with ids A and B, the dialog entry becomes
                // {"selectedVouchers":[{"voucherId":A},{"voucherId":B}]}.
                JSONObject jsonParams = new JSONObject();
                try {
                    // manualFlag is sent as the string "true" or "false", displayTitle as the
                    // string "true", while hideBottom is sent as a boolean.
                    jsonParams.put("manualFlag", String.valueOf(manualLayout.getChildAt(1).isSelected()));
                    jsonParams.put("displayTitle", "true");
                    jsonParams.put("moduleTitle", "");
                    jsonParams.put("hideBottom", true);
                    JSONObject o = new JSONObject();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < selectedVouchers.size(); i++) {
                        JSONObject item = new JSONObject();
                        item.put("voucherId", selectedVouchers.get(i).voucherId);
                        array.put(item);
                    }
                    o.put("selectedVouchers", array);
                    jsonParams.put("dialog", o);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("moduleData", jsonParams.toString());
                // On success the selected list goes back to the caller as RESULT_DATA with
                // RESULT_OK, and the screen closes. On error the toast appends the error data and
                // the screen stays open, so the user can retry.
                NetUtil.sendMtopRequest("mtop.lazada.shop.dec.module.save", params, false, new AbsMtopListener() {
                    @Override
                    public void onResponseSuccess(String requestApi, String responseData, JSONObject jsonObject) {
                        hideProgress();
                        TipHelper.showToast(VoucherSelectedActivity.this, getResources().getString(R.string.lazada_store_builder_save_success));
                        Intent intent = new Intent();
                        intent.putExtra("RESULT_DATA", (Serializable) selectedVouchers);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void onResponseError(String requestApi, String errorData, JSONObject jsonObject) {
                        hideProgress();
                        TipHelper.showToast(VoucherSelectedActivity.this, getString(R.string.lazada_storebuilder_save_fail) + errorData);
                    }
                });
            }
        });
        titleBar.addRightAction(saveButtonTitleBarAction);
    }

    /**
     * Ignores results while manual mode is selected, so a late auto response cannot fill the
     * manual list.
     */
    @Override
    public void onGetVoucherSuccess(VoucherResultBean voucherResultBean) {
        if(manualLayout.getChildAt(1).isSelected()){
            return;
        }
        // Each response replaces the vouchers shown, so an earlier response arriving late does
        // not add a second copy.
        selectedVouchers.clear();
        voucherContainer.removeAllViews();
        showVouchers(voucherResultBean.result);
    }

    /**
     * A failed fetch changes nothing; the empty view shown by the auto toggle stays visible.
     */
    @Override
    public void onGetVoucherFail() {

    }

    /**
     * Appends cards for the given items, which must all be VoucherItem or the casts throw. Only
     * the last card gets a 6dp right margin: with 2 cards present and 1 added, card 2 drops to 0
     * and card 3 gets 6dp. An empty input removes the old last card's margin and adds nothing.
     */
    public final void showVouchers(List vouchers) {
        if (voucherContainer.getChildCount() > 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) voucherContainer.getChildAt(voucherContainer.getChildCount() - 1).getLayoutParams();
            lp.rightMargin = DisplayMetricsUtil.dpToPx(0);
        }
        for (int i = 0; i < vouchers.size(); i++) {
            // The view is inflated without a parent. addView then gives it the container's default
            // LinearLayout params, which is why the cast below succeeds.
            View voucherView = LayoutInflater.from(this).inflate(R.layout.item_build_voucher, null);
            voucherContainer.addView(voucherView);
            ((TextView) voucherView.findViewById(R.id.tv_unit)).setText(((VoucherItem)vouchers.get(i)).formatDiscountAmount);
            ((TextView) voucherView.findViewById(R.id.tv_hint)).setText(((VoucherItem)vouchers.get(i)).voucherName);
            ((TextView) voucherView.findViewById(R.id.tv_status)).setText(((VoucherItem)vouchers.get(i)).title);
            if (i == vouchers.size() - 1) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) voucherView.getLayoutParams();
                lp.rightMargin = DisplayMetricsUtil.dpToPx(6);
            }
        }
        selectedVouchers.addAll(vouchers);
        if(voucherAdapter!=null){
            voucherAdapter.notifyDataSetChanged();
        }
        // Shows the empty view only when no card is present after the append.
        if (voucherContainer.getChildCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
