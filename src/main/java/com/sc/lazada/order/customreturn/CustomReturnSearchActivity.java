/*
 * Runs a keyword search over return orders and shows the results as a list. A search starts from
 * the button, the keyboard's search action or the retry view, and each of these calls doSearch,
 * which asks the CustomReturnModel for the list. The model answers through obtainReturnOrderData,
 * which wraps the rows for the adapter and switches the error or empty overlay. Tapping a row's
 * return activity goes through clickViewReturnActivity to a history request, and obtainHistoryData
 * shows the result in a bottom sheet. initView wires listeners that use model, which initData
 * creates, and both run in onCreate before any click can arrive.
 */
package com.sc.lazada.order.customreturn;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.order.customreturn.adapter.CustomReturnHomeListAdapter;
import com.sc.lazada.order.customreturn.adapter.StatusHistoryAdapter;
import com.sc.lazada.order.customreturn.dto.CustomReturnHomeItemData;
import com.sc.lazada.order.customreturn.dto.CustomReturnMultiType;
import com.sc.lazada.order.customreturn.dto.HistoryData;
import com.sc.lazada.order.customreturn.dto.ReturnOrderItemData;
import com.sc.lazada.order.customreturn.dto.SummaryData;
import com.sc.lazada.order.customreturn.model.CustomReturnModel;
import com.sc.lazada.order.customreturn.uttrack.CustomReturnUTTrackHelper;
import com.sc.lazada.order.customreturn.widget.ReturnOrderActionListener;

import java.util.ArrayList;
import java.util.List;

public class CustomReturnSearchActivity extends AbsBaseActivity implements TextView.OnEditorActionListener, CustomReturnModel.CustomReturnCallback, ReturnOrderActionListener {

    private ImageView backImg;

    private EditText inputTv;

    private TextView searchBt;

    private ViewGroup errorLayout;

    private RecyclerView resultListView;

    private View errorView;

    private View emptyView;

    private View retryBt;

    private CustomReturnHomeListAdapter adapter;

