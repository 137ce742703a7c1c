/*
 * Searches products by keyword and shows the results in a paged list. Each edit, IME search action
 * or retry from the error row resets paging and asks the model for page 1. A pull-up asks for the
 * page after currentPage, but only while hasMoreData says more pages exist. Answers handled by
 * dataCallback replace the list, while those handled by loadMoreData append to it. handlePage
 * updates currentPage and hasMoreData from each answer. Empty and error states are single
 * placeholder rows flagged isEmpty or isError.
 */
package com.global.seller.center.home.advisor.subpage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.AdvisorProductDataItem;
import com.global.seller.center.home.advisor.model.AdvisorProductModel;
import com.global.seller.center.home.advisor.widget.adapter.AdvisorSearchProductResultListAdapter;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class AdvisorProductSearchActivity extends AbsBaseActivity implements TextWatcher, RequestDataListener, CoPullToRefreshView.OnRefreshListener, TextView.OnEditorActionListener {

    /**
     * Every request asks for 20 items; pageSize is never changed here.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;
    private EditText inputEtv;
    private ImageView quitImg;
    private CoPullToRefreshView refreshView;
    private RecyclerView searchResultList;
    private AdvisorSearchProductResultListAdapter adapter;
    private AdvisorProductModel model;
    /**
     * Last page number the server reported as having more after it; the next pull-up asks for this
     * plus one.
     */
    private int currentPage = 0;
    private int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * Stays false until an answer reports pageNo below totalPage, so a pull-up before any results
     * only shows the no-more-data footer.
     */
    private boolean hasMoreData = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(HomeResources.Layout2.activity_advisor_product_search);
        initView();
        initData();
    }

    @Override
    public void dataCallback(String tab, boolean success, JSONObject resultData, String errorCode, String errorTips) {
        // A failed search replaces the whole list with the error row; the paging state is left as
        // it was.
        if (!success) {
            showErrorView();
            return;
        }
        // A missing "data" array shows the empty placeholder, while an empty array goes on to
        // parse and yields an empty list.
        if (resultData == null || resultData.getJSONObject("result") == null || resultData.getJSONObject("result").getJSONArray("data") == null) {
            showEmptyView();
            return;
        }
        JSONObject result = resultData.getJSONObject("result");
        // Paging state is updated before parsing; if the items fail to parse, an error row is shown and paging stops.
        handlePage(result);
        JSONArray jsonArray = result.getJSONArray("data");
        List<AdvisorProductDataItem> dataItems = null;
        try {
            dataItems = JSONArray.parseArray(jsonArray.toJSONString(), AdvisorProductDataItem.class);
            adapter.setData(dataItems);
        } catch (Exception e) {
            hasMoreData = false;
            showErrorView();
        }
    }

    @Override
    public void loadMoreData(String tab, boolean success, JSONObject resultData, String errorCode, String errorTips) {
        // The footer is completed with the success text before the answer is checked, and the
        // success flag is not consulted.
        refreshView.setFooterRefreshComplete(getString(HomeResources.StringRes2.advisor_product_load_more_success));
        if (resultData == null || resultData.getJSONObject("result") == null || resultData.getJSONObject("result").getJSONArray("data") == null) {
            // A missing page appends nothing, so the rows already loaded stay on screen.
            adapter.appendData(new ArrayList<>());
            return;
        }
        JSONObject result = resultData.getJSONObject("result");
        handlePage(result);
        JSONArray jsonArray = result.getJSONArray("data");
        List<AdvisorProductDataItem> dataItems = null;
        try {
            dataItems = JSONArray.parseArray(jsonArray.toJSONString(), AdvisorProductDataItem.class);
            adapter.appendData(dataItems);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPullDown() {

    }

    @Override
    public void onPullUp() {
        // Checked first, so the footer always completes even when no request is sent.
        if (!hasMoreData) {
            // 没有分页数据了
            refreshView.setFooterRefreshComplete(getString(HomeResources.StringRes2.advisor_product_no_more_data));
            return;
        }
        if (model == null) {
            return ;
        }
        if (inputEtv == null || inputEtv.getText() == null) {
            return;
        }
        // Asks for the page after the last one seen: after an answer with pageNo 2 of 5, this
        // requests page 3, with the final flag true for a load-more request.
        String searchKey = inputEtv.getText().toString();
        // 下一页
        model.searchProduct(searchKey, currentPage + 1, pageSize, true);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the field carry out its default handling of the action as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchKey = inputEtv.getText().toString();
            // 重置页码
            currentPage = 0;
            model.searchProduct(searchKey, currentPage + 1, pageSize, false);
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the field, sends a new first-page request.
        if (s != null && model != null) {
            String searchKey = s.toString();
            // 重置页码
            currentPage = 0;
            model.searchProduct(searchKey, currentPage + 1, pageSize, false);
        }
    }

    private void initView() {
        inputEtv = findViewById(HomeResources.Id.advisor_product_search_input);
        inputEtv.addTextChangedListener(this);
        inputEtv.setOnEditorActionListener(this);
        searchResultList = findViewById(HomeResources.Id.advisor_product_search_result_list);
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdvisorSearchProductResultListAdapter();
        searchResultList.setAdapter(adapter);
        quitImg = findViewById(HomeResources.Id.advisor_product_search_back);
        quitImg.setOnClickListener(view -> finish());
        refreshView = findViewById(HomeResources.Id.advisor_product_search_result_list_refresh_view);
        refreshView.setOnRefreshListener(this);
        // The pull-down header is disabled, so only pull-up paging is used on this page.
        refreshView.setEnableHeader(false);
        // Retry from the error row repeats the current keyword from page 1.
        adapter.setRetryListener(() -> {
            String searchKey = inputEtv.getText().toString();
            // 重置页码
            currentPage = 0;
            model.searchProduct(searchKey, currentPage + 1, pageSize, false);
        });
    }

    private void initData() {
        model = new AdvisorProductModel();
        model.setDataListener(this);
    }

    /**
     * A single flagged item takes the place of the result rows.
     */
    private void showEmptyView() {
        AdvisorProductDataItem emptyModel = new AdvisorProductDataItem();
        emptyModel.isEmpty = true;
        List<AdvisorProductDataItem> data = new ArrayList<>();
        data.add(emptyModel);
        adapter.setData(data);
    }

    private void showErrorView() {
        AdvisorProductDataItem errorModel = new AdvisorProductDataItem();
        errorModel.isError = true;
        List<AdvisorProductDataItem> data = new ArrayList<>();
        data.add(errorModel);
        adapter.setData(data);
    }

    /**
     * Both keys must be present, or the paging state is left as it was. The values are read as
     * strings before parsing, so numeric and text forms are both accepted. For example, pageNo 1
     * with totalPage 3 sets hasMoreData true and currentPage to 1. pageNo 3 with totalPage 3 sets
     * hasMoreData false and leaves currentPage unchanged.
     */
    private void handlePage(JSONObject data) {
        if (data == null) {
            return;
        }
        if (!data.containsKey("pageNo") || !data.containsKey("totalPage")) {
            return;
        }
        int pageNo = -1;
        int totalPage = 0;

        try {
            pageNo = Integer.parseInt(data.getString("pageNo"));
            totalPage = Integer.parseInt(data.getString("totalPage"));
        } catch (Exception e) {
            // 解析页码失败
            hasMoreData = false;
            return ;
        }
        // A pageNo of -1 after parsing also counts as the last page.
        if (pageNo == -1 || pageNo >= totalPage) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
            currentPage = pageNo;
        }
    }
}
