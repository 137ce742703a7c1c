/*
 * Connects the Chameleon widget to its data model. The constructor creates a ChameleonModel wired
 * back to this presenter, and each result, including null for a failure, is passed to the view
 * unchanged.
 */
package com.global.seller.center.business.dynamic.framework.chameleon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.business.dynamic.framework.base.BasePresenter2;

public class ChameleonPresenter extends BasePresenter2 implements IChameleonContract.IPresenter {

    @NonNull
    public final IChameleonContract.IView view;

    public ChameleonPresenter(IChameleonContract.IView view) {
        this.view = view;
        model = new ChameleonModel(this);
    }

    @Override
    public void onGetData(@Nullable JSONObject jsonData) {
        view.updateView(jsonData);
    }
}
