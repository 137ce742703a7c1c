package com.global.seller.center.home.widgets.key_data;

import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;

import java.util.List;

/**
 * Loads the key data through KeyDataModel and shows the tiles it returns.
 */
public class KeyDataPresenter extends BasePresenter2 implements KeyDataContract.Presenter {

    public final KeyDataContract.View view;

    public KeyDataPresenter(KeyDataContract.View view) {
        this.view = view;
        model = new KeyDataModel(this);
    }

    @Override
    public void onGetData(List<KeyDataEntity> data) {
        view.updateView(data);
    }
}
