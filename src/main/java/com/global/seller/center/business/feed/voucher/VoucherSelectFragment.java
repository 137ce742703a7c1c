/*
 * Shows one tab's voucher list, loads it page by page through the voucher list request and reports
 * taps to the hosting listener. voucherType decides the followersOnly filter. loadVouchers sends
 * the stored attachInfo as a paging cursor, and onDataLoaded merges each result into voucherList,
 * updating the cursor, the end flag, the footer and the empty view. Selection flags live on the
 * VoucherItem objects themselves. The listener decides what is selected and calls back into
 * clearSelection and toggleSelection, both of which redraw the adapter.
 */
package com.global.seller.center.business.feed.voucher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.feed.feedmain.model.FeedMainModel;
import com.global.seller.center.business.feed.voucher.beans.VoucherItem;
import com.global.seller.center.business.feed.voucher.beans.VoucherItemList;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class VoucherSelectFragment extends AbsBaseFragment {
    public View rootView;
    public OnItemSelectListener listener;
    public ListView listView;
    public VoucherListAdapter adapter;
    public CoPullToRefreshView refreshView;
    public View emptyView;
    /**
     * Accumulated items plus paging state: attachInfo is sent with the next request, and pageEnd
     * stops further pull-up loads.
     */
    public VoucherItemList voucherList;
    public VoucherSelectActivity.VoucherType voucherType;

    public VoucherSelectFragment(VoucherSelectActivity.VoucherType type) {
        voucherType=type;
        voucherList = new VoucherItemList();
    }

    /**
     * Leaves voucherType null and voucherList null until initList runs; with a null type no
     * followersOnly filter is sent.
     */
    public VoucherSelectFragment() {}

    /**
     * Called for both cached and network results. A refresh empties the list before adding, so if
     * both results arrive for one refresh the later one replaces the earlier one instead of
     * doubling it; a pull-up appends.
     */
    public final void onDataLoaded(boolean refresh, VoucherItemList resultList, VoucherItemList targetList) {
        refreshView.setRefreshComplete("");
        hideProgress();
        if (targetList.model == null) {
            targetList.model = new ArrayList<>();
        }
        if (refresh) {
            targetList.model.clear();
        }
        targetList.model.addAll(resultList.model);
        adapter.setDataList(targetList.model);
        // The cursor and end flag always come from the latest page, overwriting older values.
        targetList.pageEnd = resultList.pageEnd;
        targetList.attachInfo = resultList.attachInfo;
        // With fewer than six items the pull-up footer is switched off, so pulling asks for no
        // further page; with six or more it is switched on.
        if (targetList.model.size() < 6) {
            refreshView.setEnableFooter(false);
        } else {
            refreshView.setEnableFooter(true);
        }
        if (targetList.model.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    public final void initList() {
        // Starts from an empty list and a new adapter on each call, so the list view shows nothing
        // until the next onDataLoaded.
        voucherList = new VoucherItemList();
        adapter = new VoucherListAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes voucherList.model directly; this matches because onDataLoaded
                // hands the adapter that same list.
                VoucherItem selected = voucherList.model.get(position);

                // If the tapped row is already selected and some item's voucherId equals the row
                // id, null is reported, and the activity treats that as deselection. Otherwise the
                // tapped item is reported, even though its flag is still false.
                for (int i = 0; i < voucherList.model.size(); i++) {
                    if (voucherList.model.get(i).voucherId == id && selected.selected) {
                        selected = null;
                        break;
                    }
                }
                if (listener != null) {
                    listener.onSelect(selected);
                }
            }
        });
    }

    // True while no page has been loaded yet and the list is not marked as ended
    public boolean hasMore() {
        return TextUtils.isEmpty(voucherList.attachInfo) && !voucherList.pageEnd;
    }

    public VoucherSelectActivity.VoucherType getVoucherType(){
        return voucherType;
    }

    /**
     * Flips the flag of the first item whose voucherId equals id, then redraws; an unknown id
     * changes nothing but still redraws. The activity calls clearSelection first, so in use this
     * sets the flag.
     */
    public void toggleSelection(long id) {
        if (voucherList != null && voucherList.model != null) {
            for (int i = 0; i < voucherList.model.size(); i++) {
                VoucherItem item = voucherList.model.get(i);
                if (item.voucherId == id) {
                    if (item.selected) {
                        item.selected = false;

                    } else {
                        item.selected = true;

                    }
                    break;
                }
            }
            adapter.setDataList(voucherList.model);
        }

    }

    public void loadVouchers(boolean refresh, boolean loading) {
        // A refresh clears the cursor so the request fetches from the start. A pull-up past the
        // last page shows a toast, stops the refresh animation and returns without sending a
        // request.
        if (refresh) {
            voucherList.attachInfo = "";
        } else {
            if (voucherList.pageEnd) {
                com.microsoft.clarity.rl.TipHelper.showToast(getContext(), getResources().getString(R.string.lazada_no_more_data));
                refreshView.setRefreshComplete("");
                return;
            }
        }
        // loading controls only the progress overlay; both pull gestures pass false.
        if (loading) {
            showProgress();
        }
        Map<String, String> params = FeedMainModel.generateParams();
        params.put("feedType", String.valueOf(4));
        params.put("attachInfo", voucherList.attachInfo);
        // All sends no followersOnly parameter, FollowerOnly sends 1 and Platform sends 0.
        if (voucherType ==VoucherSelectActivity.VoucherType.FollowerOnly){
            params.put("followersOnly","1");
        }else if (voucherType ==VoucherSelectActivity.VoucherType.Platform){
            params.put("followersOnly","0");
        }


        // refresh is also handed to NetUtil.r and captured by the callbacks, so onDataLoaded knows
        // whether to replace or append.
        NetUtil.r(VoucherSelectActivity.VOUCHER_LIST_API, params, refresh, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String requestType, String responseError, JSONObject errorData) {
                AppLogger.e(LZDLogBase.Module.HOME, "Feed", "loadVoucher error:" + errorData.toString());
                refreshView.setRefreshComplete("");
                hideProgress();
                com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
            }

            @Override
            public void onResponseSuccess(String requestType, String responseSuccess, JSONObject successData) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed", "loadVoucher:" + successData.toString());
                // The response JSON is mapped straight onto VoucherItemList, so model, pageEnd and
                // attachInfo come from the matching response keys.
                VoucherItemList resultList = JSON.parseObject(successData.toString(), VoucherItemList.class);
                onDataLoaded(refresh, resultList, voucherList);
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                AppLogger.a(LZDLogBase.Module.HOME, "Feed", "loadVoucher cache:" + jsonObject.toString());
                VoucherItemList resultList = JSON.parseObject(jsonObject.toString(), VoucherItemList.class);
                onDataLoaded(refresh, resultList, voucherList);
            }
        });
    }

    /**
     * The activity calls this on every tab before applying a new selection; the redraw keeps the
     * rows in step with the cleared flags.
     */
    public void clearSelection() {
        if (voucherList != null && voucherList.model != null) {
            for (int i = 0; i < voucherList.model.size(); i++) {
                VoucherItem item = voucherList.model.get(i);
                item.selected = false;
            }
            adapter.setDataList(voucherList.model);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_voucher_select, container, false);
        emptyView=rootView.findViewById(R.id.no_data_view);
        listView = rootView.findViewById(R.id.lv_voucher);
        refreshView=rootView.findViewById(R.id.feed_pull);
        initList();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs initList again after onCreateView already called it, so the fragment holds a new
        // empty list and adapter when the refresh listener is attached.
        initList();
        refreshView.setEnableHeader(true);
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                if (voucherList != null && voucherList.model != null) {
                    for (int i = 0; i < voucherList.model.size(); i++) {
                        if (voucherList.model.get(i).selected) {
                            if (listener != null) {
                                listener.onSelect(null);
                            }
                            break;
                        }
                    }
                }
                loadVouchers(true,false);
            }
            @Override
            public void onPullUp() {
                // Loads the next page using the stored attachInfo, or stops at pageEnd.
                loadVouchers(false,false);
            }
        });
    }

    /**
     * Receives the tapped item, or null to mean deselection; VoucherSelectActivity implements it.
     */
    public interface OnItemSelectListener {
        public void onSelect(VoucherItem voucherItem);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

}
