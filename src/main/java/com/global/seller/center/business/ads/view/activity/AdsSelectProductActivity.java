/*
 * Specialises the shared product picker for ads. It reads the ad entity id and the products
 * already chosen from the launching intent, and adds the id to each product request. Loaded rows
 * are marked selected when their id is in either the earlier or the new selection. Earlier and new
 * selections are kept in separate pairs of lists: ids and item objects. selectItem and
 * handleRemoveByCondition keep each pair in step, and refreshSelectNum updates the count label. On
 * submit, both pairs are merged into the result intent and the screen finishes.
 */
package com.global.seller.center.business.ads.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductActivity;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductListView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.sc.lazada.R;
import com.microsoft.clarity.xl.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the select-item listener in handleExtraView, so checkbox changes arrive at
 * selectItem and selectAll.
 */
public class AdsSelectProductActivity extends CommonSelectProductActivity implements CommonSelectProductListView.SelectItemListener {

    /**
     * 模板id
     */
    private String entityId;

    /**
     * 模板已选择的产品ids
     */
    private List<String> selectedProductsIds;

    /**
     * 模板已选择的产品dto
     */
    private List<CommonSelectProductItemData> productItemDataList;

    /**
     * 新选中的产品ids
     */
    private List<String> newSelectedProducts;

    /**
     * 新选中的产品dto
     */
    private List<CommonSelectProductItemData> newSelectProductItemDataList;

    /**
     * Returns the launching intent with RESULT_OK. The ids are ordered earlier selections first,
     * then new ones. The item objects are ordered new first, then earlier ones, and the earlier
     * ones are added only when the intent carried them. Example: earlier [A] and new [B] give ids
     * [A, B] and items [B, A].
     */
    @Override
    public void doActionSubmit() {
        Intent intent = getIntent();
        ArrayList<String> newProducts = new ArrayList<>();
        newProducts.addAll(selectedProductsIds);
        newProducts.addAll(newSelectedProducts);
        intent.putStringArrayListExtra("selectedProductIds", newProducts);
        ArrayList<CommonSelectProductItemData> productList = new ArrayList<>();
        productList.addAll(newSelectProductItemDataList);
        if (productItemDataList != null) {
            productList.addAll(productItemDataList);
        }
        intent.putExtra("selectedProduct", productList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void doSomeThingBeforeRequest() {
        super.doSomeThingBeforeRequest();
        // The loading indicator shown here is hidden in extraPreOperationForData once data comes
        // back.
        showLazLoading();
    }

    @Override
    public void handleExtraView() {
        super.handleExtraView();
        setActionBtText(getString(R.string.ads_continue));
        // Without this registration, selections would not update the lists or the count.
        selectProductView.setSelectItemListener(this);
    }

    @Override
    public void initData() {
        // Must run before super.initData so the entity id is set for the request parameter, and
        // the lists exist before any data callback uses them.
        obtainParam();
        handleExtraRequestData("adEntityId", entityId);
        super.initData();
    }

    @Override
    public void extraOperationForData(List<CommonSelectProductItemData> productItemDataList) {
        super.extraOperationForData(productItemDataList);
        // Marks each loaded row selected if its id is in the earlier or the new list, so rows keep
        // their checkmarks when lists are reloaded.
        if (productItemDataList == null || selectedProductsIds == null) {
            return;
        }
        for (int i = 0; i < productItemDataList.size(); i++) {
            if (selectedProductsIds.contains(productItemDataList.get(i).id) || newSelectedProducts.contains(productItemDataList.get(i).id)) {
                productItemDataList.get(i).isSelected = true;
            }
        }
    }

    @Override
    public void extraPreOperationForData(List<CommonSelectProductItemData> productItemDataList) {
        super.extraPreOperationForData(productItemDataList);
        hideLazLoading();
    }

    @Override
    public void selectAll(List<CommonSelectProductItemData> productItemDataList, boolean isSelected) {
        // After the e.a call, each row goes through selectItem, so the id lists, the item lists
        // and the count all change together. A null or empty list changes nothing.
        e.a(this, productItemDataList, isSelected);
        if (productItemDataList == null || productItemDataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < productItemDataList.size(); i++) {
            selectItem(i, productItemDataList.get(i), isSelected);
        }
    }

    /**
     * Left empty; the count label is set by refreshSelectNum from the two id lists instead.
     */
    @Override
    public void obtainSelectNum(int num) {
    }

    /**
     * 获取传参数据
     */
    private void obtainParam() {
        this.entityId = getIntent().getStringExtra("adEntityId");
        // This is null when the launcher passed no selected products. handleIdsByInputData then
        // returns null, and the id list falls back to empty.
        this.productItemDataList = (List<CommonSelectProductItemData>) getIntent().getSerializableExtra("selectedProduct");
        selectedProductsIds = handleIdsByInputData();
        if (selectedProductsIds == null) {
            selectedProductsIds = new ArrayList<>();
        }
        // New selections always start empty; only earlier ones come from the intent.
        newSelectedProducts = new ArrayList<>();
        newSelectProductItemDataList = new ArrayList<>();
        // Shows the starting count, which equals the number of earlier selections.
        refreshSelectNum();
    }

    /**
     * Appends the id of every passed-in product in order; duplicate ids stay duplicated. Returns
     * null only when there is no input list.
     */
    private List<String> handleIdsByInputData() {
        if (productItemDataList == null) {
            return null;
        }
        if (selectedProductsIds == null) {
            selectedProductsIds = new ArrayList<>();
        }
        for (int i = 0; i < productItemDataList.size(); i++) {
            selectedProductsIds.add(productItemDataList.get(i).id);
        }
        return selectedProductsIds;
    }

    /**
     * 刷新选择数量
     */
    private void refreshSelectNum() {
        // The count is earlier plus new ids. For example, 2 earlier and 3 new show 5 in the
        // formatted string.
        int selectedNum = selectedProductsIds.size() + newSelectedProducts.size();
        selectProductView.setSelectLineActionText(String.format(getString(R.string.common_select_product_view_selected_num), selectedNum + ""));
    }

    @Override
    public void selectItem(int position, CommonSelectProductItemData itemData, boolean selected) {
        if (itemData == null) {
            return;
        }
        if (selected) {
            // An id is added only if neither list already holds it, so selecting an earlier
            // product again, or the same new one twice, adds nothing.
            if (!newSelectedProducts.contains(itemData.id) && !selectedProductsIds.contains(itemData.id)) {
                newSelectedProducts.add(itemData.id);
                newSelectProductItemDataList.add(itemData);
            }
        } else {
            // Deselecting removes the id, and its matching item object, from whichever list holds
            // it. remove on a String list removes the first equal entry.
            if (selectedProductsIds.contains(itemData.id)) {
                selectedProductsIds.remove(itemData.id);
                handleRemoveByCondition(productItemDataList, itemData.id);
            }
            if (newSelectedProducts.contains(itemData.id)) {
                newSelectedProducts.remove(itemData.id);
                handleRemoveByCondition(newSelectProductItemDataList, itemData.id);
            }
        }
        refreshSelectNum();
    }

    /**
     * Removes only the first item object whose id matches; TextUtils.equals also matches two
     * nulls. It returns right after removing, so the index shift never affects the loop. A null or
     * empty list is left alone.
     */
    private void handleRemoveByCondition(List<CommonSelectProductItemData> productItemDataList, String id) {
        if (productItemDataList == null || productItemDataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < productItemDataList.size(); i++) {
            if (TextUtils.equals(productItemDataList.get(i).id, id)) {
                productItemDataList.remove(i);
                return;
            }
        }
    }
}
