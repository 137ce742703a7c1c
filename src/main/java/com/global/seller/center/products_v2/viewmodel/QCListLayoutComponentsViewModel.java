/*
 * Requests the QC tab list on each requestTabs call and publishes it on tabs. An absent or empty
 * data array yields an empty list and a failed request yields null, so observers can tell no tabs
 * from a failed request.
 */
package com.global.seller.center.products_v2.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import qc.QcApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.products.qc.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QCListLayoutComponentsViewModel extends ViewModel {

    public final MutableLiveData<List<TabBean>> tabs = new MutableLiveData<>();

    @NonNull
    public LiveData<List<TabBean>> getTabsLiveData() {
        return tabs;
    }

    public void requestTabs() {

        QcApiClient.getInstance().requestTabInfo(new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String action, String version, JSONObject response) {
                // The org.json response is re-parsed with fastjson to read its data array.
                com.alibaba.fastjson.JSONObject result = JSON.parseObject(response.toString());

                JSONArray data = result.getJSONArray("data");

                List<TabBean> tabBeans = data == null || data.isEmpty() ? new ArrayList<TabBean>() : JSON.parseArray(data.toString(), TabBean.class);
                tabs.postValue(tabBeans);
            }

            @Override
            public void onResponseError(String action, String errorMsg, JSONObject response) {
                tabs.postValue(null);
            }
        });
    }
}
