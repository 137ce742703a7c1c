/*
 * Lets the seller pick products for a free shipping promotion, keeping ids already in the
 * promotion and ids picked on this screen in two separate lists. handleExtraView fills both lists
 * from the incoming data_current extra, adds a header whose text shows their combined size, and
 * registers this class for row selection events. Selection callbacks and the manage page's result
 * edit the lists and refresh the count, extraOperationForData marks rows again on each list load,
 * and doActionSubmit returns both lists together under apply_to_data.
 */
package com.global.seller.center.business.freeshipping.freeshipping;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductActivity;
import com.global.seller.center.middleware.ui.view.productview.CommonSelectProductListView;
import com.global.seller.center.middleware.ui.view.productview.dto.CommonSelectProductItemData;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.fa.d;
import com.sc.lazada.R;
import com.microsoft.clarity.xl.e;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 免运费活动管理商品页面。
 */
public class FreeShippingSelectProductActivity extends CommonSelectProductActivity implements CommonSelectProductListView.SelectItemListener {

    /**
     * 当前活动已经选中的商品
     */
    private FreeShippingDetailResponse currentData;
    /**
     * Holds the same list object as currentData.skuIds when that is present, so removals here also
     * change currentData's list; otherwise handleExtraView sets it to a new empty list.
     */
    private List<String> currentSkuIds;
    /**
     * Ids picked during this visit; handleExtraView starts it empty, and it is also handed to the
     * manage page as data_new.
     */
    private List<String> newAddSkuIds;

    /**
     * Header text that shows the selected count; it stays null until handleSelectLine runs, which
     * is why refreshSelectNum checks it.
     */
    private TextView select_num;

    @Override
    public void doActionSubmit() {
        // Ids already in the promotion come first, then the new ones; for current [A] and new [B,
        // C] the result is [A, B, C].
        ArrayList<String> commitSkuList = new ArrayList<>();
        commitSkuList.addAll(currentSkuIds);
        commitSkuList.addAll(newAddSkuIds);

        Intent intent = new Intent();
        intent.putExtra("apply_to_data", (ArrayList) commitSkuList);
        setResult(d.b, intent);

        finish();
    }

    /**
     * 处理顶部view的逻辑
     */
    private void handleSelectLine() {

        View select_action_view = LayoutInflater.from(this).inflate(FreeShippingResources.LayoutRes2.layout_above_freeshipping_sku_list, null);
        select_num = (TextView) select_action_view.findViewById(FreeShippingResources.IdRes2.select_view_action_tv);
        // Tapping the count opens the manage page with select boxes, select line, search line and
        // both refresh directions off and item actions on, passing the current data and the new
        // ids; the request code given to startForResult is the one onActivityResult checks.
        select_num.setOnClickListener(v -> {
            // 跳转
            Dragon.navigation(this, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost())
                    .path("/freeshipping/manage_product"))
                    .thenExtra()
                    .putString("data_model", "com.global.seller.center.business.freeshipping.freeshipping.model.FreeShippingSelectProductModel")
                    .putSerializable("data_current", currentData)
                    .putSerializable("data_new", (Serializable) newAddSkuIds)
                    .putBoolean("hide_item_select_box", true)
                    .putBoolean("hide_select_line", true)
                    .putBoolean("show_item_action", true)
                    .putBoolean("could_pull_up_refresh", false)
                    .putBoolean("could_pull_down_refresh", false)
                    .putBoolean("hide_search_line", true)
                    .startForResult(d.c);
        });
        addViewAboveList(select_action_view);
    }

    /**
     * 处理别的地方的逻辑，返回回来后，更新页面上的一些数据
     */
    private void refreshData(List<String> deleteList) {
        // Each deleted id leaves whichever list holds it; with current [A, B], new [C] and
        // deleteList [B, C], current becomes [A], new becomes [] and the count shows 1.
        for (int i = 0; i < deleteList.size(); i++) {
            if (newAddSkuIds.contains(deleteList.get(i))) {
                newAddSkuIds.remove(deleteList.get(i));
            }

            if (currentSkuIds.contains(deleteList.get(i))) {
                currentSkuIds.remove(deleteList.get(i));
            }
        }

        refreshSelectNum();
        // Reloading the list makes extraOperationForData mark rows again from the updated lists.
        doSearchProductList(false);
    }

    private void refreshSelectNum() {
        // The shown count is the sum of both list sizes.
        int totalNum = currentSkuIds.size() + newAddSkuIds.size();
        if (select_num != null) {
            select_num.setText(String.format(getString(R.string.common_select_product_view_selected_num), totalNum + ""));
        }
    }

    // 公用的选中状态，需要处理一下，重新获取列表时，判断刚才的列表当中选中的状态
    @Override
    public void extraOperationForData(List<CommonSelectProductItemData> data) {
        // Before handleExtraView has set both lists, or on an empty page, rows are left as they
        // came.
        if (data == null || data.isEmpty() || currentSkuIds == null || newAddSkuIds == null) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            // This only ever sets isSelected to true; a row whose id is in neither list keeps the
            // state it arrived with.
            if (currentSkuIds.contains(data.get(i).obtainProductIdAndSkuId()) || newAddSkuIds.contains(data.get(i).obtainProductIdAndSkuId())) {
                data.get(i).isSelected = true;
            }
        }
    }

    @Override
    public void handleExtraView() {
        // 处理特有的逻辑
        currentData = (FreeShippingDetailResponse) getIntent().getSerializableExtra("data_current");
        if (currentData != null) {
            currentSkuIds = currentData.skuIds;
        }

        if (currentSkuIds == null) {
            currentSkuIds = new ArrayList<>();
        }
        newAddSkuIds = new ArrayList<>();

        handleSelectLine();
        refreshSelectNum();
        selectProductView.setSelectItemListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == d.c && resultCode == d.d) {
            try {
                // A null intent or an extra that is not a list ends in the catch, leaving both
                // lists unchanged.
                List<String> skuIds = (List<String>) data.getSerializableExtra("delete_sku");
                if (skuIds == null) {
                    return;
                }

                this.refreshData(skuIds);
            } catch (Exception e) {
                // 忽略无法解析的返回结果
            }

        }
    }

    @Override
    public void selectItem(int position, CommonSelectProductItemData item, boolean isSelect) {
        if (item == null) {
            return;
        }
        // 更新在外面存储的两个list就行了
        if (isSelect) {
            // The contains check keeps each id at most once in newAddSkuIds.
            if (!newAddSkuIds.contains(item.obtainProductIdAndSkuId())) {
                newAddSkuIds.add(item.obtainProductIdAndSkuId());
            }
        } else {
            // Deselecting removes the id from both lists, so an id that was already in the
            // promotion is left out on submit.
            if (currentSkuIds.contains(item.obtainProductIdAndSkuId())) {
                currentSkuIds.remove(item.obtainProductIdAndSkuId());
            }

            if (newAddSkuIds.contains(item.obtainProductIdAndSkuId())) {
                newAddSkuIds.remove(item.obtainProductIdAndSkuId());
            }
        }
        refreshSelectNum();
    }

    @Override
    public void selectAll(List<CommonSelectProductItemData> itemDataList, boolean isSelected) {
        e.a(this , itemDataList ,isSelected);
    }

}
