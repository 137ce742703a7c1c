package com.sc.lazada.order.list;

import androidx.fragment.app.FragmentActivity;

import com.sc.lazada.order.IMtopApiChooser;
import com.sc.lazada.order.protocol.OrderData;

import java.util.Map;

/**
 * Loads a tab's orders for the list fragment, with the fragment's tab, sort and filter: the first
 * page again (requestOrderList) or the next page (requestPage, after the last page's attachInfo).
 */
public class OrderListPresenter extends com.microsoft.clarity.ol.b<OrderListFragment> {

    public final OrderListFragment fragment;

    public OrderListPresenter(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    public void requestOrderList(boolean forceRefresh) {
        load(fragment.buildQueryParams(false), forceRefresh, false);
    }

    public void requestPage(int page) {
        load(fragment.buildQueryParams(true), true, true);
    }

    private void load(Map<String, String> params, boolean forceRefresh, final boolean nextPage) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof IMtopApiChooser)) {
            return;
        }
        OrderListDataManager.getInstance().requestData(((IMtopApiChooser) activity).getMtopApi(), params, forceRefresh,
                new OrderListDataManager.OnOrderListResultListener() {
                    @Override
                    public void onLoaded(OrderData data, boolean isCache) {
                        if (fragment.getView() == null) {
                            fragment.setOrderData(data);
                        } else if (nextPage) {
                            fragment.appendOrderData(data);
                        } else {
                            fragment.updateOrderData(data);
                        }
                    }

                    @Override
                    public void onError() {
                        if (fragment.getView() != null) {
                            fragment.finishLoading();
                            fragment.refreshView.setRefreshComplete(null);
                        }
                    }
                });
    }
}
