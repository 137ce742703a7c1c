/*
 * Screen listing the SKUs attached to a voucher, where rows can be deleted one at a time or in a
 * batch, and more can be added through the add screen. mSkuIds holds every attached SKU and drives
 * both the query in doSearchProductList and the result returned to the caller; mSelectedIds holds
 * only the rows ticked for batch deletion. Each change to mSkuIds is followed by setResult, so the
 * caller's result carries the current list. doActionSubmit opens the add screen with the current
 * ids, and onActivityResult merges its answer back and reloads.
 */
package com.global.seller.center.home.voucher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.voucher.model.VoucherSelectProductModel;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductActivity;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductListView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.microsoft.clarity.aj.AppUriConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 代金券商品管理界面
 */
public class VoucherProductManagerActivity extends CommonSelectProductActivity implements CommonSelectProductListView.SelectItemListener {

    /**
     * Intent extra key used to pass the SKU list into this screen and the add screen, and to read
     * it back from their results.
     */
    public static final String KEY_SKU_IDS = "key_sku_ids";
    private static final int REQUEST_ADD_PRODUCTS = 100;

    /**
     * Every SKU currently attached; kept apart from mSelectedIds so ticking a row never detaches
     * it.
     */
    private final ArraySet<String> mSkuIds = new ArraySet<>();
    private final ArraySet<String> mSelectedIds = new ArraySet<>();

    /**
     * One result intent reused for every update; each call to setResult() overwrites its SKU list
     * extra.
     */
    private final Intent mResult = new Intent();

