/*
 * Lists the skus of a free-shipping promotion, both those it already has and newly added ones, on
 * top of the shared select-product screen, and lets each be removed. handleExtraView reads both
 * lists from the intent. doSearchProductList merges them, reduces each entry to its sku id and
 * asks the model to query those ids. deleteItem moves an entry into the deleted list and reloads,
 * and doActionSubmit returns only the deleted ids.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import android.content.Intent;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.freeshipping.model.FreeShippingSelectProductModel;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductActivity;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductListView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.global.seller.center.middleware.ui.view.productview.model.ICommonSelectProductModel;
import com.microsoft.clarity.fa.d;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

public class FreeShippingManageProductActivity extends CommonSelectProductActivity implements CommonSelectProductListView.DeleteProductItemListener {

    /**
     * Taken directly from the promotion passed in, so removals here also change that object's
     * skuIds list.
     */
    private List<String> currentSkuIds;
    private List<String> newAddedSkuIds;
    private List<String> deleteSkuIds;
    private FreeShippingDetailResponse currentData;

    @Override
    public void extraOperationForData(List<CommonSelectProductItemData> tempItemData) {

    }

    @Override
    public boolean deleteItem(int position, CommonSelectProductItemData data) {
        // Returns false on every path; a null item or an id already deleted changes nothing.
        if (data == null) {
            return false;
        }
        if (deleteSkuIds.contains(data.obtainProductIdAndSkuId())) {
            return false;
        }
        deleteSkuIds.add(data.obtainProductIdAndSkuId());
        // remove(Object) drops only the first equal entry, so a duplicated id stays in the list
        // once.
        if (currentSkuIds.contains(data.obtainProductIdAndSkuId())) {
            currentSkuIds.remove(data.obtainProductIdAndSkuId());
        }
        if (newAddedSkuIds.contains(data.obtainProductIdAndSkuId())) {
            newAddedSkuIds.remove(data.obtainProductIdAndSkuId());
        }
        // Queries again with isLoadMore false, from the shortened lists.
        doSearchProductList(false);
        return false;
    }

    @Override
    public void handleExtraView() {
        currentData = (FreeShippingDetailResponse) getIntent().getSerializableExtra("data_current");
        if (currentData != null) {
            currentSkuIds = currentData.skuIds;
        }
        // Both id lists are non-null after this method, so later calls use them without checks;
        // deleteSkuIds starts empty.
        if (currentSkuIds == null) {
            currentSkuIds = new ArrayList<>();
        }
        deleteSkuIds = new ArrayList<>();
        newAddedSkuIds = (List<String>) getIntent().getSerializableExtra("data_new");
        if (newAddedSkuIds == null) {
            newAddedSkuIds = new ArrayList<>();
        }
        selectProductView.setDeleteProductItemListener(this);
        setActionBtText(getString(FreeShippingResources.StringRes2.freeshipping_condition_edit_done));
    }

    @Override
    public void doSearchProductList(boolean isLoadMore) {
        ICommonSelectProductModel model = this.model;
        if (model == null) {
            return;
        }
        // Querying by id happens only when the model is the free-shipping model; any other model
        // gets no query.
        if (model instanceof FreeShippingSelectProductModel) {
            List<String> skus = new ArrayList<>();
            skus.addAll(currentSkuIds);
            skus.addAll(newAddedSkuIds);
            List<String> final_countSkus = obtainOriginalSkuIds(skus);
            ((FreeShippingSelectProductModel) this.model).querySkuByIds(final_countSkus);
        }

    }

    // Entries of the form "productId-skuId" are reduced to the sku id
    private List<String> obtainOriginalSkuIds(List<String> skus) {
        List<String> final_skuIds = new ArrayList<>();
        // Examples: "12-34" gives "34" and "56" stays "56", while "1-2-3" and "12-" are dropped
        // because split yields three parts and one part; a null list gives an empty one.
        if (skus == null) {
            return final_skuIds;
        }
        for (int i = 0; i < skus.size(); i++) {
            String sku = skus.get(i);
            if (sku.contains("-")) {
                String[] splits = sku.split("-");
                if (splits.length == 2) {
                    final_skuIds.add(splits[1]);
                }
            } else {
                final_skuIds.add(sku);
            }
        }
        return final_skuIds;
    }

    private void refreshSelectNum() {

        // Counts remaining plus deleted ids: 3 current and 2 deleted show 5.
        int num = currentSkuIds.size() + deleteSkuIds.size();
        selectProductView.setSelectLineActionText(String.format(getString(R.string.common_select_product_view_selected_num), num + ""));

    }

    @Override
    public void doActionSubmit() {
        List<String> deleteSkus = new ArrayList<>();
        // The deleted ids are copied into a new ArrayList, which is Serializable and can go into
        // the intent; newly added ids are not returned.
        deleteSkus.addAll(deleteSkuIds);
        Intent intent = new Intent();
        intent.putExtra("delete_sku", (ArrayList) deleteSkus);
        setResult(d.d, intent);
        finish();
    }
}
