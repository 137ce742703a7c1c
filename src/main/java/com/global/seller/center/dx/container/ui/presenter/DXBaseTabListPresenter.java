package com.global.seller.center.dx.container.ui.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.taobao.android.dinamicx.l;

import java.util.Map;

/**
 * Loads one tab of a DinamicX list page: sends the page's API with the tab's query params and hands
 * the reply's tabs ({"title", "value"}) and list items (each a DX data object with its "template")
 * to the page.
 */
public abstract class DXBaseTabListPresenter {

    public interface View {

        void onTabs(JSONArray tabs);

        void onList(int tabIndex, JSONArray items);

        void onLoadFailed(int tabIndex, String message);
    }

    public final Context context;

    public final l engineRouter;

    public View view;

    public DXBaseTabListPresenter(Context context, l engineRouter) {
        this.context = context;
        this.engineRouter = engineRouter;
    }

    public abstract Map<String, String> buildQueryParams(int tabIndex);

    public abstract String getApiName();

    /**
     * The value of the tab to open first; null opens the first tab.
     */
    public String getTabValue() {
        return null;
    }

    public void attachView(View view) {
        this.view = view;
    }

    public void loadTab(final int tabIndex) {
        NetUtil.request(getApiName(), buildQueryParams(tabIndex), new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String code, String message, org.json.JSONObject data) {
                if (view == null) {
                    return;
                }
                JSONObject result = data == null ? new JSONObject() : JSON.parseObject(data.toString());
                JSONArray tabs = result.getJSONArray("tabs");
                if (tabs != null) {
                    view.onTabs(tabs);
                }
                JSONArray list = result.getJSONArray("list");
                view.onList(tabIndex, list == null ? new JSONArray() : list);
            }

            @Override
            public void onResponseError(String code, String message, org.json.JSONObject data) {
                if (view != null) {
                    view.onLoadFailed(tabIndex, message);
                }
            }
        });
    }
}