    @Override
    public void handleExtraView() {
        final ArrayList<String> skuIds = getIntent().getStringArrayListExtra(KEY_SKU_IDS);
        if (skuIds != null) {
            mSkuIds.addAll(skuIds);
        }

        selectProductView.setDeleteProductItemListener(this);
        selectProductView.setSelectItemListener(this);
        selectProductView.setSelectLineActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeAll returns true only when at least one ticked id was still attached;
                // otherwise nothing changes and no result is set.
                if (mSkuIds.removeAll(mSelectedIds)) {
                    setResult();
                    selectProductView.removeAllSelectedItemData();
                    List<CommonSelectProductItemData> datas = selectProductView.getData();
                    int size = datas == null ? 0 : datas.size();
                    // The empty view is shown when no rows remain.
                    if (size <= 0) {
                        setEmptyOrErrorView(true, false);
                    }
                }
                // The selection is cleared and the count refreshed even when nothing was removed,
                // which resets the delete action to its empty-state colour.
                mSelectedIds.clear();
                obtainSelectNum(0);
            }
        });
        selectProductView.setSelectLineActionText(getString(HomeResources.StringRes2.ssu_tools_voucher_products_delete_all));
        setActionBtText(getString(HomeResources.StringRes2.ssu_tools_voucher_add_more_products));
    }

    @Override
    public void doSearchProductList(boolean isLoadMore) {
        if (this.model == null) {
            return;
        }

        // Queries by the attached id set rather than page by page, so isLoadMore is not used; any
        // other model type loads nothing.
        if (this.model instanceof VoucherSelectProductModel) {
            ((VoucherSelectProductModel) this.model).querySkuByIds(mSkuIds);
        }
    }

    @Override
    public void extraPreOperationForData(List<CommonSelectProductItemData> data) {
        final String keyword = getKeyword();
        // With no rows the title shows a count of 0.
        if (data == null || data.isEmpty()) {
            selectProductView.setSelectTitleText(getString(HomeResources.StringRes2.ssu_tools_voucher_products_select_all, 0));
            return;
        }

        // A keyword filters rows locally. Rows whose name lacks it are dropped and also leave the
        // batch selection, so delete-all cannot remove a row that is hidden.
        if (!TextUtils.isEmpty(keyword)) {
            Iterator<CommonSelectProductItemData> iterator = data.iterator();
            while (iterator.hasNext()) {
                CommonSelectProductItemData tmp = iterator.next();
                // 有可能未返回商品名称
                if (tmp.skuName != null && !tmp.skuName.contains(keyword)) {
                    iterator.remove(); // 商品名称包含不关键字的过滤掉
                    mSelectedIds.remove(tmp.skuId);
                    continue;
                }

                if (mSelectedIds.contains(tmp.skuId)) {
                    tmp.isSelected = true;
                }
            }
        } else {
            for (CommonSelectProductItemData tmp : data) {
                if (mSelectedIds.contains(tmp.skuId)) {
                    tmp.isSelected = true;
                }
            }
        }
        // The title count is the number of rows left after filtering.
        selectProductView.setSelectTitleText(getString(HomeResources.StringRes2.ssu_tools_voucher_products_select_all, data.size()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to REQUEST_ADD_PRODUCTS is handled.
        if (resultCode != RESULT_OK || REQUEST_ADD_PRODUCTS != requestCode) {
            return;
        }

        final ArrayList<String> skuIds = data.getStringArrayListExtra(KEY_SKU_IDS);
        if (skuIds != null && !skuIds.isEmpty()) {
            // addAll returns true only when at least one id is new. For example, current {A,B}
            // plus a returned [B,C] adds C and triggers a reload, while a returned [A,B] changes
            // nothing.
            if (mSkuIds.addAll(skuIds)) {
                setResult();
                doSearchProductList(false); // 新数据需要重新拉取所有数据
            }
        }
    }

    @Override
    public boolean deleteItem(int position, CommonSelectProductItemData itemData) {
        if (itemData == null) {
            return false;
        }
        // Only an id that is still attached is removed; it also leaves the batch selection so
        // delete-all cannot count it.
        if (mSkuIds.remove(itemData.skuId)) {
            mSelectedIds.remove(itemData.skuId);
            setResult();
            List<CommonSelectProductItemData> datas = selectProductView.getData();
            int size = datas == null ? 0 : datas.size();
            // The count used is size - 1, treating the deleted row as still in the view's data;
            // for example size 1 gives 0, which shows the empty view and a title count of 0.
            if (size - 1 <= 0) {
                setEmptyOrErrorView(true, false);
            }
            selectProductView.setSelectTitleText(getString(HomeResources.StringRes2.ssu_tools_voucher_products_select_all, size - 1));
            return true;
        }
        return false;
    }

    @Override
    public void doActionSubmit() {
        // The current ids go both into mResult and to the add screen, which starts with those SKUs
        // pre-checked.
        final ArrayList<String> list = new ArrayList<>(mSkuIds);
        mResult.putStringArrayListExtra(KEY_SKU_IDS, list);

        // Navigates by URI path to the add screen, naming VoucherSelectProductModel as its data
        // model, and waits for its answer under REQUEST_ADD_PRODUCTS.
        Dragon.navigation(this,
                        NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/voucher/product/add")
                ).thenExtra()
                .putString("data_model", VoucherSelectProductModel.class.getName())
                .putStringArrayList(KEY_SKU_IDS, list)
                .startForResult(REQUEST_ADD_PRODUCTS);
    }

    /**
     * Copies the current set into mResult and marks the result as OK; called after each change to
     * mSkuIds.
     */
    private void setResult() {
        final ArrayList<String> skuIds = new ArrayList<>(mSkuIds);
        mResult.putStringArrayListExtra(KEY_SKU_IDS, skuIds);
        setResult(RESULT_OK, mResult);
    }

    @Override
    public void selectItem(int position, CommonSelectProductItemData itemData, boolean selected) {
        if (selected) {
            mSelectedIds.add(itemData.skuId);
        } else {
            mSelectedIds.remove(itemData.skuId);
        }
    }

    @Override
    public void selectAll(List<CommonSelectProductItemData> list, boolean checked) {
        // Selecting all switches the rows into checkbox mode and hides each row's own action.
        selectProductView.setItemSelectBoxVisible(true);
        selectProductView.setItemActionVisible(false);
        if (list != null) {
            for (CommonSelectProductItemData item : list) {
                if (checked) {
                    mSelectedIds.add(item.skuId);
                } else {
                    mSelectedIds.remove(item.skuId);
                }
            }
        }
    }

    @Override
    public void obtainSelectNum(int num) {
        // The colour depends only on whether any row is ticked; num is not used.
        if (mSelectedIds.isEmpty()) {
            selectProductView.setSelectActionTvTextColor(
                    ContextCompat.getColor(this, HomeResources.ColorRes2.voucher_delete_all));
        } else {
            selectProductView.setSelectActionTvTextColor(
                    ContextCompat.getColor(this, HomeResources.ColorRes2.main_color));
        }
    }
}
