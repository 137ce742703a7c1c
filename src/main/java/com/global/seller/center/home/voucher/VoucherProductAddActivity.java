/*
 * Product picker that keeps a set of chosen SKU ids across list loads and hands the whole set back
 * to the screen that opened it. handleExtraView seeds the set from the launching intent and
 * registers this activity as the selection listener. selectItem and selectAll keep the set in step
 * with checkbox changes, and extraOperationForData pre-checks incoming rows whose SKU is already
 * in the set. doActionSubmit returns the set as an ArrayList extra with RESULT_OK and closes the
 * screen.
 */
package com.global.seller.center.home.voucher;

import android.content.Intent;

import androidx.collection.ArraySet;

import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductActivity;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductListView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;

import java.util.ArrayList;
import java.util.List;

public class VoucherProductAddActivity extends CommonSelectProductActivity implements CommonSelectProductListView.SelectItemListener {

    /**
     * Chosen SKU ids. Because this is a set, a SKU that was passed in and then checked again is
     * stored once, so the returned list holds no duplicates.
     */
    private final ArraySet<String> mSkuIds = new ArraySet<>();

    @Override
    public void doActionSubmit() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(VoucherProductManagerActivity.KEY_SKU_IDS, new ArrayList<>(mSkuIds));
        setResult(RESULT_OK, intent);
        // Closes the screen only after the result is set, so the opening screen receives the list.
        onBackPressed();
    }

    @Override
    public void extraOperationForData(List<CommonSelectProductItemData> data) {
        // Marks each incoming row whose SKU is already in the set, so rows passed in by the caller
        // or picked earlier show as checked.
        if (data != null && !data.isEmpty() && mSkuIds != null) {
            for (int i = 0; i < data.size(); i++) {
                if (mSkuIds.contains(data.get(i).skuId)) {
                    data.get(i).isSelected = true;
                }
            }
        }
    }

    @Override
    public void handleExtraView() {
        super.handleExtraView();
        final ArrayList<String> skuIds = getIntent().getStringArrayListExtra(VoucherProductManagerActivity.KEY_SKU_IDS);
        if (skuIds != null) {
            mSkuIds.addAll(skuIds);
        }
        selectProductView.setSelectItemListener(this);
    }

    @Override
    public void selectItem(int position, CommonSelectProductItemData itemData, boolean selected) {
        if (selected) {
            mSkuIds.add(itemData.skuId);
        } else {
            mSkuIds.remove(itemData.skuId);
        }
    }

    @Override
    public void selectAll(List<CommonSelectProductItemData> list, boolean checked) {
        if (list != null) {
            for (CommonSelectProductItemData item : list) {
                if (checked) {
                    mSkuIds.add(item.skuId);
                } else {
                    mSkuIds.remove(item.skuId);
                }
            }
        }
    }

    @Override
    public void obtainSelectNum(int num) {
        // Ignores the count passed in and reports the size of the whole set, which includes SKUs
        // chosen earlier that may not be among the shown rows; for example 3 ids passed in plus 2
        // newly checked rows gives 5.
        super.obtainSelectNum(mSkuIds.size());
    }
}
