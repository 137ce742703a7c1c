/*
 * Specialises the order list for one search at a time. The activity sets fieldKey, keywordValue,
 * tabName and useArrayParam before each request, and buildQueryParams turns them into a query
 * sorted by order date, newest first. The sort bar stays hidden in every state, and
 * hideResultViews and showResultViews let the activity switch between its suggestion list and this
 * fragment's refresh view.
 */
package com.sc.lazada.order.search;

import android.view.View;

import com.sc.lazada.order.list.OrderListFragment;
import com.sc.lazada.order.protocol.OrderData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class OrderSearchFragment extends OrderListFragment {


    public String fieldKey;
    public String keywordValue;
    public String tabName;
    public boolean useArrayParam = true;


    @Override
    public void updateOrderData(OrderData data) {
        super.updateOrderData(data);
        sortContainer.setVisibility(View.GONE);
    }

    public void hideResultViews() {
        showEmptyView(false);
        sortContainer.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
    }

    public void showResultViews(boolean clearOrderList) {
        sortContainer.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
        if (clearOrderList) {
            orderAdapter.setData(null);
        }
    }

    @Override
    public Map<String, String> buildQueryParams(boolean append) {
        Map<String, String> params = new HashMap<>(6);
        params.put("attachInfo", (append ? attachInfo : null));
        params.put("sort", "orderDate");
        params.put("sortOrder", "desc");
        params.put("tab", tabName);

        // With fieldKey "k" and keyword 123, array mode sends k = ["123"] as a JSON string, while
        // plain mode sends k = 123.
        if (useArrayParam) {
            JSONArray keywords = new JSONArray();
            keywords.put(keywordValue);
            params.put(fieldKey, keywords.toString());
        } else {
            params.put(fieldKey, keywordValue);
        }
        return params;
    }

    @Override
    public boolean isPendingAllTab() {
        return false;
    }

    @Override
    public String getTabParam() {
        return tabName;
    }
}
