/*
 * Shared base for the paged promotion list tabs. onCreateView builds the pull-to-refresh list and
 * starts the first load, and loadData sends requestParams, filled by the subclass's buildParams,
 * to the free shipping query API. fetchFromServerHandler closes the refresh indicator and passes
 * successful responses to handleResponse, which parses each entry of the model array with
 * parsePromotion and appends it to itemList for the adapter. Subclasses keep the paging state
 * through initData, buildParams, isPageEnd and loadMore, and pull-down calls reload, which resets
 * that state before loading page one.
 */
package com.global.seller.center.business.freeshipping.freeshipping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.business.freeshipping.FreeShippingResources;
import com.global.seller.center.business.freeshipping.freeshipping.FreeShippingRVAdapter;
import com.global.seller.center.business.freeshipping.freeshipping.IContracts;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.microsoft.clarity.ea.FreeShippingPromotion;
import com.taobao.qui.component.refresh.CoPullToRefreshView;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ReflectUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class FreeShippingBaseFragment extends Fragment {

    public View rootView;
    public FreeShippingRVAdapter adapter;
    /**
     * These are the status values the active, inactive and template tabs send to the server.
     */
    public static final int TYPE_ACTIVE = 1;
    public static final int TYPE_INACTIVE = 0;
    public static final int TYPE_TEMPLATE = -4;
    public static final String TAG = "FreeShippingBaseFragment";
    /**
     * Passed to the adapter when it is created; initData clears it and handleResponse appends to
     * it.
     */
    public List<FreeShippingPromotion> itemList = new ArrayList<>();
    public TRecyclerView recyclerView;
    /**
     * The constructor's initData overwrites this, and buildParams sends it as the status
     * parameter.
     */
    public int type;
    public Map<String, String> requestParams = new HashMap<>();
    public CoPullToRefreshView refreshView;
    public IContracts contracts;

    public FreeShippingBaseFragment() {
        // initData runs here, before the subclass field initializers; those then set pageNum and
        // pageEnd again to the same start values, while type, a field of this class, keeps what
        // initData wrote.
        this.type = -100;
        initData();
    }

    public void setContracts(IContracts contracts) {
        this.contracts = contracts;
    }

    public abstract void initData();

    public abstract void buildParams();

    public abstract boolean isPageEnd();

    public abstract void loadMore();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(FreeShippingResources.LayoutRes2.lyt_freeshipping_fragment, container, false);
        recyclerView = (TRecyclerView) view.findViewById(FreeShippingResources.IdRes2.shipping_order_list);
        // An adapter left from an earlier view of this fragment is reused instead of rebuilt.
        if (adapter == null) {
            adapter = new FreeShippingRVAdapter(getActivity(), itemList);
            AppLogger.info(TAG, "Create adapter : adapter=" + adapter + " mType=" + type);
            adapter.setContracts(contracts);
        } else {
            AppLogger.info(TAG, "adapter exists" + adapter + " mType=" + type);
        }
        refreshView = (CoPullToRefreshView) view.findViewById(FreeShippingResources.IdRes2.swipe_refresh_layout);
        // The offset of 80 is used both as the pull distance that starts a refresh and as the
        // distance the header keeps while loading.
        refreshView.setOffsetToRefresh(refreshOffset);
        refreshView.setOffsetToKeepHeaderWhileLoading(refreshOffset);
        refreshView.setDurationToClose(500);
        refreshView.setDurationToBack(500);
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {

            @Override
            public void onPullDown() {
                FreeShippingBaseFragment.this.reload();
            }

            @Override
            public void onPullUp() {
                FreeShippingBaseFragment.this.loadMore();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each new view starts a load, and isPageEnd makes this return at once after the last
        // page.
        loadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppLogger.info(TAG, "OnResume Fragment : mType=" + type);
            // The fragment reports itself to the host as current when shown; nothing happens if
            // contracts was never set.
            if (null != contracts) {
                contracts.setCurrentFragment(this);
            }
        }
    }

    /**
     * Load, set request params before load
     */
    public void loadData() {
        // Stops once the subclass reports the last page, so a load after the end sends no request.
        if (isPageEnd()) {
            return;
        }
        // buildParams refills requestParams with the current page before they are sent.
        buildParams();
        Map<String, String> v_TransCodeMemberParams = com.microsoft.clarity.ee.i.a(requestParams);
        NetUtil.request("mtop.lazada.lsms.campaign.freeshipping.query",
                ReflectUtil.convertMapToDataStr(v_TransCodeMemberParams), true, fetchFromServerHandler);
    }

    /**
     * Body Data Process
     */
    public void handleResponse(MtopResponse response) {
        if (response != null && response.isApiSuccess()) {
            JSONObject data = response.getDataJsonObject();
            if (data != null) {
                AppLogger.info(TAG, "FetchFromServer type=" + type + " data: " + data.toString());
                try {
                    // If model is missing, optJSONArray returns null and the loop throws; the
                    // catch keeps any rows added before the failure.
                    JSONArray jsonArray = data.optJSONArray("model");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FreeShippingPromotion promoItem = null;
                        promoItem = parsePromotion(jsonArray.getJSONObject(i));
                        itemList.add(promoItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This runs even when data is null, so the list redraws after every successful call.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Request result handling: Response/Result
     */
    IRemoteBaseListener fetchFromServerHandler = new IRemoteBaseListener() {
        @Override
        public void onSuccess(int i, MtopResponse response, BaseOutDo baseOutDo, Object o) {
            // Every outcome closes the refresh indicator first, so the pull spinner never stays
            // open.
            refreshView.setRefreshComplete("");
            if (response != null && response.isApiSuccess()) {
                handleResponse(response);
            } else {
                AppLogger.info(TAG, "FetchFromServer  type=" + type + " data is null");
            }
        }

        @Override
        public void onError(int i, MtopResponse response, Object o) {
            refreshView.setRefreshComplete("");
            AppLogger.error(TAG, "FetchFromServer error: i=" + i + " response" + response.toString());
        }

        @Override
        public void onSystemError(int i, MtopResponse response, Object o) {
            refreshView.setRefreshComplete("");
            AppLogger.error(TAG, "FetchFromServer systemError: i=" + i + " response" + response.toString());
        }
    };

    // Resets the state and loads again from the first page
    public void reload() {
        // Rows cleared here are removed from the screen at once; a successful response shows new ones.
        initData();
        // adapter is null until onCreateView first runs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadData();
    }

    public final int refreshOffset = 80;

    /**
     * Parse JSON of one promotion
     */
    public final FreeShippingPromotion parsePromotion(JSONObject json) {
        // Missing keys fall back to the opt defaults (false, NaN, empty string, 0), and a null
        // json gives a promotion with all default fields.
        FreeShippingPromotion promoItem = new FreeShippingPromotion();
        if (json != null) {
            promoItem.active = json.optBoolean("active");
            promoItem.conditionAmount = json.optDouble("conditionAmount");
            promoItem.conditionName = json.optString("conditionName");
            promoItem.conditionType = json.optInt("conditionType");
            promoItem.period = json.optString("period");
            promoItem.promoApplyTo = json.optString("promoApplyTo");
            promoItem.promotionId = json.optLong("promotionId");
            promoItem.promotionName = json.optString("promotionName");
            promoItem.region = json.optString("region");
        }
        return promoItem;
    }
}
