package com.global.seller.center.home.widgets.key_data;

import java.util.List;

/**
 * The key data card's view and presenter.
 */
public interface KeyDataContract {

    interface View {
        void updateView(List<KeyDataEntity> data);
    }

    interface Presenter {
        void onGetData(List<KeyDataEntity> data);
    }
}
