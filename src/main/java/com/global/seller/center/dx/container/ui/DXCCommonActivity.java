/*
 * Generic tab-list page configured entirely by intent extras. initData copies bizType, name,
 * title, tab, spm and pageName into fields and turns the "args" query string into a JSON object.
 * onCreate runs initData before the base activity is created. The anonymous presenter then sends
 * bizType, name and the serialized args to one fixed query API, using the tab extra as its tab
 * value. Load-more is off for every tab.
 */
package com.global.seller.center.dx.container.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.dx.container.ui.presenter.DXBaseTabListPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DXCCommonActivity extends DXCTabListActivity {

    public static final String BIZ_TYPE_KEY = "bizType";
    public static final String NAME_KEY = "name";
    public static final String ARGS_KEY = "args";

    public static final String TITLE_KEY = "title";
    public static final String TAB_KEY = "tab";
    public static final String SPM_KEY = "spm";
    public static final String PAGE_NAME_KEY = "pageName";

    public String bizType;
    public String itemName;
    public String title;
    public String tab;
    public String spm;
    public String pageName;
    public JSONObject argsJson;

    /**
     * Each field stays null when there is no intent or its extra is absent; argsJson stays null
     * unless args holds at least one query parameter.
     */
    public final void initData() {
        if (getIntent() != null) {
            bizType = getIntent().getStringExtra(BIZ_TYPE_KEY);
            itemName = getIntent().getStringExtra(NAME_KEY);
            title = getIntent().getStringExtra(TITLE_KEY);
            tab = getIntent().getStringExtra(TAB_KEY);
            spm = getIntent().getStringExtra(SPM_KEY);
            pageName = getIntent().getStringExtra(PAGE_NAME_KEY);
            String args = getIntent().getStringExtra(ARGS_KEY);
            if (!TextUtils.isEmpty(args)) {
                // The leading "?" makes Uri.parse read the whole string as a query: "a=1&b=2"
                // becomes "?a=1&b=2", giving {"a":"1","b":"2"}; a repeated key keeps only its
                // first value.
                if (!args.startsWith("?")) {
                    args = "?" + args;
                }
                Uri uri = Uri.parse(args);
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                if (queryParameterNames != null && queryParameterNames.size() > 0) {
                    argsJson = new JSONObject();
                    for (String key : queryParameterNames) {
                        String queryParameter = uri.getQueryParameter(key);
                        argsJson.put(key, queryParameter);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle arg0) {
        // initData runs before super.onCreate, so any base-class setup that reaches the presenter
        // already sees the extras; the title is applied afterwards.
        initData();
        super.onCreate(arg0);
        getTitleBar().setTitle(title);
    }

    /**
     * These static accessors let the anonymous presenter read the outer activity's fields; each
     * returns the raw field, which may be null.
     */
    public static String getBizType(DXCCommonActivity activity) {
        return activity.bizType;
    }

    public static String getItemName(DXCCommonActivity activity) {
        return activity.itemName;
    }

    public static JSONObject getArgs(DXCCommonActivity activity) {
        return activity.argsJson;
    }

    public static String getTab(DXCCommonActivity activity) {
        return activity.tab;
    }

    @Override
    public int getPageMessageType() {
        return 10;
    }

    @Override
    public String getUTPageName() {
        return pageName;
    }

    @Override
    public boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public boolean isEnableLoadMoreWithTabIndex(int tabIndex) {
        return false;
    }

    @Override
    public DXBaseTabListPresenter createPresenter(Context context) {
        return new DXBaseTabListPresenter(context, engineRouter) {
            @Override
            public Map<String, String> buildQueryParams(int tabIndex) {
                Map<String, String> param = new HashMap<>();
                param.put(BIZ_TYPE_KEY, DXCCommonActivity.getBizType(DXCCommonActivity.this));
                param.put(NAME_KEY, DXCCommonActivity.getItemName(DXCCommonActivity.this));
                if (DXCCommonActivity.getArgs(DXCCommonActivity.this) != null) {
                    param.put(ARGS_KEY, DXCCommonActivity.getArgs(DXCCommonActivity.this).toJSONString());
                }
                return param;
            }

            @Override
            public String getApiName() {
                return "mtop.oblaren.merchant.platform.order.query";
            }

            @Override
            public String getTabValue() {
                return DXCCommonActivity.getTab(DXCCommonActivity.this);
            }
        };
    }
}
