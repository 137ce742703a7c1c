/*
 * Pages through promotion templates the same way as the other tabs, but sends status -4. Each
 * request carries pageNum and pageSize 10, and a response with data advances pageNum and stores
 * the server's pageEnd. That flag turns off the pull-up footer and stops further loads, and
 * initData returns the tab to page 1 with no rows.
 */
package com.global.seller.center.business.freeshipping.freeshipping.fragment;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class TemplateFragment extends FreeShippingBaseFragment {
    /**
     * page size
     */
    public int pageSize = 10;
    public int pageNum = 1;
    public boolean pageEnd = false;

    @Override
    public void buildParams() {
        requestParams.clear();
        requestParams.put("pageNum", String.valueOf(pageNum));
        requestParams.put("pageSize", String.valueOf(pageSize));
        requestParams.put("status", String.valueOf(type));
    }

    @Override
    public void handleResponse(MtopResponse response) {
        super.handleResponse(response);
        JSONObject data = response.getDataJsonObject();
        if (data == null) {
            return;
        }
        // pageNum advances only on a response with data, so a failed page is requested again on
        // the next pull-up.
        pageNum++;
        pageEnd = data.optBoolean("pageEnd");
        refreshView.setEnableFooter(!pageEnd);
    }

    @Override
    public void loadMore() {
        if (!pageEnd) {
            loadData();
        } else {
            refreshView.setRefreshComplete("");
        }
    }

    @Override
    public boolean isPageEnd() {
        return pageEnd;
    }

    @Override
    public void initData() {
        type = TYPE_TEMPLATE;
        pageNum = 1;
        pageEnd = false;
        itemList.clear();
        requestParams.clear();
    }
}
