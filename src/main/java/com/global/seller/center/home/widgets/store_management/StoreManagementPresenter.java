package com.global.seller.center.home.widgets.store_management;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;
import com.global.seller.center.business.dynamic.framework.base.BaseWidget;
import com.global.seller.center.home.widgets.CardModel;

/**
 * Loads the store management tools and shows them; a failed load keeps the grid as it was.
 */
public class StoreManagementPresenter extends BasePresenter2 {

    public StoreManagementPresenter(StoreManagementContract.View view) {
        model = new CardModel((BaseWidget) view, result -> {
            if (result != null) {
                view.updateView(JSON.parseObject(result, PluginData.class).result);
            }
        });
    }
}
