package com.global.seller.center.home.widgets.store_management;

import java.util.List;

/**
 * The store management card's view.
 */
public interface StoreManagementContract {

    interface View {
        void updateView(List<PluginData.PluginItemData> list);

        void onNetworkTaskFinished();
    }
}
