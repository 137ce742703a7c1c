/*
 * Home-page widget that shows campaign cards, taken either from data embedded in the plugin entity
 * or from a request by API name. bindEntity parses totalCount and dataList into the views; after a
 * successful plugin bind it sets skipNextLoad, so the next loadData call clears the flag instead
 * of fetching. With no embedded data, a plugin entity triggers loadCampaigns. Its response model
 * goes back through bindEntity as non-plugin data, which never starts another load. bindViews in
 * onCreateView must run before bindEntity, because it assigns the views that bindEntity writes to.
 */
package com.global.seller.center.home.widgets.campaign.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.dynamic.framework.WidgetClickListener;
import com.global.seller.center.business.dynamic.framework.base.BaseSsuWidget;
import com.global.seller.center.business.dynamic.framework.base.SsuPluginEntity;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.campaign.dto.CampaignItemData;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.router.api.INavigatorService;
import com.microsoft.clarity.aj.AppUriConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SsuCampaignWidget extends BaseSsuWidget implements SsuCampaignListView.CampaignItemClickListener {

    public ViewGroup titleLayout;
    public SsuCampaignListView listView;
    public TextView totalCountView;

    public String linkUrl;
    public String apiName;

    /**
     * Set after plugin data binds successfully; loadData clears it once and skips exactly one
     * fetch.
     */
    public boolean skipNextLoad = false;


    public SsuCampaignWidget(Context context, WidgetClickListener listener) {
        super(context, "campaigns", listener);
    }

    public SsuCampaignWidget(Context context, String widgetId, WidgetClickListener listener) {
        super(context, widgetId, listener);
    }

    @Override
    public void setPluginData(SsuPluginEntity pluginEntity) {
        if (pluginEntity == null) {
            return;
        }
        bindEntity(true, pluginEntity);
    }

    public final void initData() {

    }

    public final void bindEntity(final boolean fromPlugin, final SsuPluginEntity pluginEntity) {
        if (pluginEntity == null) {
            return;
        }

        // When the entity has no api block, apiName keeps its earlier value, and later loads reuse
        // it.
        if (pluginEntity.api != null) {
            apiName = pluginEntity.api.name;
        }

        // Only plugin-sourced entities load when data is empty; a network response without data
        // returns here, so it cannot start another request.
        if (TextUtils.isEmpty(pluginEntity.data)) {
            if (fromPlugin) {
                loadCampaigns();
            }
            return;
        }

        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(pluginEntity.data);
        // linkUrl is updated before the null check, so it changes even when the data string parses
        // to null.
        linkUrl = pluginEntity.linkUrl;
        if (jsonObject == null) {
            return;
        }

        // getIntValue yields 0 when totalCount is absent, so the count then shows "0".
        totalCountView.setText("" + jsonObject.getIntValue("totalCount"));

        if (jsonObject.getJSONArray("dataList") == null) {
            return;
        }

        try {
            // A failure is logged and leaves skipNextLoad unset, so the next loadData still
            // fetches.
            List<CampaignItemData> mCampaigns = JSON.parseArray(jsonObject.getJSONArray("dataList").toJSONString(), CampaignItemData.class);
            listView.setData(mCampaigns);
            if (fromPlugin) {
                skipNextLoad = true;
            }
        } catch (Exception e) {
            AppLogger.d("dynamic_fw", tag, "parse dataList failed: " + e.getMessage());
            return;
        }

    }

    public final void bindViews(View mView) {
        listView = mView.findViewById(HomeResources.Id.campaign_widget_list_view);
        totalCountView = mView.findViewById(HomeResources.Id.campaign_widget_num);
        titleLayout = mView.findViewById(HomeResources.Id.campaign_widget_title_layout);
        titleLayout.setOnClickListener(this::onTitleClick);
        listView.setItemClickListener(this);
    }

    private void onTitleClick(View view) {
        // Navigation and the click event happen only once a non-empty linkUrl has been bound.
        if (!TextUtils.isEmpty(linkUrl)) {
            ARouter.getInstance().navigation(INavigatorService.class).navigate(context, linkUrl);
            UTTrackUtil.commitClickEvent("Page_homepage", "ClickCampaignWidget");
        }
    }

    @Override
    public boolean loadData(boolean fromUserClick) {

        // Returns false when the call only consumed skipNextLoad and true when it started
        // loadCampaigns; fromUserClick does not affect either case.
        if (skipNextLoad) {
            skipNextLoad = false;
            return false;
        }

        loadCampaigns();
        return true;
    }


    public final void loadCampaigns() {
        if (TextUtils.isEmpty(apiName)) {
            notifyTaskFinished();
            return;
        }

        // The request sends an empty parameter map, so only apiName and the version string "1.0"
        // differ between widgets.
        HashMap<String, String> params = new HashMap<>();
        NetUtil.n(apiName, "1.0", params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String ret, String api, JSONObject rawResponse) {

                // The finish signal is sent before parsing, so an exception while binding the
                // model does not hold it back.
                notifyTaskFinished();

                // isNull is true both for a missing "model" key and for a JSON null value.
                if (rawResponse == null || rawResponse.isNull("model")) {
                    return;
                }

                SsuPluginEntity entity = JSON.parseObject(rawResponse.optJSONObject("model").toString(), SsuPluginEntity.class);
                bindEntity(false, entity);
            }

            @Override
            public void onResponseError(String retType, String ret, JSONObject errorResponse) {
                notifyTaskFinished();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        AppLogger.d("dynamic_fw", tag, "onCreateView()");
        copyButton = inflater.inflate(HomeResources.Layout.ssu_campaigns_widget, container, false);
        bindViews(copyButton);
        super.onCreateView(inflater, container);
        initData();
        return copyButton;
    }

    @Override
    public void clickCampaignItem(int position, CampaignItemData item) {
        // item is non-null when it comes from SsuCampaignListView, which skips null entries; its
        // id is passed as sceneId together with its bizType to the detail path on the app's scheme
        // and host.
        Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/campaign/detail"))
                .thenExtra().putString("sceneId", item.id).putInt("bizType", item.bizType).start();
        UTTrackUtil.commitClickEvent("Page_homepage", "ClickCampaignWidgetItem");
    }
}
