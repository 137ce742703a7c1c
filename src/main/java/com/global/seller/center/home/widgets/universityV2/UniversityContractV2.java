package com.global.seller.center.home.widgets.universityV2;

import java.util.List;

/**
 * The learning card's view: its cards and the load-more state.
 */
public interface UniversityContractV2 {

    interface View<T> {
        void showView(List<T> data);

        void showLoading();

        void hideLoading();
    }
}
