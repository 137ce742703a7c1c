package com.microsoft.clarity.kb;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.business.wallet.entry.bean.FinanceBean;
import com.global.seller.center.middleware.ui.mvp.IView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * The wallet transaction list presenter: k() loads the first page, j() the next one, and each
 * result hands the view every transaction loaded so far. The filter is a transaction type (null
 * for all) and a time range: a TIME_FILTER_* code of the filter view (m) or a start and end time
 * (n).
 */
public class b extends com.microsoft.clarity.ol.b<IView<List<FinanceBean>>> {

    public static final String API_TRANSACTION_LIST = "mtop.lazada.lsms.wallet.transaction.list";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final int pageSize;
    private final List<FinanceBean> loaded = new ArrayList<>();
    private int page = 0;
    private boolean hasMore = false;
    private boolean loading = false;
    private String type;
    private long startTime;
    private long endTime;

    public b(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Whether a next page may follow. */
    public boolean i() {
        return hasMore;
    }

    /** Loads the next page; false when there is none or a load is under way. */
    public boolean j() {
        if (!hasMore || loading) {
            return false;
        }
        load(page + 1);
        return true;
    }

    /** Loads the first page again. */
    public void k() {
        load(1);
    }

    /** 1: the latest 7 days, 2: 30 days, 3: 90 days, anything else: all. */
    public void m(int timeFilter) {
        int days = timeFilter == 1 ? 7 : timeFilter == 2 ? 30 : timeFilter == 3 ? 90 : 0;
        if (days == 0) {
            n(0, 0);
        } else {
            long now = System.currentTimeMillis();
            n(now - days * DAY, now);
        }
    }

    public void n(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void o(String type) {
        this.type = type;
    }

    private void load(int pageNo) {
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        if (type != null) {
            params.put("transactionType", type);
        }
        if (startTime > 0 || endTime > 0) {
            params.put("startTime", String.valueOf(startTime));
            params.put("endTime", String.valueOf(endTime));
        }
        Observable.create(new com.microsoft.clarity.dk.a<List<FinanceBean>>().i(API_TRANSACTION_LIST).h(params)
                        .d(new com.microsoft.clarity.dk.a.Parser<List<FinanceBean>>() {
                            @Override
                            public List<FinanceBean> parse(JSONObject data) {
                                JSONObject model = data == null ? null : data.optJSONObject("model");
                                JSONArray list = model == null ? null : model.optJSONArray("dataList");
                                return list == null ? new ArrayList<>() : JSON.parseArray(list.toString(), FinanceBean.class);
                            }
                        }).a())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(com.microsoft.clarity.gn0.a.c())
                .subscribe(beans -> {
                    loading = false;
                    if (pageNo == 1) {
                        loaded.clear();
                    }
                    loaded.addAll(beans);
                    page = pageNo;
                    hasMore = beans.size() >= pageSize;
                    if (c() != null) {
                        c().showSuccessPage(new ArrayList<>(loaded));
                    }
                }, throwable -> {
                    loading = false;
                    if (c() != null) {
                        c().showErrorPage(throwable);
                    }
                });
    }
}