    private CustomReturnModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_custom_return_search);

        initView();
        initData();
    }

    /**
     * Wraps each order as a row with viewType 3, the type CustomReturnHomeListAdapter binds to a
     * CustomReturnOrderItemView; two orders give two rows in the same order. A null list gives an
     * empty list, so callers can pass null to clear the adapter.
     */
    private List<CustomReturnHomeItemData> convertOrignalData2HomeData(List<ReturnOrderItemData> listData){
        if(listData == null){
            return new ArrayList<>();
        }
        List<CustomReturnHomeItemData> dataList = new ArrayList<>();
        for(int k = 0; k < listData.size(); k++){
            CustomReturnHomeItemData customReturnHomeItemData = new CustomReturnHomeItemData();
            customReturnHomeItemData.viewType = 3;
            customReturnHomeItemData.returnOrderData = listData.get(k);
            dataList.add(customReturnHomeItemData);
        }

        return dataList;
    }

    @Override
    public String getUTPageName() {
        return "Page_CustomerReturnsSearch";
    }

    @Override
    public String getUTSpm() {
        return CustomReturnUTTrackHelper.SPM_SEARCH;
    }

    /**
     * Reads the text at call time, so a retry uses whatever is typed at that moment; the values 1
     * and 20 and the empty strings are the same for every search.
     */
    private void doSearch() {
        String keyword = inputTv.getText().toString();
        model.requestOrderList(getUTPageName(), "", 1, 20, "", keyword,0, false);
    }

    /**
     * The close view dismisses the given dialog, and a new StatusHistoryAdapter is made for each
     * dialog so each sheet shows only its own historyList.
     */
    private void handleDialogView(View view, BottomSheetDialog dialog, List<HistoryData> historyList){
        view.findViewById(R.id.status_history_close).setOnClickListener(v->{
            dialog.dismiss();
        });

        RecyclerView recyclerView = view.findViewById(R.id.status_history_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StatusHistoryAdapter adapter = new StatusHistoryAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(historyList);
    }

    private void initData() {
        model = new CustomReturnModel();
        model.setDataCallback(this);
    }

    private void initView() {
        backImg = findViewById(R.id.custom_return_search_back);
        inputTv = findViewById(R.id.custom_return_search_input);
        searchBt = findViewById(R.id.custom_return_search_bt);
        resultListView = findViewById(R.id.custom_return_search_list);
        resultListView.setLayoutManager(new LinearLayoutManager(this));

        backImg.setOnClickListener(v->{
            finish();
        });
        searchBt.setOnClickListener(v->{
            doSearch();
        });

        inputTv.setOnEditorActionListener(this);

        adapter = new CustomReturnHomeListAdapter(this, new CustomReturnMultiType(this));
        resultListView.setAdapter(adapter);
        adapter.setActionListener(this);

        errorLayout = findViewById(R.id.error_layout);
        errorView = findViewById(R.id.response_error_view);
        emptyView = findViewById(R.id.no_data_view);
        retryBt = findViewById(R.id.error_retry_view);
        retryBt.setOnClickListener(v->{
            doSearch();
        });
    }

    /**
     * Only the IME search action starts a search; returning false leaves the editor's default
     * handling of the action in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            doSearch();
        }

        return false;
    }

    /**
     * The search screen has no summary cards, so summary results from the shared model callback
     * are ignored.
     */
    @Override
    public void obtainSummary(boolean success, String currentTab, List<SummaryData> listData,
                              String msg) {
        //do nothing
    }

    /**
     * Success with no rows clears the list and shows the empty view; success with rows hides the
     * overlay; failure clears the list, shows the error view with its retry control and toasts
     * msg. Tab, page and load-more values are not read, so each response replaces the whole list.
     */
    @Override
    public void obtainReturnOrderData(boolean success, int currentTabIndex, int currentPage, List<ReturnOrderItemData> listData, String msg,
                                      boolean isLoadMore) {
        if(success){
            if(listData == null || listData.isEmpty()){
                //no data
                adapter.setData(convertOrignalData2HomeData(listData));
                setErrorOrEmptyView(true,false);
            }else{
                //has data
                setErrorOrEmptyView(false,false);
                List<CustomReturnHomeItemData> dataList = convertOrignalData2HomeData(listData);
                adapter.setData(dataList);
            }
        }else{
            //Toast
            adapter.setData(convertOrignalData2HomeData(null));
            setErrorOrEmptyView(true,true);
            ToastHelper.showToast(this, msg);
        }
    }

    /**
     * hasError false hides the whole overlay and ignores isErrorView; otherwise exactly one child
     * is shown, e.g. (true, false) shows the empty view and (true, true) the error view.
     */
    private void setErrorOrEmptyView(boolean hasError, boolean isErrorView){
        if(!hasError){
            errorLayout.setVisibility(View.GONE);
            return;
        }
        errorLayout.setVisibility(View.VISIBLE);
        if(isErrorView){
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showHistoryDialog(List<HistoryData> historyList){
        // A history response can arrive while the screen is closing, and showing a dialog on a
        // finishing or destroyed activity's window would fail, so the request is dropped.
        if(isFinishing() || isDestroyed()){
            return;
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view =  getLayoutInflater().inflate(R.layout.layout_custom_return_history_dialog, null);
        handleDialogView(view, bottomSheetDialog, historyList);
        bottomSheetDialog.setContentView(view);
        // The sheet container's own background is cleared so only the inflated layout's background
        // is drawn.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        bottomSheetDialog.show();
    }

    /**
     * A successful but null or empty history opens nothing and shows no message; only a failure
     * toasts msg.
     */
    @Override
    public void obtainHistoryData(boolean success, List<HistoryData> datas, String msg) {
        if(success){
            if(datas != null && !datas.isEmpty()){
                showHistoryDialog(datas);
            }
            return;
        }

        ToastHelper.showToast(this, msg);
    }

    @Override
    public void clickViewReturnActivity(ReturnOrderItemData.ReverseOrderLinesBean returnActivity) {
        if(returnActivity == null){
            return;
        }
        // Sends the tapped line's trade order, reverse order and trade order line ids; the answer
        // arrives in obtainHistoryData.
        model.requestHistory(getUTPageName(), returnActivity.tradeOrderId, returnActivity.reverseOrderId, returnActivity.tradeOrderLineId);
    }
}
